/*
 * How remote content (images and other resources on the web) in a message is treated: asked for
 * each message, always loaded, or never loaded.
 */
package unnamed

enum class ConfirmMode {
    ASK,
    ALWAYS,
    NEVER,
}
