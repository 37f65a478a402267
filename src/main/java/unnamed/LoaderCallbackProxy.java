/*
 * Passes a metadata load's outcome on to callback, then shuts down the executor the load ran on
 * (it was made for this one load).
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallbackProxy extends EmojiCompat.MetadataRepoLoaderCallback {
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public ThreadPoolExecutor executor;

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
