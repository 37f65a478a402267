/*
 * Shared factory that builds a new ripple controller on each call, with the first argument fixed
 * at 1.0f.
 */
package unnamed;

public final class RippleFactory {
    public static final RippleFactory instance;

    static {
        RippleFactory factory = new RippleFactory();
        instance = factory;
    }

    public final Controller createRipple(boolean bounded) {
        return new RippleImpl(1.0f, bounded);
    }
}
