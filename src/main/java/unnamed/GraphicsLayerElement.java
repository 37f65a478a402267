/*
 * Describes a graphics layer by scale, translation, clip, origin, shape and two callback blocks,
 * and turns that description into a GraphicsLayerModifierNode. create builds a fresh node from a
 * snapshot of the fields. update copies the fields into an existing node, releases the node's
 * layer when a property it depends on has changed, and then always calls updateLayer. equals and
 * hashCode cover the same nine fields.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerElement extends AbstractSet {
    public float scaleX;
    public Function1 startBlock;
    public Function1 endBlock;
    public boolean clip;
    public long transformOrigin;
    public float translationX;
    public boolean renderInBackground;
    public float translationY;
    public Shape shape;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GraphicsLayerElement)) {
            return false;
        } else {
            GraphicsLayerElement element = (GraphicsLayerElement) other;
            // Callback blocks are compared by reference, so two distinct lambda objects never
            // match even when they behave alike. Translations use approximate float equality.
            return this.startBlock == element.startBlock
                && this.scaleX == element.scaleX
                && this.clip == element.clip
                && this.transformOrigin == element.transformOrigin
                && FloatUtils.approxEqual(this.translationX, element.translationX)
                && FloatUtils.approxEqual(this.translationY, element.translationY)
                && this.renderInBackground == element.renderInBackground
                && this.endBlock == element.endBlock
                && ObjectUtils.areEqual(this.shape, element.shape);
        }
    }

    @Override
    public final Iterator2 create() {
        Function1 startBlock = this.startBlock;
        float scaleX = this.scaleX;
        boolean clip = this.clip;
        long transformOrigin = this.transformOrigin;
        float translationX = this.translationX;
        float translationY = this.translationY;
        boolean renderInBackground = this.renderInBackground;
        Function1 endBlock = this.endBlock;
        Shape shape = this.shape;
        
        // Each node gets its own new colorHolder, and its size field starts at a fixed packed
        // constant.
        GraphicsLayerModifierNode node = new GraphicsLayerModifierNode();
        node.startBlock = startBlock;
        node.endBlock = endBlock;
        node.scaleX = scaleX;
        node.clip = clip;
        node.transformOrigin = transformOrigin;
        node.translationX = translationX;
        node.translationY = translationY;
        node.renderInBackground = renderInBackground;
        node.shape = shape;
        node.colorHolder = new ChannelHolder(null, SecureMailUtils.STATE_POLICY);
        node.size = 9205357640488583168L;
        
        // Orders the field writes above before any later store that hands the node to other code.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(Iterator2 iterator2) {
        GraphicsLayerModifierNode node = (GraphicsLayerModifierNode) iterator2;
        Function1 startBlock = this.startBlock;
        float scaleX = this.scaleX;
        boolean clip = this.clip;
        long transformOrigin = this.transformOrigin;
        float translationX = this.translationX;
        float translationY = this.translationY;
        boolean renderInBackground = this.renderInBackground;
        Function1 endBlock = this.endBlock;
        Shape shape = this.shape;
        
        // Old values are read before the new ones overwrite them, so the comparison below can spot
        // changes.
        float oldScaleX = node.scaleX;
        long oldTransformOrigin = node.transformOrigin;
        float oldTranslationX = node.translationX;
        boolean oldClip = node.clip;
        float oldTranslationY = node.translationY;
        boolean oldRenderInBackground = node.renderInBackground;
        Shape oldShape = node.shape;
        View oldView = node.view;
        Density oldDensity = node.layerDensity;
        
        node.startBlock = startBlock;
        node.scaleX = scaleX;
        node.clip = clip;
        node.transformOrigin = transformOrigin;
        node.translationX = translationX;
        node.translationY = translationY;
        node.renderInBackground = renderInBackground;
        node.endBlock = endBlock;
        node.shape = shape;
        
        View view = Preconditions2.requireView(node);
        // Density is read through NodeUtils.nodeOf and compared against the density the node
        // stored earlier.
        Density currentDensity = NodeUtils.nodeOf(node).layerDensity;
        
        // Nothing is released when no layer exists yet. Otherwise any change to origin,
        // translation, clip, background rendering, shape, view or density releases the layer
        // before updateLayer runs.
        if (node.layer != null) {
            if ((!Float.isNaN(scaleX) || !Float.isNaN(oldScaleX)) && scaleX != oldScaleX) {
                shape.getClass();
            }
            
            if (transformOrigin != oldTransformOrigin
                || !FloatUtils.approxEqual(translationX, oldTranslationX)
                || !FloatUtils.approxEqual(translationY, oldTranslationY)
                || clip != oldClip
                || renderInBackground != oldRenderInBackground
                || !ObjectUtils.areEqual(shape, oldShape)
                || !view.equals(oldView)
                || !ObjectUtils.areEqual(currentDensity, oldDensity)) {
                node.releaseLayer();
            }
        }
        node.updateLayer();
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared. startBlock and shape must be non-null here, while a null endBlock
        // hashes as 0.
        int result = this.startBlock.hashCode() * 961;
        result = HashUtils.combineLong(HashUtils.combineBoolean(PathBuilderFactory.combineFloat(this.scaleX, result, 31), 31, this.clip), 31, this.transformOrigin);
        result = PathBuilderFactory.combineFloat(this.translationX, result, 31);
        result = HashUtils.combineBoolean(PathBuilderFactory.combineFloat(this.translationY, result, 31), 31, this.renderInBackground);
        
        Function1 endBlock = this.endBlock;
        int endBlockHash = endBlock != null ? endBlock.hashCode() : 0;
        
        return (result + endBlockHash) * 31 + this.shape.hashCode();
    }
}
