/*
 * Binds values to numbered statement parameters; bindBlob alone takes the value before the index.
 */
package unnamed;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
	void bindString(int index, String value);

	void bindNull(int index);

	void bindDouble(int index, double value);

	void bindLong(int index, long value);

	void bindBlob(byte[] value, int index);
}
