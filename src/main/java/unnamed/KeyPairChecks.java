/*
 * Checks that a generated key pair's public and private halves belong together before they are
 * put into a key ring.
 */
package unnamed;

public final class KeyPairChecks {
    private KeyPairChecks() {
    }

    public static void check(TaggedHolder pair) {
        SignatureEntries publicKey = (SignatureEntries) pair.payload;
        SyncEntry privateKey = (SyncEntry) pair.aux;
        if (publicKey == null || privateKey == null) {
            throw new IllegalArgumentException("key pair is incomplete");
        }
        if (publicKey.keyInfo.keyId != privateKey.timestamp) {
            throw new IllegalArgumentException("public and private key ids don't match");
        }
    }
}
