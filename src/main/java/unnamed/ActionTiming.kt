/*
 * When an opened message is marked read: at once, after it has been shown for a moment, or never
 * (the user marks it).
 */
package unnamed

enum class ActionTiming {
    IMMEDIATELY,
    DELAYED,
    NEVER,
}
