/*
 * A buffer made with a fixed capacity, as DefaultLocalProvider's kind 11 creates it (capacity 50)
 * for a local whose library meaning was not identified. It holds only that capacity.
 */
package unnamed;

public class SizedBuffer {
    public final int capacity;

    public SizedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
