/*
 * The separator between groups of a text context menu.
 */
package unnamed;

public final class hl3 extends vk3 {
    public static final hl3 INSTANCE = new hl3();
}
