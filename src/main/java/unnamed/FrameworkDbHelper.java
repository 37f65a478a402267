/*
 * A SupportSQLiteOpenHelper whose settings are filled in field by field; the framework helper it
 * stands for is created on first use through delegate (a DelegateInit of kind 2) and does the work.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.Lazy;

public final class FrameworkDbHelper implements SupportSQLiteOpenHelper {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
    public Lazy delegate;

    private SupportSQLiteOpenHelper helper() {
        return (SupportSQLiteOpenHelper) this.delegate.getValue();
    }

    @Override
    public String getDatabaseName() {
        return this.name;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper().setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper().getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper().getReadableDatabase();
    }

    @Override
    public void close() {
        // Nothing was opened while the delegate was never created.
        if (this.delegate.isInitialized()) {
            helper().close();
        }
    }
}
