/*
 * A single-method contract that turns a ResolveRequest into a ResolveResult.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface Resolver2 {
    SupportSQLiteOpenHelper resolve(SupportSQLiteOpenHelper.Configuration request);
}
