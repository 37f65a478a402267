/*
 * Keys, certificates and protected messages made by the tests with BouncyCastle, standing for a
 * correspondent of the app: an OpenPGP key pair (RSA), PGP/MIME messages signed and encrypted or
 * detached-signed by it, the check of what the app sent to it; a self-signed S/MIME certificate
 * with its key, as PKCS#12, and S/MIME messages signed and enveloped by it; and a Web Key
 * Directory served on loopback.
 */
package com.raldevex.mailctrl.testing

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import jakarta.mail.Session
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeBodyPart
import jakarta.mail.internet.MimeMessage
import jakarta.mail.internet.MimeMultipart
import jakarta.mail.util.ByteArrayDataSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Date
import java.util.Locale
import java.util.Properties
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.bouncycastle.asn1.sec.SECObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.ExtendedKeyUsage
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.KeyPurposeId
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.bcpg.ArmoredInputStream
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.CompressionAlgorithmTags
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.bcpg.sig.KeyFlags
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaCertStore
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cms.CMSAlgorithm
import org.bouncycastle.cms.CMSEnvelopedData
import org.bouncycastle.cms.CMSEnvelopedDataGenerator
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.cms.CMSSignedDataGenerator
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator
import org.bouncycastle.crypto.generators.ECKeyPairGenerator
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.ECKeyGenerationParameters
import org.bouncycastle.crypto.params.ECNamedDomainParameters
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.openpgp.PGPCompressedData
import org.bouncycastle.openpgp.PGPCompressedDataGenerator
import org.bouncycastle.openpgp.PGPEncryptedData
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator
import org.bouncycastle.openpgp.PGPEncryptedDataList
import org.bouncycastle.openpgp.PGPKeyRingGenerator
import org.bouncycastle.openpgp.PGPLiteralData
import org.bouncycastle.openpgp.PGPLiteralDataGenerator
import org.bouncycastle.openpgp.PGPOnePassSignatureList
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.PGPSignatureGenerator
import org.bouncycastle.openpgp.PGPSignatureList
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder

/**
 * The object holds one SecureRandom shared by every fixture: session keys, PGP encryption and MIME
 * boundaries all draw from it.
 */
object CryptoFixtures {
    private val bc = BouncyCastleProvider()
    private val random = SecureRandom()

    // ---- OpenPGP ----

