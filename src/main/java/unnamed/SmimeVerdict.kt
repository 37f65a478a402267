/*
 * The outcome of checking an S/MIME signature: good, bad (content or signature does not match),
 * signed in a way the app cannot check, or no certificate to check it with.
 */
package unnamed

enum class SmimeVerdict {
    GOOD,
    BAD,
    UNSUPPORTED,
    UNKNOWN_SIGNER,
}
