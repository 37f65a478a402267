/*
 * An editable setting shown in two text fields: the value in use and, through defaults, the value
 * it falls back to. Implementations supply both.
 */
package unnamed;

public abstract class SettingsState {
    public SettingValue defaults;

    /** The value in use now. */
    public abstract Object currentValue();
}
