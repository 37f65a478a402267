/*
 * CMS (RFC 5652) structures for S/MIME sending, written field by field by MailRepository and
 * encoded through BouncyCastle's ASN.1 classes: SignerInfo, SignedData, KeyTransRecipientInfo,
 * RecipientInfo, EncryptedContentInfo, EnvelopedData, and the signing-time values. Each holder
 * encodes exactly the fields set on it, including the version chosen by the caller.
 */
package unnamed

import java.math.BigInteger
import java.security.SecureRandom
import java.util.Date
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1GeneralizedTime
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Object
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.ASN1UTCTime
import org.bouncycastle.asn1.BERSequence
import org.bouncycastle.asn1.BERTaggedObject
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.asn1.DERTaggedObject
import org.bouncycastle.asn1.cms.EncryptedContentInfo
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo
import org.bouncycastle.asn1.cms.OriginatorInfo
import org.bouncycastle.asn1.cms.RecipientIdentifier
import org.bouncycastle.asn1.cms.RecipientInfo
import org.bouncycastle.asn1.cms.SignerIdentifier
import org.bouncycastle.asn1.cms.SignerInfo
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.DSA
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.signers.DSAKCalculator
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.crypto.signers.HMacDSAKCalculator
import org.bouncycastle.util.Strings

// A CMS SignerInfo.
class CmsSignerInfo : ASN1Object() {
    lateinit var version: ASN1Integer
    lateinit var signerId: SignerIdentifier
    lateinit var digestAlgorithm: AlgorithmIdentifier
    var signedAttributes: ASN1Set? = null
    lateinit var signatureAlgorithm: AlgorithmIdentifier
    lateinit var signature: ASN1OctetString
    var unsignedAttributes: ASN1Set? = null

    override fun toASN1Primitive(): ASN1Primitive {
        val v = ASN1EncodableVector(7)
        v.add(version)
        v.add(signerId)
        v.add(digestAlgorithm)
        signedAttributes?.let { v.add(DERTaggedObject(false, 0, it)) }
        v.add(signatureAlgorithm)
        v.add(signature)
        unsignedAttributes?.let { v.add(DERTaggedObject(false, 1, it)) }
        return DERSequence(v)
    }

    companion object {
        // Reads an encoded SignerInfo back, e.g. from a set of them.
        fun from(value: Any?): SignerInfo = SignerInfo.getInstance(value)
    }
}

// A CMS SignedData; the *Ber flags choose BER or DER tagging for the optional sets.
class CmsSignedData : ASN1Object() {
    lateinit var version: ASN1Integer
    lateinit var digestAlgorithms: ASN1Set
    lateinit var contentInfo: ASN1Encodable
    var certificates: ASN1Set? = null
    var crls: ASN1Set? = null
    lateinit var signerInfos: ASN1Set
    var certificatesBer = false
    var crlsBer = false
    var digestsBer = false
    var signersBer = false

    override fun toASN1Primitive(): ASN1Primitive {
        val v = ASN1EncodableVector(6)
        v.add(version)
        v.add(digestAlgorithms)
        v.add(contentInfo)
        certificates?.let { v.add(if (certificatesBer) BERTaggedObject(false, 0, it) else DERTaggedObject(false, 0, it)) }
        crls?.let { v.add(if (crlsBer) BERTaggedObject(false, 1, it) else DERTaggedObject(false, 1, it)) }
        v.add(signerInfos)
        return BERSequence(v)
    }
}

// A CMS KeyTransRecipientInfo.
class CmsKeyTransRecipient : ASN1Object() {
    lateinit var version: ASN1Integer
    lateinit var recipientId: RecipientIdentifier
    lateinit var algorithm: AlgorithmIdentifier
    lateinit var encryptedKey: ASN1OctetString

    override fun toASN1Primitive(): ASN1Primitive {
        val v = ASN1EncodableVector(4)
        v.add(version)
        v.add(recipientId)
        v.add(algorithm)
        v.add(encryptedKey)
        return DERSequence(v)
    }

    companion object {
        fun from(value: Any?): KeyTransRecipientInfo = KeyTransRecipientInfo.getInstance(value)
    }
}

// A CMS RecipientInfo choice; a key transport recipient is encoded untagged.
class CmsRecipientChoice : ASN1Object() {
    lateinit var info: ASN1Encodable

    override fun toASN1Primitive(): ASN1Primitive = info.toASN1Primitive()

