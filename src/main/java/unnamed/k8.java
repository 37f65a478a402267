/*
 * A node tied to an r8 view that brings rectangles on screen, turns key events into focus moves,
 * and lays out its single child with the d1 rulers handler. E shifts the supplied bounds by the
 * coordinates and asks the view to show that rectangle. Y maps keys to tw0 directions and first
 * tries the focused target, then the focus owner's search. For directions 1 and 2 only, it finally
 * falls back to Android's FocusFinder across the view hierarchy.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class k8 extends qz1 implements zp, a63, vf1, uh1, gr3 {
   public final r8 e1;
   public final y0 d1;

   public k8(r8 view) {
      super();
      this.e1 = view;
      y0 rulerHandler = new y0((byte)5);
      rulerHandler.q_2 = this;
      VarHandle.storeStoreFence();
      this.d1 = rulerHandler;
   }

   @Override
   public final Object E(v62 coordinates, y4 boundsProvider, h50 continuation) {
      // The bounds are shifted by coordinates.P(0L) before they are converted to a Rect.
      long offset = coordinates.P(0L);
      tt2 bounds = (tt2)boundsProvider.a();
      tt2 translated;
      if (bounds != null) {
         translated = bounds.j(offset);
      } else {
         translated = null;
      }

      if (translated != null) {
         // Float edges are truncated to ints; with null bounds nothing is requested.
         Rect rect = new Rect((int)translated.a, (int)translated.b, (int)translated.c, (int)translated.d);
         this.e1.requestRectangleOnScreen(rect, false);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final boolean Y(KeyEvent event) {
      int[] directionMappings = ax0.a;
      long key = ew.V(event);
      boolean isFirstKey = kf1.a(key, kf1.b);
      int defaultDirection = 2;
      tw0 navigation;
      if (isFirstKey) {
         navigation = tw0.a(2);
      } else if (kf1.a(key, kf1.c)) {
         navigation = tw0.a(1);
      } else if (kf1.a(key, kf1.p)) {
         // This key maps to 2 with Shift held and to 1 without it.
         navigation = tw0.a(event.isShiftPressed() ? 2 : 1);
      } else if (kf1.a(key, kf1.g)) {
         navigation = tw0.a(4);
      } else if (kf1.a(key, kf1.f)) {
         navigation = tw0.a(3);
      } else if (!kf1.a(key, kf1.d) && !kf1.a(key, kf1.C)) {
         if (!kf1.a(key, kf1.e) && !kf1.a(key, kf1.D)) {
            if (!kf1.a(key, kf1.h) && !kf1.a(key, kf1.r) && !kf1.a(key, kf1.E)) {
               if (!kf1.a(key, kf1.a) && !kf1.a(key, kf1.u)) {
                  // A key with no mapping leaves navigation null, and Y returns false.
                  navigation = null;
               } else {
                  navigation = tw0.a(8);
               }
            } else {
               navigation = tw0.a(7);
            }
         } else {
            navigation = tw0.a(6);
         }
      } else {
         navigation = tw0.a(5);
      }

      if (navigation != null) {
         byte focusDirection = navigation.a;
         // Only events whose ew.X value is 2 move focus; all others fall through to false.
         if (ew.X(event) == 2) {
            r8 owner = this.e1;
            tx0 focusedTarget = ((gx0)owner.getFocusOwner()).f();
            // A focused target with d1 set, which the view can move in this direction, consumes
            // the key and plays the navigation sound; the sound's flag is true when the key is
            // repeating.
            if (focusedTarget != null && focusedTarget.d1 && owner.v(focusDirection)) {
               owner.getPlayNavigationSoundEffect$ui().d(navigation, event.getRepeatCount() > 0);
               return true;
            }

            tt2 embeddedViewFocusRect = owner.getEmbeddedViewFocusRect();
            dx0 focusOwner = owner.getFocusOwner();
            y0 onFound = new y0((byte)4);
            onFound.q_2 = navigation;
            VarHandle.storeStoreFence();
            Boolean moved = ((gx0)focusOwner).e(focusDirection, embeddedViewFocusRect, onFound);
            // A null result counts as handled and returns true without a sound.
            if (moved == null) {
               return true;
            }

            if (moved) {
               owner.getPlayNavigationSoundEffect$ui().d(navigation, event.getRepeatCount() > 0);
               return true;
            }

            // Only directions 1 and 2 get the FocusFinder fallback; the rest report the key as
            // unhandled.
            if (focusDirection != 1 && focusDirection != 2) {
               return false;
            }

            Integer mappedDirection = ax0.c(focusDirection);
            // When ax0.c gives null, direction 2 is used.
            int androidDirection = mappedDirection != null ? mappedDirection.intValue() : defaultDirection;
            FocusFinder finder = FocusFinder.getInstance();
            View rootView = owner.getRootView();
            View next = finder.findNextFocus((ViewGroup)rootView, owner.getView(), androidDirection);
            // If no other view would take focus, or the search lands back on this view, the focus
            // owner's h decides for this direction; otherwise Y returns false.
            if (next == null || next.equals(owner)) {
               return ((gx0)owner.getFocusOwner()).h(focusDirection);
            }
         }
      }

      return false;
   }

   @Override
   public final yv1 e(zv1 scope, sv1 measurable, long constraints) {
      kl2 placeable = measurable.e(constraints);
      int width = placeable.p;
      int height = placeable.q_2;
      // The layout keeps the child's own measured width and height, and placement places that
      // child.
      j8 placement = new j8((byte)0);
      placement.q = placeable;
      VarHandle.storeStoreFence();
      return scope.T(width, height, sq0.p, this.d1, placement);
   }

   @Override
   public final void m0(k63 coordinates) {
   }

   @Override
   public final boolean n(KeyEvent event) {
      return false;
   }

   @Override
   public final Object s() {
      return "androidx.compose.ui.layout.WindowInsetsRulers";
   }
}
