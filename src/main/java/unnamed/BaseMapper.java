/*
 * Navigation argument type for a list (androidx.navigation's CollectionNavType), under the name
 * the app's copies extend.
 */
package unnamed;

import androidx.navigation.CollectionNavType;

public abstract class BaseMapper extends CollectionNavType {
    public BaseMapper(boolean nullable) {
        super(nullable);
    }
}
