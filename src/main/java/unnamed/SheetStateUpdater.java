/*
 * Holds three updaters for a sheet owner's cached text layout, selected by kind, each taking one
 * value and returning a Boolean. Kind 0 copies the owner's current anchor into a supplied list
 * with the style recoloured. Kind 1 installs a new Lens, creating the cached sheet and layout
 * entry on first use or invalidating the existing entry. The default kind sets the cached sheet's
 * visibility. Kind 1 and the default kind finish with the same refresh, reset and
 * change-notification calls on the owner, so the owner is redrawn after its cache changes.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class SheetStateUpdater implements UnaryFunction {
    /**
     * Must be set before update is called; every branch reads owner settings from it.
     */
    public SheetOwner owner;
    public final byte kind;

    public SheetStateUpdater(byte kind) {
        this.kind = kind;
    }

    /**
     * The return value is TRUE when the owner's state or the list was changed, and FALSE
     * otherwise.
     */
    @Override
    public final Object update(Object value) {
        byte kind = this.kind;
        Anchor updated = null;
        SheetOwner owner = this.owner;
        boolean changed;
        switch (kind) {
            // Nothing is added when the owner's snapshot has no anchor, and the result is then
            // false.
            case 0:
                {
                    List list = (List) value;
                    Anchor anchor = owner.snapshot().anchor;
                    if (anchor != null) {
                        Placement placement = anchor.placement;
                        Lens lens = placement.lens;
                        TextStyling style = owner.style;
                        ColorSource animation = owner.animation;
                        // The colour comes from the animation when one is present, otherwise from
                        // ColorValue.defaultColor; the rest of the style is kept as it was.
                        TextStyling recolored = TextStyling.copy(style,
                                animation != null ? animation.value() : ColorValue.defaultColor, 0L, null, 0L, 0, 0L,
                                16777214);
                        List items = placement.items;
                        int count = placement.count;
                        boolean enabled = placement.enabled;
                        int flags = placement.flags;
                        ScreenDensity density = placement.density;
                        LayoutDir direction = placement.direction;
                        Resolver resolver = placement.resolver;
                        long spacing = placement.spacing;
                        // A new Placement and Anchor are built instead of editing the snapshot's
                        // objects, keeping the original layer and time.
                        Placement copy = new Placement(lens, recolored, items, count, enabled, flags, density, direction,
                                resolver, spacing);
                        long time = anchor.time;
                        Layer layer = anchor.layer;
                        updated = new Anchor(copy, layer, time);
                        list.add(updated);
                    }
                    if (updated != null) {
                        changed = true;
                        break;
                    }
                    changed = false;
                    break;
                }
            case 1:
                {
                    Lens lens = (Lens) value;
                    CachedSheet cached = owner.cachedSheet;
                    Constants constants = Constants.none;
                    if (cached != null) {
                        // An equal lens leaves the cached entry alone, but the refresh calls below
                        // still run.
                        if (!MessageChecks.areEqual(lens, cached.lens)) {
                            cached.lens = lens;
                            BinDirectoryEntry entry = cached.layout;
                            if (entry != null) {
                                TextStyling style = owner.style;
                                Resolver resolver = owner.resolver;
                                int maxLines = owner.maxLines;
                                boolean softWrap = owner.softWrap;
                                int minLines = owner.minLines;
                                int spacing = owner.spacing;
                                Ellipsis ellipsis = owner.ellipsis;
                                entry.lens = lens;
                                entry.setStyle(style);
                                entry.resolver = resolver;
                                entry.maxLines = maxLines;
                                entry.softWrap = softWrap;
                                entry.minLines = minLines;
                                entry.spacing = spacing;
                                entry.constants = constants;
                                entry.ellipsis = ellipsis;
                                // Shifts the old dirty bits up two places and sets bit 1; for
                                // example, flags 1 become 6. Nulling the paragraph, result and
                                // constraints and setting both widths to -1 forces the next
                                // measurement to recompute from scratch.
                                entry.dirtyFlags = entry.dirtyFlags << 2 | 2L;
                                entry.paragraph = null;
                                entry.layoutResult = null;
                                entry.lastMaxWidth = -1;
                                entry.lastMinWidth = -1;
                                entry.lastConstraints = null;
                            }
                        }
                    } else {
                        // First use: the sheet starts invisible, with the owner's default lens as
                        // its origin and the new lens as its current value.
                        Lens origin = owner.defaultLens;
                        CachedSheet sheet = new CachedSheet();
                        sheet.origin = origin;
                        sheet.lens = lens;
                        sheet.visible = false;
                        sheet.layout = null;
                        VarHandle.storeStoreFence();
                        TextStyling style = owner.style;
                        Resolver resolver = owner.resolver;
                        int maxLines = owner.maxLines;
                        boolean softWrap = owner.softWrap;
                        int minLines = owner.minLines;
                        int spacing = owner.spacing;
                        Ellipsis ellipsis = owner.ellipsis;
                        BinDirectoryEntry entry = new BinDirectoryEntry(lens, style, resolver, maxLines, softWrap, minLines,
                                spacing, constants, ellipsis);
                        // The new entry takes its density from the owner's snapshot before the
                        // sheet is stored on the owner.
                        entry.setDensity(owner.snapshot().density);
                        sheet.layout = entry;
                        owner.cachedSheet = sheet;
                    }
                    Strings.refresh(owner);
                    Hashing.resetSheet(owner);
                    Geometry.notifyChanged(owner);
                    return Boolean.TRUE;
                }
            // Sets visibility; with no cached sheet there is nothing to change and the result is
            // false.
            default:
                {
                    boolean visible = (Boolean) value;
                    CachedSheet cached = owner.cachedSheet;
                    if (cached == null) {
                        changed = false;
                        break;
                    }
                    UnaryFunction listener = owner.listener;
                    if (listener != null) {
                        // The listener receives the sheet before its visibility changes.
                        listener.update(cached);
                    }
                    // owner.cachedSheet is read again rather than reusing cached, so if the
                    // listener replaced or cleared it, the sheet present now is the one updated.
                    CachedSheet current = owner.cachedSheet;
                    if (current != null) {
                        current.visible = visible;
                    }
                    Strings.refresh(owner);
                    Hashing.resetSheet(owner);
                    Geometry.notifyChanged(owner);
                    changed = true;
                    break;
                }
        }
        return changed;
    }
}
