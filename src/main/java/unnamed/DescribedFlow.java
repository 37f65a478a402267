/*
 * A cold flow that also carries a descriptor of what it emits.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface DescribedFlow extends Flow {
    Object descriptor();
}
