/*
 * Base class for growable arrays; increment asks the subclass to make room for one more element.
 */
package unnamed;

public abstract class GrowableArray {

    public abstract int size();

    public abstract void ensureCapacity(int requiredCapacity);

    public static void increment(GrowableArray array) {
        int currentSize = array.size();
        // Only the capacity grows; the size is left for the caller to change.
        array.ensureCapacity(currentSize + 1);
    }

    public abstract Object toArray();
}
