/*
 * Keeps SyncScheduler's shared static timing fields in step with a lifecycle owner's resume and
 * pause. Both callbacks may call setBackgroundInterval, depending on whether sync is enabled and
 * on the account's backgroundInterval. onPause also installs a repository callback, refreshes
 * every account and launches a MailSyncCoroutine.
 */
package unnamed;

import android.os.SystemClock;

import com.raldevex.mailctrl.MailCtrlApp;

import java.lang.invoke.VarHandle;

public final class SyncLifecycleObserver implements DefaultLifecycleObserver {
   public MailSyncManager owner;
   public MailCtrlApp app;

   @Override
   public final void onResume(LifecycleOwner source) {
      AccountSettings settings = (AccountSettings) ((SettingsStore) this.owner.account.settings).state.getValue();
      SystemClockManager clock = SyncScheduler.INSTANCE;
      boolean enabled = this.owner.status.isEnabled();
      long interval = settings.general.backgroundInterval;
      // The resume bookkeeping runs only when constraintsEnabled is null or at least 60000 ms have
      // passed since currentTime.
      if (SyncScheduler.constraintsEnabled == null || SystemClock.elapsedRealtime() - SyncScheduler.currentTime >= 60000L) {
         long now = SyncScheduler.activeStartTime = SystemClock.elapsedRealtime();
         long endTime = SyncScheduler.activeEndTime;
         // activeTick is true when a previous end time lies within 5000 ms of now. For example, an
         // end at 10000 and now at 13000 gives true.
         SyncScheduler.activeTick = endTime > 0L && now - endTime < 5000L;
         SyncScheduler.activeEndTime = 0L;
         // Resuming reschedules only when the configured interval is exactly 0 and no recent tick
         // was seen.
         if (enabled && SyncScheduler.isEnabled() && interval == 0L && !SyncScheduler.activeTick) {
            SyncScheduler.setBackgroundInterval();
         }
      }

      // initialized is cleared on resume and set again in onPause.
      this.app.initialized = false;
   }

   @Override
   public final void onPause(LifecycleOwner source) {
      AccountSettings settings = (AccountSettings) ((SettingsStore) this.owner.account.settings).state.getValue();
      SystemClockManager clock = SyncScheduler.INSTANCE;
      boolean enabled = this.owner.status.isEnabled();
      long interval = settings.general.backgroundInterval;
      // The start time and tick are read before all three fields are reset. A second pause with no
      // resume in between therefore sees 0, and neither counts nor reschedules.
      long startTime = SyncScheduler.activeStartTime;
      boolean tick = SyncScheduler.activeTick;
      SyncScheduler.activeStartTime = 0L;
      SyncScheduler.activeEndTime = 0L;
      SyncScheduler.activeTick = false;
      if (startTime > 0L) {
         CounterState counter = SyncScheduler.enabledFlag;
         // The counter rises once for each pause that follows a recorded start.
         counter.set(counter.get() + 1);
      }

      if (enabled && SyncScheduler.isEnabled() && startTime > 0L && interval >= 0L) {
         // A tick raises the threshold to at least 300000 ms. An interval of 60000 gives 300000
         // with a tick and 60000 without. An interval of 0 without a tick always reschedules.
         long threshold = tick ? Math.max(interval, 300000L) : interval;
         if (SystemClock.elapsedRealtime() - startTime >= threshold) {
            SyncScheduler.setBackgroundInterval();
         }
      }

      this.app.initialized = true;
      MailRepository repository = this.owner.getRepository();
      MailCtrlApp app = this.app;
      ReferenceCoordinates callback = new ReferenceCoordinates((byte) 29);
      callback.target = app;
      // The fence makes the callback's target visible before the callback is stored in
      // repository.state.
      VarHandle.storeStoreFence();
      repository.state = callback;
      this.app.refreshAllAccounts();
      MailSyncManager owner = this.owner;
      Coroutines.launch(owner.scope, null, null, new MailSyncCoroutine(owner, null, (byte) 3), 3);
   }
}
