/*
 * Holds a point blinded through FieldParams.blind with the params' prime, next to a non-private
 * KeyHolder built from the same params.
 */
package unnamed;

public final class BlindedPointWrapper extends KeyHolder {
    public final Point blinded;

    public BlindedPointWrapper(Point point, FieldParams params) {
        super(false, params);
        this.blinded = FieldParams.blind(params.prime, point);
    }
}
