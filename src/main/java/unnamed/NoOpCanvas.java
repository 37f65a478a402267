/*
 * Implements every ut operation by throwing UnsupportedOperationException, so any draw or
 * transform call on it fails at once instead of doing nothing.
 */
package unnamed;

public final class NoOpCanvas implements ut {
    /**
     * The class has no state, so this one shared instance serves every caller.
     */
    public static final NoOpCanvas INSTANCE = new NoOpCanvas();

    @Override
    public final void a(ja image, ra paint) {
        // Arguments are never read, so null values reach the same throw as valid ones.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float radius, long center, ra paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(ja image, long srcOffset, long srcSize, long dstSize, ra paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float left, float top, float right, float bottom, int operationType) {
        // The exception is thrown before operationType is looked at, so no value of it is ever
        // checked.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(ya path, ra paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float left, float top, float right, float bottom, float startAngle, float sweepAngle, ra paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(long startOffset, long endOffset, ra paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o(tt2 color, ra paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(float left, float top, float right, float bottom, ra paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is neither read nor kept.
     */
    @Override
    public final void q(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s(ya path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, ra paint) {
        throw new UnsupportedOperationException();
    }
}
