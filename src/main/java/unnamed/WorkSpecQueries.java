/*
 * The work-spec queries of a WorkManager database (what Room's generated WorkSpecDao holds):
 * database is the WorkDatabase they run on.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecQueries {
    public final WorkDatabase database;

    public WorkSpecQueries(WorkDatabase database) {
        this.database = database;
    }
}
