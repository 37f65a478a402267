/*
 * The outcome of checking one OpenPGP signature: it verifies, it does not, or the signer's key is
 * not known.
 */
package unnamed;

public enum VerifyStatus {
    VALID,
    BAD,
    UNKNOWN_KEY
}
