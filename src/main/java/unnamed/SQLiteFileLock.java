/*
 * Serializes access in two layers: a Lock for threads in this process and, when asked, an
 * exclusive lock on a file. A caller must always pair lock with unlock on the same object, whether
 * or not the file lock was obtained.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;

public final class SQLiteFileLock {
    public static final HashMap locks = new HashMap<>();
    public boolean reentrant;
    public File lockFile;
    public Lock threadLock;
    public FileChannel fileChannel;

    /**
     * The thread lock is taken first and stays held even when the file lock fails. Such a failure
     * is only logged, so a caller cannot tell from this method whether the file lock was obtained.
     */
    public final void lock(boolean processLock) {
        this.threadLock.lock();
        if (processLock) {
            File lockFile = this.lockFile;
            try {
                if (lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(lockFile).getChannel();
                // FileChannel.lock blocks until no other holder has the file locked.
                try {
                    channel.lock();
                } catch (IOException lockError) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                    throw lockError;
                }
                this.fileChannel = channel;
                return;
            } catch (IOException e) {
                this.fileChannel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }
        }
    }

    public final void unlock() {
        try {
            FileChannel fileChannel = this.fileChannel;
            if (fileChannel != null) {
                // Closing the channel also releases the file lock it holds, so no separate release
                // call is needed.
                fileChannel.close();
            }
        } catch (IOException ignored) {
        }
        // Runs even when closing fails, so the thread lock is always released.
        this.threadLock.unlock();
    }
}
