/*
 * A handler run when a cancellable continuation is cancelled (kotlinx.coroutines' CancelHandler),
 * under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;

public interface CompletionHandler extends CancelHandler {
}
