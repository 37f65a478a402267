/*
 * Base of the app's elliptic-curve scalar multipliers: BouncyCastle's AbstractECMultiplier, whose
 * multiplyPositive step is scalarMultiplyPoint here. The static helpers other callers reach
 * through this name live in the companion object (@JvmStatic).
 */
package unnamed

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import java.math.BigInteger
import org.bouncycastle.crypto.BlockCipher
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.MD5Digest
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.crypto.digests.SHA1Digest
import org.bouncycastle.crypto.digests.SHA224Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA384Digest
import org.bouncycastle.crypto.digests.SHA3Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.encodings.PKCS1Encoding
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.engines.BlowfishEngine
import org.bouncycastle.crypto.engines.CAST5Engine
import org.bouncycastle.crypto.engines.CamelliaEngine
import org.bouncycastle.crypto.engines.DESedeEngine
import org.bouncycastle.crypto.engines.ElGamalEngine
import org.bouncycastle.crypto.engines.IDEAEngine
import org.bouncycastle.crypto.engines.RSABlindedEngine
import org.bouncycastle.crypto.engines.TwofishEngine
import org.bouncycastle.math.ec.AbstractECMultiplier
import org.bouncycastle.math.ec.ECPoint

abstract class CryptoMailSupport : AbstractECMultiplier() {
    /** k * p for a k that multiply has already checked to be positive. */
    abstract fun scalarMultiplyPoint(p: ECPoint, k: BigInteger): ECPoint

    override fun multiplyPositive(p: ECPoint, k: BigInteger): ECPoint = scalarMultiplyPoint(p, k)

    companion object {
        /** Compose's gradient check: at least two colours without stops, else as many stops as colours. */
        @JvmStatic
        fun checkColorStops(colors: List<*>, stops: List<*>?) {
            if (stops == null) {
                require(colors.size >= 2) { "colors must have length of at least 2 if colorStops is omitted." }
            } else {
                require(colors.size == stops.size) { "colors and colorStops arguments must have equal length." }
            }
        }

        @JvmStatic
        fun checkColorsAndStops(colors: List<*>, stops: List<*>?) = checkColorStops(colors, stops)

        /** The ARGB ints of a list of (boxed) Compose colours. */
        @JvmStatic
        fun toColorArray(colors: List<*>): IntArray =
            IntArray(colors.size) { (colors[it] as androidx.compose.ui.graphics.Color).toArgb() }

        /** The packed values of a list of (boxed) Compose colours. */
        @JvmStatic
        fun colorsToLongs(colors: List<*>): LongArray =
            LongArray(colors.size) { (colors[it] as androidx.compose.ui.graphics.Color).value.toLong() }

        /** The modifier with a listener told the new size (a boxed IntSize) whenever it changes. */
        @JvmStatic
        fun attachListener(modifier: androidx.compose.ui.Modifier, listener: (Any?) -> Any?): androidx.compose.ui.Modifier =
            modifier.onSizeChanged { listener(it) }

        /** The block cipher for an OpenPGP symmetric algorithm id (B1). */
        @JvmStatic
        fun createCipher(algorithm: Int): BlockCipher = when (algorithm) {
            1 -> IDEAEngine()
            2 -> DESedeEngine()
            3 -> CAST5Engine()
            4 -> BlowfishEngine()
            7, 8, 9 -> AESEngine.newInstance()
            10 -> TwofishEngine()
            11, 12, 13 -> CamelliaEngine()
            else -> throw IllegalArgumentException("unknown symmetric algorithm: $algorithm")
        }

        /** The RFC 3394 key wrap state for an OpenPGP symmetric algorithm id (AES or Camellia) (B1). */
        @JvmStatic
        fun createWrapCipher(algorithm: Int): IvCipherState = when (algorithm) {
            7, 8, 9, 11, 12, 13 -> IvCipherState(KeyWrapEngine(createCipher(algorithm)))
            else -> throw IllegalArgumentException("unknown wrap algorithm: $algorithm")
        }

        /** The digest for an OpenPGP hash algorithm id (B1). */
        @JvmStatic
        fun createDigest(algorithm: Int): Digest = when (algorithm) {
            1 -> MD5Digest()
            2 -> SHA1Digest()
            3 -> RIPEMD160Digest()
            8 -> SHA256Digest.newInstance()
            9 -> SHA384Digest()
            10 -> SHA512Digest()
            11 -> SHA224Digest()
            12 -> SHA3Digest(256)
            14 -> SHA3Digest(512)
            else -> throw IllegalArgumentException("unknown hash algorithm: $algorithm")
        }

        /** The PKCS#1 padded public key cipher for an OpenPGP public key algorithm id (B1). */
        @JvmStatic
        fun createAsymmetricCipher(algorithm: Int): CipherWrapper = when (algorithm) {
            1, 2 -> CipherWrapper(PKCS1Encoding(RSABlindedEngine()))
            16, 20 -> CipherWrapper(PKCS1Encoding(ElGamalEngine()))
            else -> throw IllegalArgumentException("unknown asymmetric algorithm: $algorithm")
        }
    }
}
