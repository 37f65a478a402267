/*
 * Tells whether the source's progress value, read as a float, is above zero; mode 0 returns the
 * comparison directly and other modes go through a local flag with the same result, and NaN or
 * negative zero gives false.
 */
package unnamed;

public final class PositiveFloatPredicate implements Factory {
    public final byte mode;
    public ProgressHolder source;

    public PositiveFloatPredicate(final byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        final byte mode = this.mode;
        boolean positive = false;
        final ProgressHolder src = this.source;
        switch (mode) {
            case 0 -> {
                return (Boolean)(((Number)src.progress.getValue()).floatValue() > (float)0);
            }
            default -> {
                if (((Number)src.progress.getValue()).floatValue() > (float) 0) {
                    positive = true;
                }
                return positive;
            }
        }
    }
}