    /** An RSA-2048 key ring (signing primary key, encryption subkey; ECDH on NIST P-256 when nistSubkey) for "name <email>". */
    @JvmStatic
    @JvmOverloads
    fun pgpKey(userId: String, passphrase: CharArray, nistSubkey: Boolean = false): PGPSecretKeyRing {
        val generator = RSAKeyPairGenerator()
        // The RSA parameters are public exponent 0x10001 (65537), a 2048-bit modulus and prime
        // certainty 80. The same generator makes both the primary key and the RSA subkey.
        generator.init(RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), random, 2048, 80))
        val now = Date()
        val signing = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), now)
        // The encryption subkey is either a second RSA_GENERAL key or, with nistSubkey, an ECDH
        // key on secp256r1 (NIST P-256). Both keys carry the same creation time, now.
        val encryption = if (!nistSubkey) BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), now)
        else BcPGPKeyPair(PublicKeyAlgorithmTags.ECDH, ECKeyPairGenerator().apply {
            init(ECKeyGenerationParameters(ECNamedDomainParameters.lookup(SECObjectIdentifiers.secp256r1), random))
        }.generateKeyPair(), now)
        // This SHA-1 calculator serves both as the certification digest argument and as the
        // checksum digest for protecting the secret keys under the passphrase.
        val sha1 = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1)
        // The primary key is flagged for signing data and certifying, and the subkey only for
        // encryption. The false argument leaves the key-flags subpacket non-critical.
        val signFlags = PGPSignatureSubpacketGenerator().apply { setKeyFlags(false, KeyFlags.SIGN_DATA or KeyFlags.CERTIFY_OTHER) }
        val encFlags = PGPSignatureSubpacketGenerator().apply { setKeyFlags(false, KeyFlags.ENCRYPT_COMMS or KeyFlags.ENCRYPT_STORAGE) }
        // The primary key is self-certified for userId with a positive certification signed using
        // SHA-256. Both secret keys are stored encrypted with AES-256 under the passphrase, so
        // every later extractPrivateKey needs the same passphrase.
        val rings = PGPKeyRingGenerator(
            PGPSignature.POSITIVE_CERTIFICATION, signing, userId, sha1, signFlags.generate(), null,
            BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
            BcPBESecretKeyEncryptorBuilder(PGPEncryptedData.AES_256, sha1).build(passphrase),
        )
        // addSubKey has the primary key sign a binding for the subkey carrying the encryption
        // flags.
        rings.addSubKey(encryption, encFlags.generate(), null)
        return rings.generateSecretKeyRing()
    }

    /** The public part of a key ring, ASCII-armored. */
    @JvmStatic
    fun armoredPublicKey(ring: PGPSecretKeyRing): ByteArray {
        // The public keys are copied in ring order, primary first, so the rebuilt public ring
        // keeps the same primary key.
        val keys = ArrayList<PGPPublicKey>()
        ring.publicKeys.forEach { keys.add(it) }
        return armor(PGPPublicKeyRing(keys).encoded)
    }

    /** The key ring in armored text, read back (first ring of the text). */
    @JvmStatic
    fun readPublicKey(armored: String): PGPPublicKeyRing =
        BcPGPObjectFactory(PGPUtil.getDecoderStream(ByteArrayInputStream(armored.toByteArray()))).nextObject() as PGPPublicKeyRing

    /** OpenPGP v4 fingerprint in upper-case hex. */
    @JvmStatic
    fun fingerprint(key: PGPPublicKey): String = key.fingerprint.joinToString("") { "%02X".format(it) }

    /**
     * The primary RSA_GENERAL key also reports isEncryptionKey, so the master key is excluded
     * explicitly. A ring with no encryption subkey throws NoSuchElementException.
     */
    private fun encryptionKey(ring: PGPPublicKeyRing): PGPPublicKey = ring.publicKeys.asSequence().first { it.isEncryptionKey && !it.isMasterKey }

    private fun armor(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // Closing the ArmoredOutputStream writes the armor checksum and END line. Without the
        // close, the output would stop before the block ends.
        ArmoredOutputStream(out).use { it.write(bytes) }
        return out.toByteArray()
    }

    private fun signatureGenerator(signer: PGPSecretKeyRing, passphrase: CharArray, type: Int): PGPSignatureGenerator {
        // secretKey is the ring's primary key, so every signature here is made by the primary key
        // and carries its key ID, not the subkey's.
        val key = signer.secretKey
        // A wrong passphrase makes extractPrivateKey fail with a PGPException instead of producing
        // a signer.
        val private = key.extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(passphrase))
        val generator = PGPSignatureGenerator(BcPGPContentSignerBuilder(key.publicKey.algorithm, HashAlgorithmTags.SHA256), key.publicKey)
        generator.init(type, private)
        return generator
    }

    /** content signed by signer (one-pass, inside) and encrypted to the recipient's encryption key; armored. */
    @JvmStatic
    fun signAndEncrypt(content: ByteArray, signer: PGPSecretKeyRing, passphrase: CharArray, recipient: PGPPublicKeyRing): ByteArray {
        val out = ByteArrayOutputStream()
        val armored = ArmoredOutputStream(out)
        // AES-256 with the integrity packet enabled means decryption also checks modification
        // detection. The shared random supplies the session key.
        val encryptor = PGPEncryptedDataGenerator(
            BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(true).setSecureRandom(random)
        )
        encryptor.addMethod(BcPublicKeyKeyEncryptionMethodGenerator(encryptionKey(recipient)))
        // A 4096-byte buffer (1 shl 12) makes the encrypted stream use partial-length packets, so
        // the total size need not be known in advance.
        val encrypted = encryptor.open(armored, ByteArray(1 shl 12))
        val compressor = PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP)
        val compressed = compressor.open(encrypted)
        val signature = signatureGenerator(signer, passphrase, PGPSignature.BINARY_DOCUMENT)
        // The packets nest as armor, then encrypted data, then ZIP compression, then one-pass
        // signature, literal data and signature. decryptAndVerify reads them back in this same
        // order.
        signature.generateOnePassVersion(false).encode(compressed)
        val literal = PGPLiteralDataGenerator()
        // The literal packet has an empty file name, its exact length and the current time. It is
        // written in full before the signature is fed the same bytes.
        literal.open(compressed, PGPLiteralData.BINARY, "", content.size.toLong(), Date()).use { it.write(content) }
        // The signature covers exactly the content bytes, as BINARY_DOCUMENT, and its packet is
        // written after the literal, matching the one-pass packet placed before it.
        signature.update(content)
        signature.generate().encode(compressed)
        // Each stream is closed innermost first, so each layer finishes its packets before the
        // layer around it ends. Closing the armor last writes the trailer.
        compressor.close()
        encryptor.close()
        armored.close()
        return out.toByteArray()
    }

    /** An armored detached signature over content. */
    @JvmStatic
    fun detachedSignature(content: ByteArray, signer: PGPSecretKeyRing, passphrase: CharArray): ByteArray {
        // The signature is BINARY_DOCUMENT over the exact bytes, so changing any byte, line
        // endings included, breaks it.
        val signature = signatureGenerator(signer, passphrase, PGPSignature.BINARY_DOCUMENT)
        signature.update(content)
        return armor(signature.generate().encoded)
    }

    /** text clear-signed (cleartext signature framework); the signature covers the lines without their trailing blanks. */
    @JvmStatic
    fun clearSigned(text: String, signer: PGPSecretKeyRing, passphrase: CharArray): String {
        val signature = signatureGenerator(signer, passphrase, PGPSignature.CANONICAL_TEXT_DOCUMENT)
        // The signed bytes are the lines with trailing spaces and tabs removed, joined by CRLF.
        // For example, "a \nb" is signed as "a\r\nb", and "x\n" splits into "x" and "", giving
        // "x\r\n".
        signature.update(text.lines().joinToString("\r\n") { it.trimEnd(' ', '\t') }.toByteArray())
        // The Hash header names SHA256, the hash signatureGenerator always uses. The text itself
        // is output unchanged, followed by the armored signature.
        return "-----BEGIN PGP SIGNED MESSAGE-----\nHash: SHA256\n\n$text\n" + String(armor(signature.generate().encoded))
    }

    /** What the correspondent reads in an armored PGP message to it: the plain bytes and whether the signature checks with signerKey. */
    @JvmStatic
    fun decryptAndVerify(armored: ByteArray, own: PGPSecretKeyRing, passphrase: CharArray, signerKey: PGPPublicKeyRing): Pair<ByteArray, Boolean> {
        // getDecoderStream accepts both armored and binary input.
        val objects = BcPGPObjectFactory(PGPUtil.getDecoderStream(ByteArrayInputStream(armored)))
        var first = objects.nextObject()
        // A single leading packet that is not the encrypted-data list is skipped. If the second
        // object is not the list either, the cast below throws ClassCastException.
        if (first !is PGPEncryptedDataList) first = objects.nextObject()
        val list = first as PGPEncryptedDataList
        // The first public-key session packet whose key ID is in own is chosen. If none matches,
        // the call throws NoSuchElementException.
        val data = list.encryptedDataObjects.asSequence().filterIsInstance<PGPPublicKeyEncryptedData>()
            .first { own.getSecretKey(it.keyID) != null }
        val private = own.getSecretKey(data.keyID).extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(passphrase))
        var factory = BcPGPObjectFactory(data.getDataStream(BcPublicKeyDataDecryptorFactory(private)))
        var message = factory.nextObject()
        // The compression layer is optional: uncompressed data goes straight on to the one-pass or
        // literal packet.
        if (message is PGPCompressedData) {
            factory = BcPGPObjectFactory(message.dataStream)
            message = factory.nextObject()
        }
        var onePass: org.bouncycastle.openpgp.PGPOnePassSignature? = null
        if (message is PGPOnePassSignatureList) {
            // Only the first one-pass signature is used.
            onePass = message[0]
            message = factory.nextObject()
        }
        // The literal data has to be read to its end before the factory can return the signature
        // packet that follows it.
        val plain = (message as PGPLiteralData).inputStream.readBytes()
        var verified = false
        // verified stays false when there is no one-pass signature or its key ID is not in
        // signerKey. In those cases no signature packet is read at all.
        if (onePass != null) {
            val key = signerKey.getPublicKey(onePass.keyID)
            if (key != null) {
                onePass.init(BcPGPContentVerifierBuilderProvider(), key)
                onePass.update(plain)
                val signatures = factory.nextObject() as PGPSignatureList
                verified = onePass.verify(signatures[0])
            }
        }
        return Pair(plain, verified)
    }

    /**
     * A PGP/MIME encrypted (and signed) message: the inner MIME part text/plain with body, and
     * with innerSubject its protected Subject header.
     */
    @JvmStatic
    @JvmOverloads
    fun pgpMimeEncrypted(from: String, to: String, subject: String, body: String, signer: PGPSecretKeyRing, passphrase: CharArray, recipient: PGPPublicKeyRing,
                         innerSubject: String? = null): MimeMessage {
        // With innerSubject, the Subject header sits inside the encrypted MIME entity, before its
        // Content-Type, so only the recipient sees it.
        val protected = if (innerSubject != null) "Subject: $innerSubject\r\n" else ""
        // The inner entity is UTF-8 with 8bit encoding and ends with CRLF. It is signed and
        // encrypted as a whole by signAndEncrypt.
        val inner = "${protected}Content-Type: text/plain; charset=utf-8\r\nContent-Transfer-Encoding: 8bit\r\n\r\n$body\r\n".toByteArray()
        val armored = signAndEncrypt(inner, signer, passphrase, recipient)
        // The multipart/encrypted structure needs the application/pgp-encrypted control part
        // holding "Version: 1" first and the armored payload second. The add order below keeps
        // that order.
        val control = MimeBodyPart().apply {
            setDataHandler(jakarta.activation.DataHandler(ByteArrayDataSource("Version: 1\r\n".toByteArray(), "application/pgp-encrypted")))
            setHeader("Content-Type", "application/pgp-encrypted")
        }
        val payload = MimeBodyPart().apply {
            setDataHandler(jakarta.activation.DataHandler(ByteArrayDataSource(armored, "application/octet-stream")))
            setHeader("Content-Type", "application/octet-stream; name=\"encrypted.asc\"")
        }
        val multipart = MimeMultipart("encrypted; protocol=\"application/pgp-encrypted\"")
        multipart.addBodyPart(control)
        multipart.addBodyPart(payload)
        return message(from, to, subject, multipart)
    }

    /**
     * A PGP/MIME signed message (multipart/signed, detached signature over the first part's
     * canonical bytes); with tamper, the first part's text is changed after signing.
     */
    @JvmStatic
    fun pgpMimeSigned(from: String, to: String, subject: String, body: String, signer: PGPSecretKeyRing, passphrase: CharArray, tamper: Boolean): MimeMessage {
        // These exact bytes, headers and trailing CRLF included, are what is signed. The CRLF
        // before the next boundary belongs to the delimiter, so a reader taking the part up to
        // that CRLF gets the same bytes.
        val part = "Content-Type: text/plain; charset=us-ascii\r\nContent-Transfer-Encoding: 7bit\r\n\r\n$body\r\n"
        val signature = detachedSignature(part.toByteArray(), signer, passphrase)
        // With tamper, only the sent copy changes: the signature still covers the original part,
        // so it must fail to verify.
        val sent = if (tamper) part.replace(body, "$body (changed)") else part
        // The boundary number is random, from 0 to 999999.
        val boundary = "----=signed-" + random.nextInt(1_000_000)
        val raw = "From: $from\r\nTo: $to\r\nSubject: $subject\r\nMIME-Version: 1.0\r\n" +
            "Content-Type: multipart/signed; micalg=pgp-sha256; protocol=\"application/pgp-signature\"; boundary=\"$boundary\"\r\n\r\n" +
            "--$boundary\r\n$sent\r\n--$boundary\r\n" +
            "Content-Type: application/pgp-signature; name=\"signature.asc\"\r\n\r\n" +
            String(signature) + "\r\n--$boundary--\r\n"
        // The message is parsed from raw text rather than built with setContent, so the signed
        // part's bytes reach the reader exactly as they were signed.
        return MimeMessage(Session.getInstance(Properties()), ByteArrayInputStream(raw.toByteArray()))
    }

    private fun message(from: String, to: String, subject: String, multipart: MimeMultipart): MimeMessage {
        val message = MimeMessage(Session.getInstance(Properties()))
        message.setFrom(InternetAddress(from))
        // The String overload parses `to` as an address list, so several comma-separated
        // recipients work.
        message.setRecipients(jakarta.mail.Message.RecipientType.TO, to)
        message.subject = subject
        message.setContent(multipart)
        // saveChanges fills in the MIME headers from the multipart, including its Content-Type
        // with boundary, so they are present before the message is written or read.
        message.saveChanges()
        return message
    }

    // ---- S/MIME ----

    /** A self-signed certificate for the address (key usage for signing and key encipherment, e-mail protection) and its RSA key. */
    class Identity(val keyPair: KeyPair, val certificate: X509Certificate)

    @JvmStatic
    fun smimeIdentity(name: String, email: String): Identity {
        val generator = KeyPairGenerator.getInstance("RSA")
        /**
         * The key is RSA-2048 from the default JCA provider.
         */
        generator.initialize(2048)
        val keys = generator.generateKeyPair()
        /**
         * The subject DN carries the address as E=, and it is also the issuer, which makes the
         * certificate self-signed.
         */
        val subject = X500Name("CN=$name, E=$email")
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            subject, BigInteger.valueOf(now), Date(now - 60_000), Date(now + 365L * 24 * 3600 * 1000), subject, keys.public
        )
        /**
         * Both extensions are critical: basic constraints mark the certificate as not a CA, and
         * key usage allows only digital signature and key encipherment.
         */
        builder.addExtension(Extension.basicConstraints, true, BasicConstraints(false))
        builder.addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature or KeyUsage.keyEncipherment))
        builder.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_emailProtection))
        /**
         * The address is also placed as an rfc822Name in the subject alternative name, next to the
         * e-mail protection extended key usage.
         */
        builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.rfc822Name, email)))
        val holder = builder.build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
        return Identity(keys, JcaX509CertificateConverter().getCertificate(holder))
    }

    /** The identity as a PKCS#12 file with the password. */
    @JvmStatic
    fun pkcs12(identity: Identity, password: CharArray): ByteArray {
        val store = KeyStore.getInstance("PKCS12")
        // load(null, null) creates an empty store, which must happen before any entry can be set.
        store.load(null, null)
        // The entry alias is "identity". The same password protects both the key entry and the
        // whole file written below.
        store.setKeyEntry("identity", identity.keyPair.private, password, arrayOf(identity.certificate))
        val out = ByteArrayOutputStream()
        store.store(out, password)
        return out.toByteArray()
    }

    /** SHA-256 of the certificate's DER, hex, for comparing with the app's fingerprints (any case). */
    @JvmStatic
    fun sha256(certificate: X509Certificate): String =
        MessageDigest.getInstance("SHA-256").digest(certificate.encoded).joinToString("") { "%02x".format(it) }

    /**
     * An S/MIME message signed by the signer (opaque CMS SignedData around the MIME part) and then
     * enveloped for the recipient (application/pkcs7-mime; smime-type=enveloped-data).
     */
    @JvmStatic
    fun smimeSignedEnveloped(from: String, to: String, subject: String, body: String, signer: Identity, recipient: X509Certificate): MimeMessage {
        // This inner MIME entity is the content that is signed first and then enveloped.
        val inner = "Content-Type: text/plain; charset=us-ascii\r\nContent-Transfer-Encoding: 7bit\r\n\r\n$body\r\n".toByteArray()
        // The true argument encapsulates the content inside the SignedData (opaque signing), so
        // the enveloped layer carries one signed-data part.
        val signed = cmsSigned(inner, signer, true)
        // The signed DER is base64 with MIME line breaks, at most 76 characters per line with
        // CRLF, inside a signed-data part. Those part bytes are what the envelope encrypts.
        val signedPart = "Content-Type: application/pkcs7-mime; smime-type=signed-data; name=\"smime.p7m\"\r\n" +
            "Content-Transfer-Encoding: base64\r\n\r\n" + java.util.Base64.getMimeEncoder().encodeToString(signed) + "\r\n"
        val envelopedGenerator = CMSEnvelopedDataGenerator()
        // Key transport encrypts the content key to the RSA public key in the recipient's
        // certificate, which identifies the recipient by issuer and serial.
        envelopedGenerator.addRecipientInfoGenerator(JceKeyTransRecipientInfoGenerator(recipient))
        val enveloped = envelopedGenerator.generate(
            CMSProcessableByteArray(signedPart.toByteArray()),
            JceCMSContentEncryptorBuilder(CMSAlgorithm.AES256_CBC).build(),
        ).encoded
        val raw = "From: $from\r\nTo: $to\r\nSubject: $subject\r\nMIME-Version: 1.0\r\n" +
            "Content-Type: application/pkcs7-mime; smime-type=enveloped-data; name=\"smime.p7m\"\r\n" +
            "Content-Disposition: attachment; filename=\"smime.p7m\"\r\nContent-Transfer-Encoding: base64\r\n\r\n" +
            java.util.Base64.getMimeEncoder().encodeToString(enveloped) + "\r\n"
        return MimeMessage(Session.getInstance(Properties()), ByteArrayInputStream(raw.toByteArray()))
    }

    /** A CMS SignedData (DER) of the signer over content, holding the content or (detached) not. */
    private fun cmsSigned(content: ByteArray, signer: Identity, encapsulate: Boolean): ByteArray {
        val generator = CMSSignedDataGenerator()
        // The signer uses SHA256withRSA, and its certificate identifies the signer in the
        // SignerInfo.
        generator.addSignerInfoGenerator(
            JcaSignerInfoGeneratorBuilder(JcaDigestCalculatorProviderBuilder().build())
                .build(JcaContentSignerBuilder("SHA256withRSA").build(signer.keyPair.private), signer.certificate)
        )
        // The signer certificate is embedded, which is what lets verifySigned find the key from
        // the signer ID alone.
        generator.addCertificates(JcaCertStore(listOf(signer.certificate)))
        // With encapsulate false, the SignedData holds only the signature, and the content must be
        // supplied again for verification.
        return generator.generate(CMSProcessableByteArray(content), encapsulate).encoded
    }

    /**
     * A multipart/mixed message: a text note, then the body signed by the signer as a
     * multipart/signed with a detached S/MIME signature.
     */
    @JvmStatic
    fun smimeSignedAfterNote(from: String, to: String, subject: String, note: String, body: String, signer: Identity): MimeMessage {
        // The signed bytes have no transfer-encoding header and no trailing CRLF: they are exactly
        // what sits between "--inner\r\n" and the "\r\n--inner" that follows.
        val content = "Content-Type: text/plain; charset=us-ascii\r\n\r\n$body"
        val signature = java.util.Base64.getMimeEncoder().encodeToString(cmsSigned(content.toByteArray(), signer, false))
        // The boundaries are the fixed strings "outer" and "inner". The note part comes first, so
        // the signed part is the second child of multipart/mixed.
        val raw = "From: $from\r\nTo: $to\r\nSubject: $subject\r\nMIME-Version: 1.0\r\nContent-Type: multipart/mixed; boundary=\"outer\"\r\n\r\n" +
            "--outer\r\nContent-Type: text/plain; charset=us-ascii\r\n\r\n$note\r\n--outer\r\n" +
            "Content-Type: multipart/signed; protocol=\"application/pkcs7-signature\"; micalg=sha-256; boundary=\"inner\"\r\n\r\n" +
            "--inner\r\n$content\r\n--inner\r\nContent-Type: application/pkcs7-signature; name=\"smime.p7s\"\r\n" +
            "Content-Transfer-Encoding: base64\r\n\r\n$signature\r\n--inner--\r\n--outer--\r\n"
        return MimeMessage(Session.getInstance(Properties()), ByteArrayInputStream(raw.toByteArray()))
    }

    /** The content of an enveloped S/MIME body (DER), opened with the recipient's key (its own RecipientInfo). */
    @JvmStatic
    fun openEnveloped(der: ByteArray, recipient: Identity): ByteArray {
        val data = CMSEnvelopedData(der)
        // The RecipientInfo is found by the certificate's issuer and serial. An envelope without
        // one for this certificate ends in AssertionError rather than a null.
        val info = data.recipientInfos.get(org.bouncycastle.cms.jcajce.JceKeyTransRecipientId(recipient.certificate))
            ?: throw AssertionError("not enveloped for " + recipient.certificate.subjectX500Principal)
        // The RSA private key unwraps the content key, which then decrypts the content.
        return info.getContent(JceKeyTransEnvelopedRecipient(recipient.keyPair.private))
    }

    /** Whether a DER CMS SignedData verifies with the signer certificate it carries; returns the signed content. */
    @JvmStatic
    fun verifySigned(der: ByteArray, content: ByteArray?): Pair<ByteArray?, Boolean> {
        // A null content means the SignedData is read with its encapsulated content. Otherwise the
        // given bytes are supplied as the detached content.
        val data = if (content == null) CMSSignedData(der) else CMSSignedData(CMSProcessableByteArray(content), der)
        // Only the first SignerInfo is checked. An empty signer set throws NoSuchElementException.
        val signer = data.signerInfos.signers.first()
        @Suppress("UNCHECKED_CAST")
        val holder = data.certificates.getMatches(signer.sid as org.bouncycastle.util.Selector<X509CertificateHolder>).first()
        val ok = signer.verify(JcaSimpleSignerInfoVerifierBuilder().build(holder))
        // For a detached signature, this is the content that was passed in. For an encapsulated
        // one, it is the embedded bytes.
        val signedContent = data.signedContent?.content as ByteArray?
        return Pair(signedContent, ok)
    }

    // ---- Web Key Directory ----

    /** A started loopback HTTPS server and a TLS context that trusts its certificate. */
    class WkdServer(val server: HttpsServer, val clientContext: SSLContext) : AutoCloseable {
        /** The server's direct-method WKD base ("https://127.0.0.1:port/.well-known/openpgpkey"). */
        val base: String get() = "https://127.0.0.1:${server.address.port}/.well-known/openpgpkey"
        /**
         * stop(0) closes the listener without waiting for exchanges in progress.
         */
        override fun close() = server.stop(0)
    }

    /**
     * An HTTPS server on loopback (self-signed certificate for 127.0.0.1) publishing the key under
     * the direct WKD path (/.well-known/openpgpkey/hu/<z-base-32 of SHA-1 of the local part>).
     */
    @JvmStatic
    fun wkdServer(email: String, binaryKey: ByteArray): WkdServer {
        // Only the local part is hashed, lower-cased with Locale.ROOT, so the result does not
        // depend on the JVM's default locale.
        val local = email.substringBefore('@').lowercase(Locale.ROOT)
        // SHA-1 is taken over the UTF-8 bytes of the local part, and WkdLookup.zBase32 encodes the
        // digest into the hu/ path segment.
        val hash = unnamed.WkdLookup.zBase32(MessageDigest.getInstance("SHA-1").digest(local.toByteArray()))
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val keys = generator.generateKeyPair()
        val subject = X500Name("CN=127.0.0.1")
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            subject, BigInteger.valueOf(now), Date(now - 60_000), Date(now + 24L * 3600 * 1000), subject, keys.public
        )
        // The IP address subject alternative name lets hostname verification pass for a connection
        // to 127.0.0.1.
        builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1")))
        val certificate = JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private)))
        val keyStore = KeyStore.getInstance("PKCS12")
        keyStore.load(null, null)
        // The key entry and its key manager both use an empty password, so the two must match.
        keyStore.setKeyEntry("wkd", keys.private, CharArray(0), arrayOf(certificate))
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, CharArray(0)) }
        // The server context has key managers only. A null trust manager array means the default
        // trust managers, and there is no client authentication.
        val serverContext = SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        val trustStore = KeyStore.getInstance("PKCS12")
        trustStore.load(null, null)
        trustStore.setCertificateEntry("wkd", certificate)
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore) }
        // The client context trusts only this one certificate, so it is meant for this server and
        // not for other hosts.
        val clientContext = SSLContext.getInstance("TLS").apply { init(null, trustManagers.trustManagers, null) }

        // Port 0 has the system pick a free port, which base reads back. A backlog of 0 means the
        // system default.
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(serverContext)
        server.createContext("/.well-known/openpgpkey/") { exchange ->
            val found = exchange.requestURI.path == "/.well-known/openpgpkey/hu/$hash"
            val body = if (found) binaryKey else ByteArray(0)
            // A length of -1 sends no response body, which goes with the 404. A found key is sent
            // with its exact length.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
            // The exchange is closed on both paths, ending the response even when no body was
            // written.
            exchange.close()
        }
        // The server is started before it is returned, so callers can connect at once and must
        // close it when done.
        server.start()
        return WkdServer(server, clientContext)
    }

    /** The binary public key ring (what a WKD serves). */
    @JvmStatic
    fun binaryPublicKey(ring: PGPSecretKeyRing): ByteArray {
        // This builds the same ring as armoredPublicKey, but returns the binary encoding without
        // armor.
        val keys = ArrayList<PGPPublicKey>()
        ring.publicKeys.forEach { keys.add(it) }
        return PGPPublicKeyRing(keys).encoded
    }

    /**
     * ArmoredInputStream drops the armor lines, headers and checksum, and returns the decoded
     * packet bytes of the first armored block.
     */
    @JvmStatic
    fun dearmor(armored: ByteArray): ByteArray = ArmoredInputStream(ByteArrayInputStream(armored)).readBytes()
}
