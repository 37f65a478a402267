/*
 * A source of one setting value, read when it is shown.
 */
package unnamed;

public interface SettingValue {
    Object current();
}
