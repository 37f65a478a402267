/*
 * Applies a batch of input changes to shared state. sync casts the untyped fetcher, listener,
 * merger and state fields to their working types. It converts the raw event into TrackedChange
 * entries and passes each qualifying change through the listener into the shared TargetList.
 * Whatever lands there is merged and cleared, the batch is committed, and three result bits are
 * reported. The syncing flag blocks re-entry and is always cleared in finally. openAsset is a
 * separate helper that opens an asset as a stream.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class Synchronizer {
   public Object state;
   public Object listener;
   public Object fetcher;
   public Object merger;
   public boolean syncing;

   /**
    * Callers must handle a null return; IOExceptions other than FileNotFoundException still
    * propagate.
    */
   public final FileInputStream openAsset(AssetManager manager, String name) throws IOException {
      try {
         return manager.openFd(name).createInputStream();
      } catch (FileNotFoundException e) {
         String message = e.getMessage();
         if (message != null) {
            message.contains("compressed");
         }
         // Missing or compressed assets yield null
         return null;
      }
   }

   public final int sync(RawEvent event, SetStorage storage, boolean inBounds) {
      ChangeMerger merger = (ChangeMerger) this.merger;
      TargetList state = (TargetList) this.state;
      // A re-entrant call returns 0, meaning no result bits are set.
      if (this.syncing) {
         return 0;
      }

      try {
         this.syncing = true;
         EventBatch batch = ((PolyVector) this.fetcher).convert(event, storage);
         EntryArray entries = batch.entries;
         int size = entries.size();
         // hover stays true only when no change is active or was active. In that case every change
         // is applied; otherwise only changes that shouldSync accepts are applied.
         boolean hover = true;
         for (int i = 0; i < size; i++) {
            TrackedChange change = (TrackedChange) entries.get(i);
            if (change.active || change.wasActive) {
               hover = false;
               break;
            }
         }

         int count = entries.size();
         for (int i = 0; i < count; i++) {
            TrackedChange change = (TrackedChange) entries.get(i);
            if (hover || ChangeUtils.shouldSync(change)) {
               ((ComposeAnchor) this.listener).apply(change.key, (TargetList) this.state, change.value, true);
               // apply fills the same TargetList the loop reads. A merge happens only when apply
               // added nodes, and the list is cleared afterwards so the next change starts empty.
               if (!state.nodes.isEmpty()) {
                  merger.merge(change.id, state, ChangeUtils.shouldSync(change));
                  state.clear();
               }
            }
         }

         // commit runs even when no change was merged.
         int committed = merger.commit(batch, inBounds) ? 1 : 0;
         int moved = 0;
         // The moved bit is never set for a suppressed batch.
         if (!batch.suppressed) {
            int total = entries.size();
            for (int i = 0; i < total; i++) {
               TrackedChange change = (TrackedChange) entries.get(i);
               if (!PackedOffsets.equal(ChangeUtils.delta(change, true), 0L) && change.isConsumed()) {
                  moved = 1;
                  break;
               }
            }
         }

         int consumed = 0;
         int total = entries.size();
         for (int i = 0; i < total; i++) {
            if (((TrackedChange) entries.get(i)).isConsumed()) {
               consumed = 1;
               break;
            }
         }

         // Result bits: 0 = committed, 1 = moved and consumed, 2 = any consumed
         return committed | moved << 1 | consumed << 2;
      } finally {
         this.syncing = false;
      }
   }
}
