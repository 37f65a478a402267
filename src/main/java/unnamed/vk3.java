/*
 * One component of a text context menu: an item, a separator or a text classification action.
 */
package unnamed;

public abstract class vk3 {
}
