/*
 * The part of DataStore's store (DataStoreImpl, library-internal) that its read-version lambda
 * ConditionalIntProducer calls: the store's inter-process coordinator, whose version it reads.
 */
package unnamed

import androidx.datastore.core.InterProcessCoordinator

interface ValueProvider {
    fun source(): InterProcessCoordinator
}
