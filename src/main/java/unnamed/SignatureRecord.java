/*
 * A signature as a key ring holds it (certifications, bindings, revocations).
 */
package unnamed;

public final class SignatureRecord extends PgpSignature {
    public SignatureRecord(SignaturePacket packet, Object trust) {
        super(packet, trust);
    }
}
