/*
 * Mutable holder whose public field carries one Android Context.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
   public Context context;
}
