/*
 * Static entry points into system-property readers: BouncyCastle's Properties.isOverrideSetTo and
 * kotlinx.coroutines' systemProp, under the names the callers use.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

import org.bouncycastle.util.Properties;

public final class SystemProps {
    private SystemProps() {
    }

    public static boolean getBoolean(String propertyName, boolean value) {
        return Properties.isOverrideSetTo(propertyName, value);
    }

    // systemProp(name, default) with minValue and maxValue left at their defaults (1 and
    // Int.MAX_VALUE); mask is the caller's default-argument mask (12 marks those two).
    public static int readInt(int defaultValue, int mask, String propertyName) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, 1, Integer.MAX_VALUE);
    }
}
