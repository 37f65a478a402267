/*
 * Mutable holder for a label, range bounds, an enabled flag and a retry count.
 */
package unnamed;

public final class ParamHolder {

    public String label;

    public int minValue;

    public int maxValue;

    public boolean enabled;

    public int retryCount;
}
