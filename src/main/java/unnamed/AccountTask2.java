/*
 * Runs one of several user-triggered UI actions, chosen by `kind`, each reading its inputs from
 * the untyped slots `ctx`, `a1`, `a2` and `a3`. The meaning of each slot depends on the kind, so
 * whoever fills the slots must use the layout the matching case casts to, or `invoke` throws
 * `ClassCastException`. Most cases update UI state first (close a dialog, clear a selection, set
 * field text) and then start background work through `Coroutines.launchTask` or
 * `Coroutines.launch`. Every case returns `UnitValue.INSTANCE`.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.MutableState;

import com.raldevex.mailctrl.data.accounts.Identity;
import com.raldevex.mailctrl.data.local.MailedAddress;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AccountTask2 implements Factory {
   /**
    * Selects the case in `invoke`. It is fixed at construction, and any value above 12 falls through
    * to the default case.
    */
   public final byte kind;
   /**
    * The four slots are public and untyped. Only the four-argument constructor fills them, so
    * instances made with the byte constructor depend on the caller assigning them before `invoke`.
    */
   public Object ctx;
   public Object a1;
   public Object a2;
   public Object a3;

   /**
    * Always builds the kind 6 action, which closes the dialog, starts the job for the result and
    * pops the navigator back.
    */
   public AccountTask2(MailSyncManager manager, MutableState flag, MessageInfo result, RouteNavigator navigator) {
      this.kind = 6;
      this.ctx = manager;
      this.a1 = flag;
      this.a2 = result;
      this.a3 = navigator;
   }

   public AccountTask2(byte kind) {
      this.kind = kind;
   }

   /**
    * Dispatches on `kind`. Each case casts the slots to its own expected types, so a slot layout
    * that does not match its kind fails at the cast.
    */
   @Override
   public final Object invoke() {
      byte kind = this.kind;
      String empty = "";
      Unit unit = UnitValue.INSTANCE;
      switch (kind) {
         // Saves an identity from the two form fields, with the id taken unchanged from `a2`.
         case 0: {
            UnaryFunction onSave = (UnaryFunction) this.ctx;
            String id = (String) this.a2;
            MutableState nameState = (MutableState) this.a1;
            MutableState emailState = (MutableState) this.a3;
            // The name is trimmed only at the end, which keeps leading spaces, while the email is
            // trimmed on both sides.
            String name = StringHelpers.trimEnd((String) nameState.getValue()).toString();
            String email = StringHelpers.trim((String) emailState.getValue()).toString();
            onSave.invoke(new Identity(email, name, id));
            return unit;
         }
         // Forwards the three slots to `EffectRunner.execute`, with `a2` as the factory to run.
         case 1:
            ((EffectRunner) this.ctx).execute((Factory) this.a2, this.a1, this.a3);
            return unit;
         case 2: {
            String text = (String) this.a2;
            MailedAddress address = (MailedAddress) this.a3;
            UnaryFunction onChange = (UnaryFunction) this.ctx;
            MutableState fieldState = (MutableState) this.a1;
            String entry = address.email;
            // keep everything up to the last separator, then append the chosen address
            String prefix = StringHelpers.trim(text.substring(0,
                  StringHelpers.lastIndexOfAny(text, new char[]{',', ';'}, StringHelpers.lastIndex(text)) + 1)).toString();
            String displayName = address.name;
            // Without a display name the bare address is used. With one, quotes are stripped and
            // the entry becomes `Name <address>`.
            if (!StringHelpers.isBlank(displayName)) {
               String unquoted = StringReplacer.replace(displayName, "\"", "");
               entry = new StringBuilder(unquoted).append(" <").append(entry).append(">").toString();
            }
            // The new text ends with ", ", so the next recipient can be typed straight away.
            String updated = StringConcat.join(prefix.length() != 0 ? prefix.concat(" ") : empty, entry, ", ");
            int length;
            // Passing the same length for both ends of the packed range puts a collapsed cursor at
            // the end of the new text.
            fieldState.setValue(TextSelections.value(updated, RangePacker.pack(length = updated.length(), length)));
            onChange.invoke(updated);
            return unit;
         }
         // Hides the dialog before the job that empties the folder (a2 the account id, a3 the
         // folder) starts, so closing does not wait on the work.
         case 3: {
            MailSyncManager manager = (MailSyncManager) this.ctx;
            MutableState dialogState = (MutableState) this.a1;
            String first = (String) this.a2;
            String second = (String) this.a3;
            dialogState.setValue(Boolean.FALSE);
            Coroutines.launchTask(manager, new CredentialJob(manager, first, second, null, (byte) 1));
            return unit;
         }
         // Restarts the animation only when `from` or `to` differs from the stored pair. Repeated
         // calls with the same values leave a running animation untouched.
         case 4: {
            Float from = (Float) this.ctx;
            AnimationTarget target = (AnimationTarget) this.a2;
            Float to = (Float) this.a1;
            TwoWayConverter driver = (TwoWayConverter) this.a3;
            if (!from.equals(target.from) || !to.equals(target.to)) {
               target.from = from;
               target.to = to;
               AnimationSpec spec = target.spec;
               target.animation = new TargetBasedAnimation(spec, driver, from, to, null);
               target.status.running.setValue(Boolean.TRUE);
               target.finished = false;
               target.started = true;
            }
            return unit;
         }
         // Flips the marked flag of the shown result, publishes the change at once, then starts a
         // job that applies the same flag in the background.
         case 5: {
            MessageInfo result = (MessageInfo) this.ctx;
            MailScreenState screenState = (MailScreenState) this.a2;
            MailSyncManager manager = (MailSyncManager) this.a3;
            MutableState stateFlag = (MutableState) this.a1;
            // The flag is computed once and used for both the visible copy and the job, so the two
            // always agree.
            boolean marked = !result.flagged;
            MailScreenState updated = MailScreenState.copy(screenState,
                  result.withFlags(result.seen, marked, result.answered), null, null, null, null, false,
                  false, 65534);
            StateBox box = new StateBox();
            box.state = updated;
            // The fence orders the write to `box.state` before the box is published through
            // `stateFlag`.
            VarHandle.storeStoreFence();
            stateFlag.setValue(box);
            Coroutines.launchTask(manager, new MarkToggleJob(manager, result, marked, null, (byte) 2));
            return unit;
         }
         // Closes the dialog, starts the job for this result, then leaves the screen.
         case 6: {
            MailSyncManager manager = (MailSyncManager) this.ctx;
            MutableState dialogState = (MutableState) this.a1;
            MessageInfo result = (MessageInfo) this.a2;
            RouteNavigator navigator = (RouteNavigator) this.a3;
            dialogState.setValue(Boolean.FALSE);
            Coroutines.launchTask(manager, new MailResultJob(manager, result, null, (byte) 0));
            NavActions.popBack(navigator);
            return unit;
         }
         // When the sheet is expanded and has a partially expanded anchor, it animates down to
         // that anchor and returns without calling `onDone`. Otherwise the sheet job with kind 1
         // runs and `onDone` is called when that job completes.
         case 7: {
            SheetState sheet = (SheetState) this.ctx;
            CoroutineScope scope = (CoroutineScope) this.a2;
            Animatable animator = (Animatable) this.a1;
            Factory onDone = (Factory) this.a3;
            if (sheet.getCurrentValue() == SheetValue.Expanded) {
               DraggableAnchors anchors = sheet.getAnchoredDraggableState$material3_release().getAnchors();
               SheetValue partial = SheetValue.PartiallyExpanded;
               if (anchors.hasAnchorFor(partial)) {
                  Coroutines.launch(scope, null, null, new AnimatorJob(animator, null, (byte) 10), 3);
                  Coroutines.launch(scope, null, null, new SheetJob(sheet, null, (byte) 0), 3);
                  return unit;
               }
            }
            Job job = Coroutines.launch(scope, null, null, new SheetJob(sheet, null, (byte) 1), 3);
            // The callback is filled in and fenced before it is registered on the job, so the
            // completion path sees `onDone` set.
            CompletionCallback callback = new CompletionCallback((byte) 0);
            callback.callback = onDone;
            VarHandle.storeStoreFence();
            job.invokeOnCompletion(callback);
            return unit;
         }
         // Stores three composable slots on the sheet controller. The assignment has no side
         // effects.
         case 8: {
            SheetController sheet = (SheetController) this.ctx;
            Function2 dragHandle = (Function2) this.a2;
            Function2 sheetContent = (Function2) this.a1;
            Function2 content = (Function2) this.a3;
            sheet.dragHandle = dragHandle;
            sheet.sheetContent = sheetContent;
            sheet.content = content;
            return unit;
         }
         // Looks up `key` in the manager's store, and does nothing when no entry is found.
         case 9: {
            MailSyncManager manager = (MailSyncManager) this.ctx;
            String key = (String) this.a2;
            Context context = (Context) this.a1;
            String label = (String) this.a3;
            String found = (String) manager.registry.get(key);
            if (found != null) {
               Coroutines.launchTask(manager, new ContextJob(context, label, found, null, (byte) 5));
            }
            return unit;
         }
         // Resets the search: clears the text, empties both related states, and cancels the job
         // still held in `jobState`, if there is one.
         case 10: {
            MutableState textState = (MutableState) this.a1;
            MutableState firstState = (MutableState) this.a3;
            MutableState secondState = (MutableState) this.ctx;
            MutableState jobState = (MutableState) this.a2;
            textState.setValue("");
            firstState.setValue(null);
            secondState.setValue(null);
            Job job = (Job) jobState.getValue();
            if (job != null) {
               job.cancel(null);
            }
            return unit;
         }
         // Builds a `.pem` file name from the certificate's first name, or "certificate" when it
         // has none. Characters outside letters, digits and "@._-" become "_", so "mail server"
         // gives "mail_server.pem".
         case 11: {
            CertificateInfo certificate = (CertificateInfo) this.ctx;
            MailSyncManager manager = (MailSyncManager) this.a2;
            Context context = (Context) this.a1;
            Object data = this.a3;
            String firstName = (String) CollectionUtils.firstOrNull(certificate.emails);
            String baseName = firstName == null ? "certificate" : firstName;
            Pattern pattern = Pattern.compile("[^A-Za-z0-9@._-]");
            String safeName = pattern.matcher(baseName).replaceAll("_");
            String fileName = safeName.concat(".pem");
            Coroutines.launchTask(manager, new ContextJob(context, fileName, data, null, (byte) 7));
            return unit;
         }
         // Clears the selection before starting the export, so the picker closes at once.
         case 12: {
            MailSyncManager manager = (MailSyncManager) this.ctx;
            MutableState selection = (MutableState) this.a1;
            ExportSource source = (ExportSource) this.a2;
            Context context = (Context) this.a3;
            selection.setValue(null);
            Coroutines.launchTask(manager, new ExportJob(manager, source, context, null));
            return unit;
         }
         // Handles every `kind` not matched above. It clears the selection and hands the item list
         // and the context to a background job.
         default: {
            MailSyncManager manager = (MailSyncManager) this.ctx;
            MutableState selection = (MutableState) this.a1;
            List items = (List) this.a2;
            Context context = (Context) this.a3;
            selection.setValue(null);
            Coroutines.launchTask(manager, new ContextJob(manager, items, context, null, (byte) 8));
            return unit;
         }
      }
   }
}
