/*
 * Creates a helper's real delegate on first use; kind 2 builds the framework SQLite helper from a
 * FrameworkDbHelper's settings.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import kotlin.jvm.functions.Function0;

public final class DelegateInit implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public DelegateInit(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default: {
                FrameworkDbHelper helper = (FrameworkDbHelper) this.owner;
                return new FrameworkSQLiteOpenHelper(helper.context, helper.name, helper.callback,
                        helper.useNoBackupDirectory, helper.allowDataLossOnRecovery);
            }
        }
    }
}
