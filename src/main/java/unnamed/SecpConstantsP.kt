/*
 * Assorted library constants under the names the callers use: the secp256k1 field prime as eight
 * 32-bit words (BouncyCastle), androidx.core's CAM16 viewing-condition inputs (CamUtils is
 * package-private, so its D65 white point, XYZ-to-CAM16 matrix and yFromLStar are read
 * reflectively), Compose's edge-treatment tile mode mapping, start/center-vertical alignments and
 * the ComposeUiNode property setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(ExperimentalComposeUiApi::class)

package unnamed

import android.graphics.Shader
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.toAndroidTileMode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import org.bouncycastle.math.ec.custom.sec.SecP256K1Curve
import org.bouncycastle.math.raw.Nat256

object SecpConstantsP {
    private val camUtils: Class<*> = Class.forName("androidx.core.content.res.CamUtils")

    @JvmField
    val P: IntArray = Nat256.fromBigInteger(SecP256K1Curve.q)

    @JvmField
    val whitePoint: FloatArray = camUtils.getDeclaredField("WHITE_POINT_D65").apply { isAccessible = true }.get(null) as FloatArray

    @JvmField
    val matrix: Array<FloatArray> = camUtils.getDeclaredField("XYZ_TO_CAM16RGB").apply { isAccessible = true }.get(null) as Array<FloatArray>

    /** CamUtils.yFromLStar(50f), the luminance of a mid-grey background. */
    @JvmStatic
    fun luminance(): Float =
        camUtils.getDeclaredMethod("yFromLStar", Float::class.javaPrimitiveType).apply { isAccessible = true }.invoke(null, 50.0f) as Float

    @JvmStatic
    fun toTileMode(tileMode: Int): Shader.TileMode = TileMode(tileMode).toAndroidTileMode()

    @JvmField
    val alignStart: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    /** Scratch table of cumulative arc-length fractions (91 one-degree samples) the arc spline builder fills. */
    @JvmField
    val arcLengths: FloatArray = FloatArray(91)

    /** Layout nodes by depth, parents first (the order of a depth-sorted node set; Comparator2 kind 24). */
    @JvmField
    val COMPARATOR: Comparator<Any?> = Comparator2.instance

    /** The one scope DisposableEffect blocks run in (the library's InternalDisposableEffectScope). */
    @JvmField
    val KEY: androidx.compose.runtime.DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope()
}
