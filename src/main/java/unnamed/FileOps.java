/*
 * Static entry points into Kotlin's java.io.File extensions (read/write text and bytes, recursive
 * delete, tree walk), under the names the callers use.
 */
package unnamed;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileOps {
    private FileOps() {
    }

    public static String readTextOf(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void writeTextOf(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static byte[] readBytesOf(File file) {
        return FilesKt.readBytes(file);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static FileTreeWalk walk(File start, FileWalkDirection direction) {
        return FilesKt.walk(start, direction);
    }
}
