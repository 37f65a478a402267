/*
 * A draw scope as the compiled drawing code reads it: I gives its draw context.
 */
package unnamed;

public final class nm0 {
    private final t04 context;

    public nm0(t04 context) {
        this.context = context;
    }

    public final t04 I() {
        return context;
    }
}
