/*
 * Pending bring-into-view requests of a ScrollContainerNode, oldest first.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class RequestQueue {
    public final MutableVector requests = new MutableVector(new ViewRequest[16], 0);
}
