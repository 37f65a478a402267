/*
 * Raises x, clamped at 0, to the power 1/exponent when inverse is 0 and to exponent otherwise: x
 * 0.5 and exponent 2 give about 0.707 or 0.25.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class PowerCurve implements DoubleFunction {
  @Override
  public final double invoke(double x) {
    switch (inverse) {
      case 0:
        return Math.pow(x < 0.0 ? 0.0 : x, 1.0 / this.exponent);
      default:
        return Math.pow(x < 0.0 ? 0.0 : x, this.exponent);
    }
  }

  public final byte inverse;

  public PowerCurve( byte inverse) {
    this.inverse = inverse;
  }
  public double exponent;

}
