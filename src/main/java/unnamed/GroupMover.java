/*
 * Moves a sibling group, found a given number of groups after the current group, to the current
 * group's position in the slot table. It first opens room in the group records by the moved
 * group's size. It then copies the moved group's records and slot data into that room and rewrites
 * their data anchors and position anchors for the new place. Last, it drops anchors in the vacated
 * range and updates the parent group and the data anchors. An offset of zero leaves the table
 * unchanged, and the table is expected not to be inserting.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends GroupOperation {
    /**
     * Shared instance built with 1, 0 and 2, which are passed on to GroupOperation.
     */
    public static final GroupMover INSTANCE = new GroupMover(1, 0, 2);

    @Override
    public final void moveGroup(OffsetSource source, GroupListener listener, SlotTable table, ChangeList changes, Scope scope) {
        // The offset is the number of siblings to skip after the current group, so 2 selects the
        // third group counted from groupStart.
        int offset = source.intAt(0);
        if (table.insertCount != 0) {
            Logger2.log("Cannot move a group while inserting");
        }

        if (offset < 0) {
            Logger2.log("Parameter offset is out of bounds");
        }

        if (offset != 0) {
            int current = table.groupStart;
            int parent = table.parentStart;
            int end = table.groupEnd;
            int group = current;
            int[] groups;

            // skip forward over the requested number of sibling groups
            while (true) {
                groups = table.groups;
                if (offset <= 0) {
                    break;
                }
                group += SlotTableUtils.dataAnchorAt(table.anchorIndex(group), groups);
                // Each step adds the group's slot span to reach the next sibling. For example,
                // current 10 with sibling spans 3 and 2 and offset 2 gives 13, then 15. Passing
                // groupEnd is only logged, and the loop goes on.
                if (group > end) {
                    Logger2.log("Parameter offset is out of bounds");
                }

                --offset;
            }

            // Span of the group being moved; the record copy, the re-anchoring loop and the anchor
            // range all cover this many groups.
            int size = SlotTableUtils.dataAnchorAt(table.anchorIndex(group), groups);
            int[] currentGroups = table.groups;
            int currentData = table.dataIndex(table.anchorIndex(table.groupStart), currentGroups);
            int[] moveGroups = table.groups;
            int moveData = table.dataIndex(table.anchorIndex(group), moveGroups);
            int[] endGroups = table.groups;
            // After shiftGap(size) opens size group slots at the current position, the moved group
            // sits at group + size, which is where its records are copied from.
            int moveLocation = group + size;
            int endData = table.dataIndex(table.anchorIndex(moveLocation), endGroups);
            // Number of data slots the moved group owns; resizeGroup reserves that many before
            // anything is copied.
            int dataCount = endData - moveData;
            table.resizeGroup(dataCount, Math.max(table.groupStart - 1, 0));
            table.shiftGap(size);
            int[] movedGroups = table.groups;
            // Group records are 5 ints wide, so record addresses are anchor indexes times 5.
            int moveAddress = table.anchorIndex(moveLocation) * 5;
            Arrays2.moveRange(table.anchorIndex(current) * 5, moveAddress, size * 5 + moveAddress, movedGroups, movedGroups);
            if (dataCount > 0) {
                Object[] slots = table.slots;
                int from = table.dataPosition(moveData + dataCount);
                // resizeGroup inserted dataCount slots, so the moved group's data now lies that
                // much further on. It is copied down to the current group's data start.
                System.arraycopy(slots, from, slots, currentData, table.dataPosition(endData + dataCount) - from);
            }

            int movedData = moveData + dataCount;
            // Amount by which the copied records' data anchors must drop to point at the copied
            // data.
            int dataDelta = movedData - currentData;
            int gapStart = table.gapStart;
            int gapLength = table.gapLength;
            int capacity = table.slots.length;
            int groupGap = table.groupGap;
            int currentEnd = current + size;

            // re-anchor the data of the moved groups at their new position
            for (int index = current; index < currentEnd; index++) {
                int address = table.anchorIndex(index);
                // Field 4 of each record holds its data anchor. It is lowered by dataDelta and
                // re-encoded relative to the slot gap, with a gap start of 0 used for addresses
                // past groupGap.
                movedGroups[address * 5 + 4] = SlotTable.clampGap(SlotTable.clampGap(table.dataIndex(address, movedGroups) - dataDelta, groupGap < address ? 0 : gapStart, gapLength, capacity), table.gapStart, table.gapLength, table.slots.length);
            }

            int moveLocationEnd = moveLocation + size;
            int groupCount = table.dataSize();
            int anchorIndex = SlotTableUtils.insertionIndexOf(table.anchors, moveLocation, groupCount);
            ArrayList<Anchor> movedAnchors = new ArrayList<>();
            // Anchors in [moveLocation, moveLocation + size) are taken out of the list in order,
            // stopping at the first one outside that range.
            if (anchorIndex >= 0) {
                while (anchorIndex < table.anchors.size()) {
                    Anchor anchor = (Anchor) table.anchors.get(anchorIndex);
                    int location = table.locationOf(anchor);
                    if (location < moveLocation || location >= moveLocationEnd) {
                        break;
                    }

                    movedAnchors.add(anchor);
                    table.anchors.remove(anchorIndex);
                }
            }

            // put the anchors of the moved groups back at their shifted locations
            int anchorDelta = current - moveLocation;
            int count = movedAnchors.size();
            for (int i = 0; i < count; i++) {
                Anchor anchor = movedAnchors.get(i);
                // anchorDelta is current - moveLocation, which is negative, so each anchor moves
                // back by the span that was opened.
                int location = table.locationOf(anchor) + anchorDelta;
                // Locations at or after anchorGap are stored as negative distances from the end;
                // with groupCount 100, location 90 is stored as -10.
                if (location >= table.anchorGap) {
                    anchor.location = -(groupCount - location);
                } else {
                    anchor.location = location;
                }

                int insertAt = SlotTableUtils.insertionIndexOf(table.anchors, location, groupCount);
                table.anchors.add(insertAt, anchor);
            }

            // The old range should hold no anchors after the collection above; a removal here is
            // only logged.
            if (table.removeAnchors(moveLocation, size)) {
                Logger2.log("Unexpectedly removed anchors");
            }

            // The parent and the data anchors after the moved data are updated only once the
            // records and anchors are in their new places.
            table.updateGroup(parent, table.groupEnd, current);
            if (dataCount > 0) {
                table.updateAnchors(movedData, dataCount, moveLocation - 1);
            }
        }
    }

    public GroupMover(int first, int second, int third) {
        super(first, second, third);
    }
}
