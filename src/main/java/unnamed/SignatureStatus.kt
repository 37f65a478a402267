/*
 * What a message view shows about an S/MIME signature: the verdict, the signer's certificate
 * summary (null when there was none to check with), whether that certificate is one the user
 * keeps (own or contact), and the signing time the signer stated (epoch ms, null if absent).
 */
package unnamed

data class SignatureStatus(
    @JvmField val verdict: SmimeVerdict,
    @JvmField val signer: CertificateInfo?,
    @JvmField val trusted: Boolean,
    @JvmField val signedAt: Long?,
)
