/*
 * What a message view shows about a signature.
 */
package unnamed;

public abstract class SignatureInfo {
}
