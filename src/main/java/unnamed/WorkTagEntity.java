/*
 * A row of WorkManager's worktag table: a tag of a work spec.
 */
package unnamed;

public final class WorkTagEntity {
    public String tag;
    public String workSpecId;
}
