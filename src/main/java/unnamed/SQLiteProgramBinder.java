/*
 * Forwards each bind call and close to the wrapped SQLiteProgram, which must be set before use.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramBinder implements StatementBinder {
    public SQLiteProgram statement;

    @Override
    public final void bindBlob(byte[] value, int index) {
        // bindBlob takes the value first, and the order is swapped for SQLiteProgram.bindBlob.
        this.statement.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.statement.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.statement.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        // getClass throws NullPointerException on a null value before anything is bound.
        value.getClass();
        this.statement.bindString(index, value);
    }

    @Override
    public final void close() {
        this.statement.close();
    }
}
