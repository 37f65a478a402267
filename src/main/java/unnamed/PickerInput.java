/*
 * What a file picker is launched with: route is the launcher's input (the document types).
 */
package unnamed;

public final class PickerInput {
    public final Object route;

    public PickerInput(Object route) {
        this.route = route;
    }
}
