/*
 * Hands a retrieved typeface to a font request's callback (kind 0), on the executor the request
 * was made with.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class CallbackTask implements Runnable {
    public final byte kind;
    public FontsContractCompat.FontRequestCallback target;
    public Object payload;

    public CallbackTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        target.onTypefaceRetrieved((Typeface) payload);
    }
}
