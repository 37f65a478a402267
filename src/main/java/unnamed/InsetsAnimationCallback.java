/*
 * Keeps an owner's stable and animated insets in step with window insets animations. applyInsets
 * always records the latest insets and updates stableInsets, but it updates animatedInsets only
 * when no animation has deferred it. onStart sets both flags and onProgress clears
 * animationRunning. onPrepare or run then resets the flags and applies the pending insets. A
 * consumed owner makes the callbacks return CONSUMED.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

import java.util.List;

public final class InsetsAnimationCallback extends InsetsCallback implements Runnable, ViewInsetsListener, View.OnAttachStateChangeListener {
   public InsetsHost owner;
   /**
    * Set by onStart and cleared by onProgress, onPrepare and run; run acts only while this flag is
    * still set.
    */
   public boolean animationRunning;
   public boolean insetsDeferred;
   /**
    * The last insets seen by applyInsets, cleared once onPrepare or run has handled them.
    */
   public InsetsCompat pendingInsets;

   @Override
   public final InsetsCompat applyInsets(InsetsCompat insets) {
      this.pendingInsets = insets;
      InsetsHost owner = this.owner;
      owner.stableInsets.setValue(ComposeKt.toIntRect(insets.impl.get(8)));
      if (!this.animationRunning && !this.insetsDeferred) {
         owner.animatedInsets.setValue(ComposeKt.toIntRect(insets.impl.get(8)));
         InsetsHost.updateInsets(owner, insets);
      }

      if (owner.consumed) {
         insets = InsetsCompat.CONSUMED;
      }

      return insets;
   }

   @Override
   public final void onPrepare(InsetsAnimation animation) {
      InsetsHost owner = this.owner;
      this.animationRunning = false;
      this.insetsDeferred = false;
      InsetsCompat insets = this.pendingInsets;
      // With a zero duration the stored insets are dropped without being applied, because both
      // flags were already reset above.
      if (((WindowInsetsAnimation)animation.impl.animation).getDurationMillis() > 0L && insets != null) {
         owner.animatedInsets.setValue(ComposeKt.toIntRect(insets.impl.get(8)));
         owner.stableInsets.setValue(ComposeKt.toIntRect(insets.impl.get(8)));
         InsetsHost.updateInsets(owner, insets);
      }

      this.pendingInsets = null;
   }

   @Override
   public final void onStart(InsetsAnimation animation) {
      this.animationRunning = true;
      this.insetsDeferred = true;
   }

   @Override
   public final InsetsCompat onApplyInsets(InsetsCompat insets, List runningAnimations) {
      InsetsHost owner = this.owner;
      InsetsHost.updateInsets(owner, insets);
      if (owner.consumed) {
         insets = InsetsCompat.CONSUMED;
      }

      return insets;
   }

   @Override
   public final ViewInsetsResult onProgress(InsetsAnimation animation, ViewInsetsResult result) {
      this.animationRunning = false;
      return result;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      // Requesting insets on attach makes applyInsets receive a first value.
      view.requestApplyInsets();
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
   }

   @Override
   public final void run() {
      InsetsHost owner = this.owner;
      // Applies the deferred insets only when onStart ran and no onProgress call followed it.
      if (this.animationRunning) {
         this.animationRunning = false;
         this.insetsDeferred = false;
         InsetsCompat insets = this.pendingInsets;
         if (insets != null) {
            owner.animatedInsets.setValue(ComposeKt.toIntRect(insets.impl.get(8)));
            InsetsHost.updateInsets(owner, insets);
            this.pendingInsets = null;
         }
      }

   }

   public InsetsAnimationCallback(int dispatchMode) {
      super(dispatchMode);
   }
}
