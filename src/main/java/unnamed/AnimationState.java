/*
 * Holds the animation state of one item. updateAnimation either starts the item's appearance
 * animation or replays its current one. reset clears every active flag, launching a coroutine for
 * each flag it clears, then returns the animation layer to its pool and drops the stored
 * positions.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlinx.coroutines.CoroutineScope;

public final class AnimationState {
    public MutableState progressState;
    public MutableState expandedState;
    public MutableState visibleState;
    public MutableState enabledState;
    public MutableState pressedState;
    public FiniteAnimationSpec anchorPosition;
    public FiniteAnimationSpec endPosition;
    public FiniteAnimationSpec startPosition;
    public GraphicsLayer animatable;
    public GraphicsContext animationSpec;
    public Animatable startAnchor;
    public Animatable endAnchor;
    public long lastTime;
    public long elapsedTime;
    public long startTime;
    public boolean dismissed;
    public CoroutineScope scope;
    public SwitchTask job;

    public final void updateAnimation() {
        CoroutineScope scope = this.scope;
        GraphicsLayer animatable = this.animatable;
        FiniteAnimationSpec start = this.startPosition;
        // The first appearance needs visibleState false plus a start position and a layer. The
        // layer's fraction starts at 0 only when enabledState is false, and the early return stops
        // the second branch from also running.
        if(!((Boolean)this.visibleState.getValue()).booleanValue() && start != null && animatable != null) {
            this.visibleState.setValue(Boolean.valueOf(true));
            boolean visible = this.isVisible();
            boolean wasHidden = !visible;
            if(!visible) {
                animatable.setAlpha(0f);
            }

            ListUtils.launch(scope, null, null, new ExpandCoroutine(wasHidden, this, start, animatable, null), 3);
            return;
        }

        // When the item is already enabled, the layer is shown fully at fraction 1 and
        // AnimationCoroutine is launched with mode 0.
        if(this.isVisible()) {
            if(animatable != null) {
                animatable.setAlpha(1f);
            }

            ListUtils.launch(scope, null, null, new AnimationCoroutine(this, null, (byte) 0), 3);
        }
    }

    /**
     * Reads enabledState, not visibleState.
     */
    public final boolean isVisible() {
        return ((Boolean)this.enabledState.getValue()).booleanValue();
    }

    public final void reset() {
        MutableState visibleState = this.visibleState;
        CoroutineScope scope = this.scope;
        // Each flag is set to false before its coroutine is launched, and only flags that are
        // currently true launch one, so calling reset twice launches nothing the second time.
        if(((Boolean)this.expandedState.getValue()).booleanValue()) {
            this.expandedState.setValue(Boolean.valueOf(false));
            ListUtils.launch(scope, null, null, new AnimationCoroutine(this, null, (byte) 2), 3);
        }

        if(((Boolean)visibleState.getValue()).booleanValue()) {
            visibleState.setValue(Boolean.valueOf(false));
            ListUtils.launch(scope, null, null, new AnimationCoroutine(this, null, (byte) 3), 3);
        }

        if(this.isVisible()) {
            this.enabledState.setValue(Boolean.valueOf(false));
            ListUtils.launch(scope, null, null, new AnimationCoroutine(this, null, (byte) 4), 3);
        }

        this.dismissed = false;
        this.progressState.setValue(PackedOffset.of(0L));
        // Marker for an offset that has not been set
        this.startTime = 0x7FFFFFFF7FFFFFFFL;
        GraphicsLayer animatable = this.animatable;
        // The layer goes back to animationSpec only when both the layer and the pool exist. The
        // reference is dropped in every case.
        if(animatable != null) {
            GraphicsContext spec = this.animationSpec;
            if(spec != null) {
                spec.releaseGraphicsLayer(animatable);
            }
        }

        this.animatable = null;
        this.startPosition = null;
        this.anchorPosition = null;
        this.endPosition = null;
    }
}
