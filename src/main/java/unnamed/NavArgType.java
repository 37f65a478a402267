/*
 * A navigation argument type (androidx.navigation's NavType) whose value is read as get(key,
 * bundle), the argument order the app's copies write. An object type has no text form, so
 * parseValue refuses as the library's Parcelable and Serializable types do.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavType;

public abstract class NavArgType extends NavType<Object> {
    public NavArgType(boolean nullable) {
        super(nullable);
    }

    public abstract Object get(String key, Bundle bundle);

    @Override
    public Object get(Bundle bundle, String key) {
        return get(key, bundle);
    }

    @Override
    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }
}
