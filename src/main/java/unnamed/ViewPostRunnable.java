/*
 * For each of the first b entries of the shared r8.y2 array, calls post with a fresh h8 task
 * tagged 2 that points at that entry. The array's lock is held throughout, so the count and the
 * array are read consistently.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ViewPostRunnable implements Runnable {
   @Override
   public final void run() {
      w12 views = r8.y2;
      synchronized (views) {
         Object[] items = views.a;
         int count = views.b;

         for (int i = 0; i < count; i++) {
            r8 view = (r8) items[i];
            h8 task = new h8((byte) 2);
            task.q_2 = view;
            // The fence orders the write of q_2 before the task is handed to post, so code that
            // runs the task sees the field already set.
            VarHandle.storeStoreFence();
            view.post(task);
         }
      }
   }
}
