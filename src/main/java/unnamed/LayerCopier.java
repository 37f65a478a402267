/*
 * Copies up to three layers into the Node it is given. The first layer is copied from index 0 over
 * firstLength; the second and third are copied from their own start and length, but only when
 * non-null. The fields must be set before invoke, and the result is always Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LayerCopier implements Function1 {
    public Layer first;
    public int firstLength;
    public Layer second;
    public int secondStart;
    public int secondLength;
    public Layer third;
    public int thirdStart;
    public int thirdLength;

    @Override
    public final Object invoke(Object obj) {
        Layer layer = this.first;
        int length = this.firstLength;
        Layer layer2 = this.second;
        int start = this.secondStart;
        int length2 = this.secondLength;
        Layer layer3 = this.third;
        int start2 = this.thirdStart;
        int length3 = this.thirdLength;
        Node node = (Node) obj;
        // The first layer is copied unconditionally, so first must not be null.
        Node.copyInto(node, layer, 0, length);
        if (layer2 != null) {
            Node.copyInto(node, layer2, start, length2);
        }
        if (layer3 != null) {
            Node.copyInto(node, layer3, start2, length3);
        }
        return Unit.INSTANCE;
    }
}
