/*
 * Routes Android drag events to one DragHandler by action code. Action 1 (drag started) traverses
 * the handler tree to collect acceptance and then cleans up pending views. Action 4 (drag ended)
 * traverses with a clear request and empties pendingViews. The other codes each call a single
 * handler method.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import java.lang.invoke.VarHandle;

public final class DragEventDispatcher implements View.OnDragListener, DragHelperListener {
   public DragHandler handler;
   public PendingViews pendingViews;
   public DragHelper dragHelper;

   @Override
   public final boolean onDrag(View view, DragEvent event) {
      PendingViews pendingViews = this.pendingViews;
      DragHandler handler = this.handler;
      // A wrapper is built for every event, but only the move branch and the action 4 branch use
      // it.
      EcdhSessionHelper dragEvent = new EcdhSessionHelper((byte)24, false);
      dragEvent.delegate = event;
      // The fence orders the field store before the wrapper is handed to other code.
      VarHandle.storeStoreFence();
      switch (event.getAction()) {
         case 1: {
            handler.getClass();
            BooleanHolder accepted = new BooleanHolder();
            TraversalRequest request = new TraversalRequest((byte)0);
            request.accepted = accepted;
            VarHandle.storeStoreFence();
            // Descendants are visited only when the handler's own dispatch asks to continue.
            if (request.dispatch(handler) == TraversalResult.ContinueTraversal) {
               KotlinUtils.traverseDescendants(handler, request);
            }

            // Reads the flag the traversal may have set; the cleanup loop runs afterwards, so it
            // cannot change the returned value.
            boolean result = accepted.value;
            pendingViews.getClass();
            ViewIterator iterator = new ViewIterator(pendingViews);

            while (iterator.hasNext()) {
               ((DragHandler)iterator.next()).onDragCleanup();
            }

            // Only this branch and the drop branch can return true.
            return result;
         }
         case 2:
            handler.onDragMove(dragEvent);
            return false;
         case 3:
            return handler.onDragDrop();
         case 4: {
            handler.getClass();
            ClearRequest request = new ClearRequest((byte)22);
            request.dragEvent = dragEvent;
            VarHandle.storeStoreFence();
            if (request.dispatch(handler) == TraversalResult.ContinueTraversal) {
               KotlinUtils.traverseDescendants(handler, request);
            }

            pendingViews.clear();
            return false;
         }
         case 5:
            handler.onDragExit();
            return false;
         case 6:
            handler.onDragEnd();
            return false;
         default:
            return false;
      }
   }
}
