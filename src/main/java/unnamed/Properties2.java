/*
 * The owner of delegated properties that SyntheticPropertyRef refers to; properties is their
 * reference array, which DispatchFunction's kinds 12 and 14 load before reading a property
 * through a Reflector. No reference is registered in the build yet, so it is empty.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class Properties2 {
    private Properties2() {
    }

    public static final KProperty[] properties = new KProperty[0];
}
