/*
 * Holds idle-watch state for one account. The constructor prepares a daemon watch thread running a
 * Runner that targets this watcher, but does not start it. closeSessionAsync hands the current
 * session to a one-shot daemon closer thread, so the caller never waits on the close.
 */
package unnamed;

import com.raldevex.mailctrl.notify.IdleService;

import java.lang.invoke.VarHandle;

public final class IdleWatcher {
   public final IdleService service;
   public final String accountName;
   public final int timeoutMillis;
   public volatile StoreSession session;
   public volatile boolean running;
   public final Object lock;
   public final Thread watchThread;

   public IdleWatcher(IdleService service, String accountName, int timeoutMillis) {
      super();
      this.service = service;
      this.accountName = accountName;
      this.timeoutMillis = timeoutMillis;
      this.running = true;
      this.lock = new Object();
      Runner watchTask = new Runner((byte)11);
      watchTask.target = this;
      // The fence makes the target assignment visible before the Runner is handed to a new thread.
      VarHandle.storeStoreFence();
      Thread thread = new Thread(watchTask, "idle-watch");
      thread.setDaemon(true);
      this.watchThread = thread;
   }

   // Detaches the current session and closes it on a separate daemon thread.
   public final void closeSessionAsync() {
      StoreSession current = this.session;
      // The field is cleared before the close, so a repeated call sees null and starts no second
      // closer.
      this.session = null;
      if (current != null) {
         Runner closeTask = new Runner((byte)12);
         closeTask.target = current;
         VarHandle.storeStoreFence();
         Thread closer = new Thread(closeTask, "idle-close");
         closer.setDaemon(true);
         closer.start();
      }
   }

   // Drops the connection (IdleService.onDestroy): the session is closed without waiting.
   public final void disconnect() {
      closeSessionAsync();
   }
}
