/*
 * The description a NodeRef is created from.
 */
package unnamed;

public interface NodeSpec {
}
