/*
 * The kinds of key the app generates: an Ed25519 signing key with a Curve25519 encryption subkey,
 * or a 4096-bit RSA key with an RSA subkey.
 */
package unnamed;

public enum KeyAlgorithm {
    CURVE25519,
    RSA_4096
}
