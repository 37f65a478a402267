/*
 * Draws a layout node through a layer. It builds a layer from the draw scope, renders it with a
 * recording callback, and then registers it with the LayerRegistry read from the node's
 * composition locals.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LayerRenderer implements Renderer {
    public LayoutNode layoutNode;
    public RenderScope renderScope;

    @Override
    public final void draw(ObservableStateNode drawScope) {
        LayoutNode layoutNode = this.layoutNode;
        CallbackLambda recordCallback = new CallbackLambda((byte) 3);
        recordCallback.receiver = this;
        // The fence orders the write of the receiver field before the callback object is passed
        // on.
        VarHandle.storeStoreFence();
        float scale = LayoutUtils.nodeScale(layoutNode);
        boolean hasSemantics = layoutNode.semanticsConfiguration != null;
        LayerRegistry container = (LayerRegistry) NodeLocals.read(layoutNode, CompositionKeys.layerRegistry);
        // When no layer is created, nothing is rendered or attached.
        Layer layer = ExceptionText.createLayer(drawScope, layoutNode, scale, layoutNode.placedChildren, layoutNode.remeasurePending);
        if (layer != null) {
            layer.setFlag(hasSemantics);
            // Flips the sign bits of both packed coordinates
            long topLeft = layoutNode.remeasurePending ^ 0x8000000080000000L;
            // The size comes from the same scale that the layer was created with, applied to the
            // draw context's size.
            long measuredSize = SizeUtils.computeSize(scale, drawScope.context.size());
            ActionLambda drawAction = new ActionLambda((byte) 11);
            drawAction.receiver = recordCallback;
            drawAction.argument = layer;
            // As above, the fence makes the receiver and argument writes ordered before drawAction
            // is handed to renderLayer.
            VarHandle.storeStoreFence();
            ExceptionText.renderLayer(drawScope, topLeft, measuredSize, hasSemantics, drawAction);
            // The layer is attached only after it has been rendered.
            container.attach(layer);
        }
    }
}
