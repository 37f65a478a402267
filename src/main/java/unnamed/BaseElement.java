/*
 * Library-internal base the app's copies extend: an element built from one int value.
 */
package unnamed;

public abstract class BaseElement {
    public final int value;

    public BaseElement(int value) {
        this.value = value;
    }
}
