/*
 * Compose runtime helpers under the names the callers use: the changed-flags update a restarted
 * composable passes on (updateChangedFlags), PointerId's text form and the animation duration
 * scale read from a coroutine context; also BouncyCastle's constraint check for a new digest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.updateChangedFlags as composeUpdateChangedFlags
import androidx.compose.ui.input.pointer.PointerId
import org.bouncycastle.crypto.CryptoServicePurpose
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.constraints.DefaultServiceProperties
import androidx.compose.ui.geometry.Offset

object Bits {
    @JvmStatic fun mask(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun normalizeFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun updateFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun updateChangedFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun asFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun formatId(id: Long): String = PointerId(id).toString()

    /** BouncyCastle's service-constraint check a new digest makes (256-bit, any purpose). */
    @JvmStatic fun checkConstraints(digest: Digest) {
        CryptoServicesRegistrar.checkConstraints(
            DefaultServiceProperties(digest.algorithmName, 256, digest, CryptoServicePurpose.ANY)
        )
    }

    /** Boxes a packed Offset (the value-class box a Function0 returning an Offset hands out). */
    @JvmStatic fun of(packedOffset: Long): Any =
        Offset(Float.fromBits((packedOffset shr 32).toInt()), Float.fromBits(packedOffset.toInt()))
}
