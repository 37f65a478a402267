/*
 * Tells a font request's callback that the request failed, with the reason.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;

public final class FailureTask implements Runnable {
    public FontsContractCompat.FontRequestCallback target;
    public int reason;

    @Override
    public void run() {
        target.onTypefaceRequestFailed(reason);
    }
}
