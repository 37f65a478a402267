/*
 * A List that also returns a List through getItems.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {

    List getItems();

}
