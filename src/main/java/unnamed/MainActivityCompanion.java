/*
 * MainActivity's companion object (MainActivity.Companion); it holds nothing of its own.
 */
package unnamed;

public final class MainActivityCompanion {
}
