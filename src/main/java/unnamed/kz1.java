/*
 * Scale of a refresh indicator for its pull fraction: it grows from 0.5 to full size as the
 * fraction goes from 0 to 1 (d for the x axis, e for the y axis).
 */
package unnamed;

public final class kz1 {
    private kz1() {
    }

    public static float d(yv2 layer, float fraction) {
        return 0.5F + 0.5F * Math.max(0.0F, Math.min(1.0F, fraction));
    }

    public static float e(yv2 layer, float fraction) {
        return 0.5F + 0.5F * Math.max(0.0F, Math.min(1.0F, fraction));
    }
}
