/*
 * Mutable pair of slots holding a primary MailCommand and a secondary UiComponents reference.
 */
package unnamed;

public final class StateSlots {
    public MailCommand primary;
    public UiComponents secondary;
}
