/*
 * Walks the elements of a 32-way trie in both directions, keeping in path the chain of arrays from
 * the root to the current leaf. Moving across a leaf boundary refreshes only the levels whose
 * index digit changed.
 */
package unnamed;

public final class TrieIterator extends IteratorBase {
    public boolean exhausted;
    public Object[] path;
    public int depth;

    public TrieIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.path = new Object[depth];
        // Starting at size positions the path on the last element and marks the iterator
        // exhausted, so previous returns that element without moving.
        this.exhausted = (index == size);
        this.path[0] = root;
        fillPath(index - (index == size ? 1 : 0), 1);
    }

    public final Object currentValue() {
        int index = this.index & 0x1f;
        return ((Object[]) this.path[depth - 1])[index];
    }

    public final void fillPath(int startIndex, int startDepth) {
        // Levels from startDepth down are rebuilt top-down. With depth 3 and startDepth 1, path[1]
        // uses the digit at shift 10 and path[2] the digit at shift 5.
        int currentShift = (depth - startDepth) * 5;
        for (int i = startDepth; i < depth; i++) {
            this.path[i] = ((Object[]) this.path[i - 1])[ArrayOps.indexAt(startIndex, currentShift)];
            currentShift -= 5;
        }
    }

    public final void moveToLeaf(int targetLeafIndex) {
        int i = 0;
        // Counts trailing digits equal to the target: after next they are 0, meaning a leaf was
        // crossed, and after previous they are 31. Index 32 with depth 3 gives i of 5, so only
        // path[2] is refilled.
        while (ArrayOps.indexAt(this.index, i) == targetLeafIndex) {
            i += 5;
        }
        if (i > 0) {
            fillPath(this.index, (depth - 1) - (i / 5) + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object val = currentValue();
            this.index++;
            if (this.index == this.size) {
                this.exhausted = true;
            } else {
                moveToLeaf(0);
            }
            return val;
        } else {
            Logger3.logIllegalState();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            if (this.exhausted) {
                this.exhausted = false;
                return currentValue();
            }
            moveToLeaf(31);
            return currentValue();
        } else {
            Logger3.logIllegalState();
            return null;
        }
    }
}
