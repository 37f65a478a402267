/*
 * Writes encoded values into a ByteArrayOutputStream and converts every one to DER form before
 * encoding, whether it arrives alone, in an array or as an element. Elements are first turned into
 * values with toValue. self returns this writer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class ByteArrayWriter extends EncodingWriter {
	public ByteArrayWriter(ByteArrayOutputStream out) {
		super(out);
	}

	@Override
	public final ByteArrayWriter self() {
		return this;
	}

	@Override
	public void writeObject(EncodedValue o) {
		o.toDerForm().encode(this, true);
	}

	@Override
	public void writeObjects(EncodedValue[] objs) {
		for (EncodedValue obj : objs) {
			obj.toDerForm().encode(this, true);
		}
	}

	@Override
	public void writeElements(EncodableItem[] elements) {
		for (EncodableItem element : elements) {
			element.toValue().toDerForm().encode(this, true);
		}
	}
}
