/*
 * Reads setting values for display.
 */
package unnamed;

public final class SettingsValues {
    private SettingsValues() {
    }

    public static Object currentValue(SettingsState state) {
        return state.currentValue();
    }
}
