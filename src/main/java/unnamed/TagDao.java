/*
 * Stores work spec tags in WorkManager's worktag table.
 */
package unnamed;

public interface TagDao {
    void insert(WorkTagEntity tag);
}