    companion object {
        // A choice built here (not yet a BC RecipientInfo) is read from its encoding.
        fun from(value: Any?): RecipientInfo =
            RecipientInfo.getInstance(if (value is ASN1Encodable && value !is RecipientInfo) value.toASN1Primitive() else value)
    }
}

// A CMS EncryptedContentInfo; the ciphertext goes in as [0] IMPLICIT.
class CmsEncryptedContent : ASN1Object() {
    lateinit var contentType: ASN1ObjectIdentifier
    lateinit var algorithm: AlgorithmIdentifier
    var content: ASN1OctetString? = null

    override fun toASN1Primitive(): ASN1Primitive =
        EncryptedContentInfo(contentType, algorithm, content).toASN1Primitive()
}

// A CMS EnvelopedData.
class CmsEnvelopedData : ASN1Object() {
    lateinit var version: ASN1Integer
    var originator: OriginatorInfo? = null
    lateinit var recipientInfos: ASN1Set
    lateinit var encryptedContent: ASN1Encodable
    var unprotectedAttributes: ASN1Set? = null

    override fun toASN1Primitive(): ASN1Primitive {
        val v = ASN1EncodableVector(5)
        v.add(version)
        originator?.let { v.add(DERTaggedObject(false, 0, it)) }
        v.add(recipientInfos)
        v.add(encryptedContent)
        unprotectedAttributes?.let { v.add(DERTaggedObject(false, 1, it)) }
        return BERSequence(v)
    }
}

// The content of a CMS Time: UTCTime or GeneralizedTime text as ASCII bytes.
abstract class CmsTimeContent : ASN1Object() {
    var contents: ByteArray = ByteArray(0)

    protected fun text(): String = Strings.fromByteArray(contents)
}

class CmsUtcTime : CmsTimeContent() {
    // The time as ASN1UTCTime.getTime gives it, e.g. "240131120000GMT+00:00".
    fun timeString(): String = ASN1UTCTime(text()).time

    override fun toASN1Primitive(): ASN1Primitive = ASN1UTCTime(text())
}

class CmsGeneralTime : CmsTimeContent() {
    fun parsedDate(): Date = ASN1GeneralizedTime(text()).date

    override fun toASN1Primitive(): ASN1Primitive = ASN1GeneralizedTime(text())
}

// A CMS Time, which encodes as the time value it holds.
class CmsTime : ASN1Object() {
    lateinit var value: CmsTimeContent

    override fun toASN1Primitive(): ASN1Primitive = value.toASN1Primitive()
}

/**
 * Deterministic ECDSA nonces (RFC 6979) from the HMAC set in mac. key and state start as the zeroed
 * K and V arrays; the work is done by BouncyCastle's HMacDSAKCalculator over the same digest.
 */
class CmsNonceCalculator : DSAKCalculator {
    lateinit var mac: HMac
    var key: ByteArray = ByteArray(0)
    var state: ByteArray = ByteArray(0)

    private val calculator: HMacDSAKCalculator by lazy { HMacDSAKCalculator(mac.underlyingDigest) }

    override fun isDeterministic(): Boolean = true

    override fun init(n: BigInteger, random: SecureRandom?) {
        throw IllegalStateException("Operation not supported")
    }

    override fun init(n: BigInteger, d: BigInteger, message: ByteArray) = calculator.init(n, d, message)

    override fun nextK(): BigInteger = calculator.nextK()
}

/**
 * ECDSA whose nonces come from nonceCalculator, set after construction; forSigning only mirrors the
 * constructor argument the callers pass.
 */
class CmsEcdsaSigner(@Suppress("UNUSED_PARAMETER") forSigning: Boolean) : DSA {
    var nonceCalculator: DSAKCalculator? = null

    private val signer: ECDSASigner by lazy {
        nonceCalculator?.let { ECDSASigner(it) } ?: ECDSASigner()
    }

    override fun init(forSigning: Boolean, param: CipherParameters?) = signer.init(forSigning, param)

    override fun generateSignature(message: ByteArray): Array<BigInteger> = signer.generateSignature(message)

    override fun verifySignature(message: ByteArray, r: BigInteger, s: BigInteger): Boolean =
        signer.verifySignature(message, r, s)
}

// DERSet of a vector; the flag and marker stand for the sorting constructor BouncyCastle uses.
fun cmsSet(vector: ASN1EncodableVector, @Suppress("UNUSED_PARAMETER") sorted: Boolean, @Suppress("UNUSED_PARAMETER") marker: Byte): DERSet =
    DERSet(vector)

// DER encoding of any ASN.1 object.
fun ASN1Object.encoded(): ByteArray = getEncoded(ASN1Encoding.DER)
