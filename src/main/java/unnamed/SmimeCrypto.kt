/*
 * Symmetric and recipient helpers for S/MIME: AES-CBC with PKCS#7 padding over a whole buffer,
 * and the issuer-and-serial identity that tells recipient certificates apart.
 */
package unnamed

import org.bouncycastle.asn1.x509.Certificate
import org.bouncycastle.crypto.BlockCipher
import org.bouncycastle.crypto.modes.CBCBlockCipher
import org.bouncycastle.crypto.paddings.PKCS7Padding
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV

object SmimeCrypto {
    // Encrypts or decrypts data in CBC mode with PKCS#7 padding under key and iv.
    @JvmStatic
    fun cbc(engine: BlockCipher, encrypt: Boolean, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
        val cipher = PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(engine), PKCS7Padding())
        cipher.init(encrypt, ParametersWithIV(KeyParameter(key), iv))
        val out = ByteArray(cipher.getOutputSize(data.size))
        var length = cipher.processBytes(data, 0, data.size, out, 0)
        length += cipher.doFinal(out, length)
        return if (length == out.size) out else out.copyOf(length)
    }

    // Certificates with the same issuer and serial number are the same recipient.
    @JvmStatic
    fun recipientKey(certificate: Certificate): Any =
        Pair(certificate.issuer.toString(), certificate.serialNumber.value)
}
