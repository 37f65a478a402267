/*
 * What the app is doing as the shell shows it; IDLE once it is unlocked and waiting for the user.
 */
package unnamed

enum class UiState {
    IDLE,
}
