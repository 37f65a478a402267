/*
 * Public key parameters of a key packet. fromBc turns BouncyCastle's public BCPGKey objects into
 * the app's classes.
 */
package unnamed;

import org.bouncycastle.bcpg.DSAPublicBCPGKey;
import org.bouncycastle.bcpg.ECDHPublicBCPGKey;
import org.bouncycastle.bcpg.ECDSAPublicBCPGKey;
import org.bouncycastle.bcpg.EdDSAPublicBCPGKey;
import org.bouncycastle.bcpg.Ed25519PublicBCPGKey;
import org.bouncycastle.bcpg.Ed448PublicBCPGKey;
import org.bouncycastle.bcpg.ElGamalPublicBCPGKey;
import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.RSAPublicBCPGKey;
import org.bouncycastle.bcpg.X25519PublicBCPGKey;
import org.bouncycastle.bcpg.X448PublicBCPGKey;

public abstract class PublicKeyMaterial extends PgpKeyMaterial {
    /**
     * A null key or any other key class fails every instanceof check and ends in the
     * IllegalArgumentException at the bottom.
     */
    public static PublicKeyMaterial fromBc(BCPGKey key) {
        if (key instanceof RSAPublicBCPGKey) {
            RSAPublicBCPGKey k = (RSAPublicBCPGKey) key;
            RsaPublicParams p = new RsaPublicParams();
            // Big integers are wrapped in BigIntHolder; the RSA result carries only the modulus
            // and the public exponent.
            p.modulus = new BigIntHolder(k.getModulus());
            p.exponent = new BigIntHolder(k.getPublicExponent());
            return p;
        }
        if (key instanceof DSAPublicBCPGKey) {
            DSAPublicBCPGKey k = (DSAPublicBCPGKey) key;
            DsaPublicParams p = new DsaPublicParams();
            // DSA keeps all four values: p, q, g and y.
            p.prime = new BigIntHolder(k.getP());
            p.subgroupOrder = new BigIntHolder(k.getQ());
            p.generator = new BigIntHolder(k.getG());
            p.publicValue = new BigIntHolder(k.getY());
            return p;
        }
        if (key instanceof ElGamalPublicBCPGKey) {
            ElGamalPublicBCPGKey k = (ElGamalPublicBCPGKey) key;
            ElGamalPublicParams p = new ElGamalPublicParams();
            // ElGamal has no subgroup order, so only p, g and y are copied.
            p.prime = new BigIntHolder(k.getP());
            p.generator = new BigIntHolder(k.getG());
            p.publicValue = new BigIntHolder(k.getY());
            return p;
        }
        if (key instanceof ECDHPublicBCPGKey) {
            ECDHPublicBCPGKey k = (ECDHPublicBCPGKey) key;
            // Besides curve and point, ECDH carries the KDF's hash and symmetric algorithm ids;
            // kdfVersion is copied from the packet's reserved field.
            EcdhPublicParams p = new EcdhPublicParams(k.getCurveOID(), k.getEncodedPoint(), k.getHashAlgorithm(), k.getSymmetricKeyAlgorithm());
            p.kdfVersion = k.getReserved();
            return p;
        }
        if (key instanceof ECDSAPublicBCPGKey) {
            ECDSAPublicBCPGKey k = (ECDSAPublicBCPGKey) key;
            return new EcdsaPublicParams(k.getCurveOID(), k.getEncodedPoint());
        }
        // EdDSA given by curve OID and encoded point maps to the legacy class, kept apart from the
        // raw-byte Ed25519 and Ed448 keys below.
        if (key instanceof EdDSAPublicBCPGKey) {
            EdDSAPublicBCPGKey k = (EdDSAPublicBCPGKey) key;
            return new LegacyEdDsaPublicParams(k.getCurveOID(), k.getEncodedPoint());
        }
        if (key instanceof X25519PublicBCPGKey) {
            byte[] raw = ((X25519PublicBCPGKey) key).getKey();
            // The raw key bytes are passed together with their length, as read from the packet.
            return new X25519PublicParams(raw, raw.length);
        }
        if (key instanceof X448PublicBCPGKey) {
            byte[] raw = ((X448PublicBCPGKey) key).getKey();
            return new X448PublicParams(raw, raw.length);
        }
        if (key instanceof Ed25519PublicBCPGKey) {
            byte[] raw = ((Ed25519PublicBCPGKey) key).getKey();
            return new Ed25519PublicParams(raw, raw.length);
        }
        if (key instanceof Ed448PublicBCPGKey) {
            byte[] raw = ((Ed448PublicBCPGKey) key).getKey();
            return new Ed448PublicParams(raw, raw.length);
        }
        throw new IllegalArgumentException("unknown public key material: " + key);
    }
}
