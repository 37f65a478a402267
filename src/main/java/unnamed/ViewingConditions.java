/*
 * Builds one shared set of viewing-condition values at class load from SecpConstantsP's white
 * point, luminance and 3x3 matrix, and publishes it as DEFAULT. The matrix maps the white point to
 * per-channel responses. These feed a clamped adaptation degree, per-channel factors rgbD and the
 * achromatic value aw.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public float aw;
    public float c;
    public float fourthRootN;
    public float la;
    public float n;
    public float nbb;
    public float nc;
    public float ncb;
    public float[] rgbD;
    public float z;

    // Default conditions, computed once from the shared white point and conversion matrix
    static {
        float[] whitePoint = SecpConstantsP.whitePoint;
        float adaptingLuminance = (float) ((SecpConstantsP.luminance() * 63.66197723675813d) / 100.0d);
        float[][] matrix = SecpConstantsP.matrix;
        float rW = (matrix[0][0] * whitePoint[0]) + (matrix[0][1] * whitePoint[1]) + (matrix[0][2] * whitePoint[2]);
        float gW = (matrix[1][0] * whitePoint[0]) + (matrix[1][1] * whitePoint[1]) + (matrix[1][2] * whitePoint[2]);
        float bW = (matrix[2][0] * whitePoint[0]) + (matrix[2][1] * whitePoint[1]) + (matrix[2][2] * whitePoint[2]);
        // Example: an adapting luminance of 50 gives 0.2777778 * exp(-1) ≈ 0.102, so degree ≈
        // 0.898. A luminance of zero or more keeps degree at least about 0.82.
        float surround = 0.2777778f * ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f));
        float unclamped = 1.0f - surround;
        float degree = unclamped * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Each channel blends 100 over that channel's white response with 1, weighted by degree:
        // degree 1 gives 100 / rW, degree 0 gives 1.
        float[] rgbD = {(100.0f / rW) * degree + 1.0f + (-degree), (100.0f / gW) * degree + 1.0f + (-degree), (100.0f / bW) * degree + 1.0f + (-degree)};
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = ((k * k) * k) * k;
        float k4F = 1.0f - k4;
        float n = (k4 * adaptingLuminance) + ((0.1f * k4F * k4F) * ((float) Math.cbrt(adaptingLuminance * 5.0d)));
        // la is luminance over the white point's second component, not the adaptingLuminance
        // above; z and nbb derive from it.
        float la = SecpConstantsP.luminance() / whitePoint[1];
        float z = ((float) Math.sqrt(la)) + 1.48f;
        double laValue = la;
        float nbb = 0.725f / ((float) Math.pow(laValue, 0.2d));
        float rFactor = (float) Math.pow(rgbD[0] * n * rW / 100.0d, 0.42d);
        float gFactor = (float) Math.pow(rgbD[1] * n * gW / 100.0d, 0.42d);
        float bFactor = (float) Math.pow(rgbD[2] * n * bW / 100.0d, 0.42d);
        // Each channel value f maps to 400 f / (f + 27.13), rising from 0 toward 400; aw weights
        // the three by 2, 1 and 0.05 and scales by nbb.
        float[] rgbA = {(400.0f * rFactor) / (rFactor + 27.13f), (400.0f * gFactor) / (gFactor + 27.13f), (400.0f * bFactor) / (bFactor + 27.13f)};
        float aw = ((rgbA[0] * 2.0f) + rgbA[1] + (rgbA[2] * 0.05f)) * nbb;
        float fourthRootN = (float) Math.pow(n, 0.25d);
        ViewingConditions viewingConditions = new ViewingConditions();
        viewingConditions.nc = 1.0f;
        viewingConditions.c = 0.69f;
        viewingConditions.z = z;
        viewingConditions.n = n;
        viewingConditions.fourthRootN = fourthRootN;
        viewingConditions.la = la;
        viewingConditions.rgbD = rgbD;
        viewingConditions.aw = aw;
        viewingConditions.nbb = nbb;
        viewingConditions.ncb = nbb;
        // Orders the field stores before the instance becomes visible through DEFAULT.
        VarHandle.storeStoreFence();
        DEFAULT = viewingConditions;
    }
}
