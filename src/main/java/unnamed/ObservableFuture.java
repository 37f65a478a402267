/*
 * A future whose completion can be listened to (Guava's ListenableFuture), under the name the
 * app's copies of the await helpers use.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ObservableFuture extends ListenableFuture {
}
