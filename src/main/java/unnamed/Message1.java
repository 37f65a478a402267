/*
 * A protobuf message whose size a schema computes.
 */
package unnamed;

public interface Message1 {
    int getSerializedSize(MessageSchema schema);
}
