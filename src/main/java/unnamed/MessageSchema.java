/*
 * How a protobuf message type is measured and written (protobuf-lite's Schema).
 */
package unnamed;

public interface MessageSchema {
    int getSerializedSize(Message1 message);

    void writeTo(Message1 message, Object writer);
}
