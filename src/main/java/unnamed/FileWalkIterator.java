/*
 * Walks a root directory one level deep: the root first, then each direct child in the order
 * listFiles returns, and null once nothing is left.
 */
package unnamed;

import java.io.File;

public final class FileWalkIterator extends ScopeBase {
    public boolean rootVisited;
    public File[] files;
    public int index;

    // Returns the root first, then its direct children one by one
    @Override
    public final File nextFile() {
        File root = this.root;
        if (!this.rootVisited) {
            this.rootVisited = true;
            return root;
        }
        File[] fileArr = this.files;
        // Once the cached listing has been used up, every later call returns null without listing
        // again.
        if (fileArr != null && this.index >= fileArr.length) {
            return null;
        }
        if (fileArr == null) {
            // The directory is listed once, on the second call. A null listing, such as when the
            // root is not a directory, or an empty one ends the walk at once.
            fileArr = root.listFiles();
            this.files = fileArr;
            if (fileArr == null || fileArr.length == 0) {
                return null;
            }
        }
        return fileArr[this.index++];
    }
}
