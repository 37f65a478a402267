/*
 * Library-internal walk state the app's copies extend (kotlin.io's FileTreeWalk WalkState): the
 * directory being walked and the next file it gives, or null when it has no more.
 */
package unnamed;

import java.io.File;

public abstract class ScopeNode {
    public File root;

    public abstract File nextFile();
}
