/*
 * Input of a filtered traversal step: the value the step starts from.
 */
package unnamed;

public final class ii3 {
    public final Object value;

    public ii3(Object value) {
        this.value = value;
    }
}
