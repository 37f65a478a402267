/*
 * Describes a blur with separate horizontal and vertical radii and an edge treatment, building a
 * platform RenderEffect on demand; equality, hashing and text form use the same three fields.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class BlurRenderEffect extends EffectBase {

    public float radiusX;
    public float radiusY;
    public byte edgeTreatment;
    public BlurRenderEffect() {
    }

    @Override
    public final RenderEffect createRenderEffect(){
        final float radiusXLocal = this.radiusX;
        final float radiusYLocal = this.radiusY;
        final byte edgeTreatmentLocal = this.edgeTreatment;
        // Exactly zero on both axes yields a (0, 0) offset effect, which leaves content unchanged,
        // instead of a blur; any nonzero radius takes the blur path.
        if (radiusXLocal == 0.0f && radiusYLocal == 0.0f) {
            return RenderEffect.createOffsetEffect(0.0f, 0.0f);
        } else {
            // The byte edge treatment is mapped to a Shader.TileMode by SecpConstantsP.toTileMode.
            return RenderEffect.createBlurEffect(radiusXLocal, radiusYLocal, SecpConstantsP.toTileMode(edgeTreatmentLocal));
        }
    }

    @Override
    public final boolean equals(final Object other){
        if (this == other) return true;
        if (!(other instanceof BlurRenderEffect)) return false;

        final BlurRenderEffect otherEffect = (BlurRenderEffect) other;
        // Radii compare with ==, so a NaN radius never equals itself.
        return this.radiusX == otherEffect.radiusX && this.radiusY == otherEffect.radiusY && this.edgeTreatment == otherEffect.edgeTreatment;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.radiusX) * 31;

        result = PathBuilderFactory.hashStep(this.radiusY, result, 31);

        return Integer.hashCode(this.edgeTreatment) + result;
    }

    @Override
    public final String toString() {
        final float radiusXLocal = this.radiusX;
        final float radiusYLocal = this.radiusY;
        final String edgeTreatmentText = EdgeTreatments.describe(this.edgeTreatment);
        // renderEffect is always printed as null; the edge treatment is shown through
        // EdgeTreatments.describe.
        return PathBuilderFactory.finish(PathBuilderFactory.appendPair("BlurEffect(renderEffect=null, radiusX=", radiusXLocal, ", radiusY=", radiusYLocal, ", edgeTreatment="), edgeTreatmentText, ")");
    }
}
