/*
 * The two keys DispatchFunction's kinds 12 and 14 hand to a Reflector. Their library meaning is
 * not identified; they are distinct marker keys named after the fields the code reads.
 */
package unnamed;

public final class PropertyNames {
    private PropertyNames() {
    }

    public static final Object propertyX = "propertyX";
    public static final Object propertyY = "propertyY";
}
