/*
 * Byte-array helpers from BouncyCastle's Arrays, the steps of BouncyCastle's OpenPGP BcUtil helpers
 * (package-private there, so their few lines are repeated here), and the coroutines debug hex
 * address.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptlib.CryptlibObjectIdentifiers;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.RawAgreement;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.modes.OpenPGPCFBBlockCipher;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.openpgp.operator.bc.BcUtil;
import org.bouncycastle.util.Arrays;

/**
 * Gathers byte-array and OpenPGP crypto helpers as static calls that keep no state of their own
 * and hand each request to BouncyCastle or kotlinx.coroutines. Several array helpers appear under
 * two names that give the same result. agree and ecdhSharedSecret compute a raw key-agreement
 * secret, keyParamsOf builds an initialized CFB stream cipher, and process runs a whole message
 * through BcUtil's symmetric key wrapper in one call.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static String hexAddress(Object o) {
        return DebugStringsKt.getHexAddress(o);
    }

    public static String identityHex(Object o) {
        // Gives the same text as hexAddress, since both go through getHexAddress.
        return DebugStringsKt.getHexAddress(o);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        // Unlike areEqual, the time this comparison takes does not depend on where the first
        // differing byte is.
        return Arrays.constantTimeAreEqual(a, b);
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyBytes(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    public static byte[] concat(byte[] a, byte[] b, byte[] c) {
        return Arrays.concatenate(a, b, c);
    }

    public static byte[] concatBytes(byte[] a, byte[] b, byte[] c) {
        return Arrays.concatenate(a, b, c);
    }

    public static byte[] prepend(byte b, byte[] data) {
        // The arguments are swapped relative to Arrays.prepend, so the byte comes first here and
        // ends up at index 0 of the result.
        return Arrays.prepend(data, b);
    }

    /** BcUtil.isX25519. */
    public static boolean isSupportedCurve(ASN1ObjectIdentifier curve) {
        return curve.equals(CryptlibObjectIdentifiers.curvey25519) || curve.equals(EdECObjectIdentifiers.id_X25519);
    }

    /** BcUtil.getSecret; callers pass agreement objects of several types, so it is cast here. */
    public static byte[] agree(Object agreement, AsymmetricKeyParameter privateKey, AsymmetricKeyParameter publicKey) {
        // An agreement object that is not a RawAgreement fails here with ClassCastException.
        RawAgreement raw = (RawAgreement) agreement;
        raw.init(privateKey);
        // The buffer matches the agreement's output size, so calculateAgreement fills it from
        // offset 0 to the end; init above must run first to bind the private key.
        byte[] secret = new byte[raw.getAgreementSize()];
        raw.calculateAgreement(publicKey, secret, 0);
        return secret;
    }

    /** BcUtil.getSecret. */
    public static byte[] ecdhSharedSecret(Object agreement, AsymmetricKeyParameter privateKey, AsymmetricKeyParameter publicKey) {
        return agree(agreement, privateKey, publicKey);
    }

    /** BcUtil.createStreamCipher: CFB with a zero IV for integrity-protected data, OpenPGP CFB otherwise. */
    public static BufferedBlockCipher keyParamsOf(boolean forEncryption, BlockCipher engine, boolean withIntegrityPacket, byte[] key) {
        KeyParameter keyParameter = new KeyParameter(key);
        if (withIntegrityPacket) {
            // The CFB width is given in bits, as block size times 8, so a 16-byte block gives
            // 128-bit CFB; the IV on the next line is a block-sized array of zeros.
            BufferedBlockCipher c = new DefaultBufferedBlockCipher(CFBBlockCipher.newInstance(engine, engine.getBlockSize() * 8));
            c.init(forEncryption, new ParametersWithIV(keyParameter, new byte[engine.getBlockSize()]));
            return c;
        }
        // OpenPGP CFB is initialized with the key alone, with no IV parameter.
        BufferedBlockCipher c = new DefaultBufferedBlockCipher(new OpenPGPCFBBlockCipher(engine));
        c.init(forEncryption, keyParameter);
        return c;
    }

    /** BcUtil.processBufferedBlockCipher. */
    public static byte[] process(boolean forEncryption, BlockCipher engine, byte[] key, byte[] iv, byte[] msg, int msgOff, int msgLen) throws InvalidCipherTextException {
        BufferedBlockCipher cipher = BcUtil.createSymmetricKeyWrapper(forEncryption, engine, key, iv);
        byte[] out = new byte[msgLen];
        // out holds msgLen bytes: processBytes writes the first len of them, and doFinal writes
        // the rest starting at offset len.
        int len = cipher.processBytes(msg, msgOff, msgLen, out, 0);
        cipher.doFinal(out, len);
        return out;
    }
}
