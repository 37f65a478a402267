/*
 * Provides per-thread pooled objects. obtainBuffer returns this thread's shared vector, creating
 * and storing an empty one on first use so that later calls on the same thread reuse it.
 * createScope wraps a frame in a new DerivedState with a null second value.
 */
package unnamed;

public abstract class Pools {
    public static final ThreadLocalValue pool = new ThreadLocalValue((byte) 13);
    public static final ThreadLocalValue sharedPool = new ThreadLocalValue((byte) 13);

    public static final ArrayVector obtainBuffer() {
        ThreadLocalValue holder = sharedPool;
        ArrayVector builder = (ArrayVector) holder.getScopedValue();
        if (builder != null) {
            return builder;
        }
        builder = new ArrayVector(new StateObserver[0]);
        holder.setScopedValue(builder);
        return builder;
    }

    public static final DerivedState createScope(ActionCallback frame) {
        return new DerivedState(frame, null);
    }
}
