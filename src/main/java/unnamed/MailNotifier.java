/*
 * Posts and removes system notifications for new mail and for failed sends. notifyNewMail posts
 * one notification per message under the tag "mail", with an id taken from the hash of the message
 * key. All of an account's messages share a group, and the batch ends with a group summary under
 * its own id. The cancel methods remove message notifications by the same tag and id, then drop
 * the account's summary once no other message remains in its group. Taps go through PendingIntents
 * from buildContentIntent and buildActionIntent, and every notify or cancel failure is swallowed.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.raldevex.mailctrl.MailCtrlApp;
import com.raldevex.mailctrl.MainActivity;
import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.mail.Address;
import com.raldevex.mailctrl.notify.NotificationActionReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;

public final class MailNotifier {
    public LazyValue secretLazy;
    public NotificationManager notificationManager;
    public MailCtrlApp app;
    public static final NotificationSupport Companion;

    /**
     * Group name shared by an account's message notifications and its summary;
     * cancelSummaryIfEmpty matches active notifications against it.
     */
    public static String groupKey(final String accountId) {
        return HashUtils.concat("mail:", accountId);
    }

    /**
     * The summary id is the string hash of "summary:" plus the account id. The same account
     * therefore always maps to the same id, which notifyNewMail and the cancel methods rely on.
     */
    public static int summaryId(final String accountId) {
        return ("summary:" + accountId).hashCode();
    }

    /**
     * Builds a broadcast to NotificationActionReceiver that carries the message's account, folder
     * and uid. Callers pass different request codes so that the mark-read and delete intents for
     * one message stay apart.
     */
    public final PendingIntent buildActionIntent(final MessageInfo mailResult, final String action, final int requestCode) {
        final MailCtrlApp app = this.app;
        final Intent intent = new Intent((Context)app, NotificationActionReceiver.class);
        intent.setAction(action);
        intent.putExtra("account", mailResult.accountId);
        intent.putExtra("folder", mailResult.folder);
        intent.putExtra("uid", mailResult.uid);
        final PendingIntent broadcast = PendingIntent.getBroadcast((Context)app, requestCode, intent, 201326592);
        return broadcast;
    }

    public final void cancelNotification(final MessageInfo mailResult) {
        try {
            // A failure becomes a failure value that is discarded, so a failing cancel never stops
            // the summary check below.
            this.notificationManager.cancel("mail", mailResult.key().hashCode());
        }
        catch (final Throwable exception) {
            ResultKt2.createFailure(exception);
        }
        // The cancelled id is excluded from the count, so the summary is judged only by the other
        // message notifications.
        this.cancelSummaryIfEmpty(mailResult.accountId, Strings.setOf(mailResult.key().hashCode()));
    }

    /**
     * Cancels each message, then checks each distinct account's summary once with every id in the
     * batch excluded. For example, messages from accounts A, A and B give two summary checks, each
     * skipping all three ids.
     */
    public final void cancelNotifications(final Collection collection) {
        for (final MessageInfo mailResult : (Iterable<MessageInfo>)collection) {
            try {
                this.notificationManager.cancel("mail", mailResult.key().hashCode());
            }
            catch (final Throwable exception) {
                ResultKt2.createFailure(exception);
            }
        }
        final Iterable iterable = collection;
        final ArrayList<Integer> list = new ArrayList<Integer>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        final Iterator idIterator = iterable.iterator();
        while (idIterator.hasNext()) {
            list.add(((MessageInfo)idIterator.next()).key().hashCode());
        }
        final Set ids = CollectionUtils.toSet(list);
        final ArrayList<String> accounts = new ArrayList<String>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        final Iterator accountIterator = iterable.iterator();
        while (accountIterator.hasNext()) {
            accounts.add(((MessageInfo)accountIterator.next()).accountId);
        }
        final Iterator groupIterator = CollectionUtils.toSet(accounts).iterator();
        while (groupIterator.hasNext()) {
            this.cancelSummaryIfEmpty((String)groupIterator.next(), ids);
        }
    }

    /**
     * Counts active notifications tagged "mail" in the account's group, leaving out the summary
     * itself and any id in the given set. Example: a group with a summary and two messages, one of
     * them in the set, counts 1 and the summary stays. With both messages in the set the count is
     * 0 and the summary is cancelled.
     */
    public final void cancelSummaryIfEmpty(final String s, final Set set) {
        Object result;
        final NotificationManager notificationManager = this.notificationManager;
        final String group = groupKey(s);
        int count = 0;
        try {
            final StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            int next;
            for (final StatusBarNotification statusBarNotification : activeNotifications) {
                if (Coroutines.areEqual(statusBarNotification.getTag(), "mail") && Coroutines.areEqual(statusBarNotification.getNotification().getGroup(), group)) {
                    next = count;
                    if (statusBarNotification.getId() != summaryId(s)) {
                        next = count;
                        if (!set.contains(statusBarNotification.getId())) {
                            next = count + 1;
                        }
                    }
                }
                else {
                    next = count;
                }
                count = next;
            }
            result = count;
        }
        catch (final Throwable exception) {
            result = ResultKt2.createFailure(exception);
        }
        // If reading the active notifications failed, the result is a FailedValue and is treated
        // as a count of 1, so the summary is kept rather than removed.
        if (((Number)(result instanceof Result.Failure ? 1 : result)).intValue() == 0) {
            try {
                notificationManager.cancel("mail", summaryId(s));
            }
            catch (final Throwable exception2) {
                ResultKt2.createFailure(exception2);
            }
        }
    }

    /**
     * Registers the "idle" channel with a localized name and description and with badges turned
     * off.
     */
    public final void createChannel() {
        final NotificationManager notificationManager = this.notificationManager;
        final MailCtrlApp app = this.app;
        final NotificationChannel notificationChannel = new NotificationChannel("idle", (CharSequence)app.getString(R.string.channel_idle), 2);
        notificationChannel.setDescription(app.getString(R.string.channel_idle_desc));
        notificationChannel.setShowBadge(false);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public final void notifyNewMail(final Account account, final List list, final NotifyContent notifyContent, final boolean showAccount) {
        final NotificationManager notificationManager = this.notificationManager;
        final MailCtrlApp app = this.app;
        final String accountId = account.id;
        // Nothing is posted, not even a summary, when the list is empty or when
        // NotificationSupport.canNotify refuses.
        if (list.isEmpty()) {
            return;
        }
        Companion.getClass();
        if (!NotificationSupport.canNotify((Context)app)) {
            return;
        }
        // Shared public version that holds only the generic new-mail title. Every message and the
        // summary attach it, so sender and subject never appear in that version.
        final Notification publicVersion = new Notification.Builder((Context)app, "mail").setSmallIcon(R.drawable.ic_notification).setColor(((Context)app).getColor(R.color.notify_accent)).setContentTitle((CharSequence)((Context)app).getString(R.string.notify_new_mail)).build();
        int color;
        // With showAccount set, every notification in this batch uses the account's color;
        // otherwise they use the app's accent color.
        if (showAccount) {
            color = AccountColors.colorOf(account);
        }
        else {
            color = ((Context)app).getColor(R.color.notify_accent);
        }
        for (final MessageInfo mailResult : (List<MessageInfo>)list) {
            // The key hash is both the notification id and the base request code for this
            // message's intents, so a later notification for the same key replaces the earlier
            // one.
            final int hashCode = mailResult.key().hashCode();
            final Address senderAddress = mailResult.from;
            // Falls back to the unknown-sender string when there is no sender or when its display
            // name is null.
            String senderName;
            if (senderAddress != null) {
                senderName = senderAddress.displayName();
            }
            else {
                senderName = null;
            }
            String sender;
            if (senderName == null) {
                sender = ((Context)app).getString(R.string.unknown_sender);
            }
            else {
                sender = senderName;
            }
            String subject;
            if (StringUtils.isBlank(mailResult.subject)) {
                subject = ((Context)app).getString(R.string.no_subject);
            }
            else {
                subject = mailResult.subject;
            }
            Pair messageResult;
            // Ordinal 0 shows sender and subject, 1 shows the sender with the generic new-mail
            // text, and 2 shows only the generic title with no text. Any other ordinal returns at
            // once, skipping the remaining messages and the summary.
            switch (notifyContent.ordinal()) {
                default: {
                    Logger3.noWhenBranchMatched();
                    return;
                }
                case 2: {
                    messageResult = new Pair(((Context)app).getString(R.string.notify_new_mail), null);
                    break;
                }
                case 1: {
                    messageResult = new Pair(sender, ((Context)app).getString(R.string.notify_new_mail));
                    break;
                }
                case 0: {
                    messageResult = new Pair(sender, subject);
                    break;
                }
            }
            final String title = (String)messageResult.getFirst();
            final String text = (String)messageResult.getSecond();
            // The delete action uses hashCode + 1 as its request code, so its PendingIntent does
            // not replace the mark-read one, which uses hashCode.
            final Notification.Builder messageBuilder = new Notification.Builder((Context)app, "mail").setSmallIcon(R.drawable.ic_notification).setColor(color).setContentTitle((CharSequence)title).setWhen(mailResult.date).setShowWhen(true).setAutoCancel(true).setCategory("email").setGroup(groupKey(accountId)).setContentIntent(this.buildContentIntent(mailResult, hashCode)).setVisibility(0).setPublicVersion(publicVersion).addAction(new Notification.Action.Builder(null, (CharSequence)((Context)app).getString(R.string.mark_read), this.buildActionIntent(mailResult, "com.raldevex.mailctrl.MARK_READ", hashCode)).build()).addAction(new Notification.Action.Builder(null, (CharSequence)((Context)app).getString(R.string.delete), this.buildActionIntent(mailResult, "com.raldevex.mailctrl.DELETE", hashCode + 1)).build());
            if (text != null) {
                messageBuilder.setContentText((CharSequence)text);
            }
            if (showAccount) {
                messageBuilder.setSubText((CharSequence)account.displayName());
            }
            // Only for SENDER_AND_SUBJECT is the subject repeated as expanded big text.
            if (notifyContent == NotifyContent.SENDER_AND_SUBJECT) {
                messageBuilder.setStyle((Notification.Style)new Notification.BigTextStyle().bigText((CharSequence)subject));
            }
            try {
                notificationManager.notify("mail", hashCode, messageBuilder.build());
            }
            catch (final Throwable exception) {
                ResultKt2.createFailure(exception);
            }
        }
        final Notification.Builder builder = new Notification.Builder((Context)app, "mail").setSmallIcon(R.drawable.ic_notification).setColor(color).setContentTitle((CharSequence)((Context)app).getString(R.string.notify_new_mail));
        CharSequence subText = null;
        // The summary shows the account name only when showAccount is set and the content is not
        // NOTHING.
        if (showAccount && notifyContent != NotifyContent.NOTHING) {
            subText = account.displayName();
        }
        final Notification.Builder summaryBuilder = builder.setSubText(subText).setGroup(groupKey(accountId)).setGroupSummary(true);
        // The summary's content intent has no message, so it opens the inbox; its request code is
        // the summary id.
        final Notification summary = summaryBuilder.setAutoCancel(true).setContentIntent(this.buildContentIntent(null, summaryId(accountId))).setVisibility(0).setPublicVersion(publicVersion).build();
        try {
            notificationManager.notify("mail", summaryId(accountId), summary);
        }
        catch (final Throwable exception2) {
            ResultKt2.createFailure(exception2);
        }
    }

    /**
     * Posts on the "problems" channel with tag "problem" and the hash of the account id as its id,
     * so a newer failure for the same account replaces the older one. A blank subject is swapped
     * for the no-subject string before the title is formatted.
     */
    public final void notifySendFailed(final Account account, String subject, final String error) {
        final NotificationManager notificationManager = this.notificationManager;
        final MailCtrlApp app = this.app;
        Companion.getClass();
        if (!NotificationSupport.canNotify((Context)app)) {
            return;
        }
        if (StringUtils.isBlank(subject)) {
            subject = ((Context)app).getString(R.string.no_subject);
        }
        // Request code 7 with a null message gives the open-inbox intent.
        final Notification build = new Notification.Builder((Context)app, "problems").setSmallIcon(R.drawable.ic_notification).setColor(((Context)app).getColor(R.color.notify_accent)).setContentTitle((CharSequence)((Context)app).getString(R.string.notify_send_failed, new Object[] { subject })).setContentText((CharSequence)error).setStyle((Notification.Style)new Notification.BigTextStyle().bigText((CharSequence)error)).setSubText((CharSequence)account.displayName()).setAutoCancel(true).setContentIntent(this.buildContentIntent(null, 7)).setVisibility(0).build();
        try {
            notificationManager.notify("problem", account.id.hashCode(), build);
        }
        catch (final Throwable exception) {
            ResultKt2.createFailure(exception);
        }
    }

    /**
     * With a message, the intent opens that message and carries its account, folder and uid plus
     * the value from secretLazy; without one, it opens the inbox. The request code keeps
     * PendingIntents for different targets from replacing each other.
     */
    public final PendingIntent buildContentIntent(final MessageInfo mailResult, final int requestCode) {
        final MailCtrlApp app = this.app;
        final Intent intent = new Intent((Context)app, MainActivity.class);
        intent.setFlags(805306368);
        if (mailResult != null) {
            intent.setAction("com.raldevex.mailctrl.OPEN_MESSAGE");
            intent.putExtra("account", mailResult.accountId);
            intent.putExtra("folder", mailResult.folder);
            intent.putExtra("uid", mailResult.uid);
            // secretLazy is read only when a message intent is built, never for the inbox intent.
            intent.putExtra("secret", (String)this.secretLazy.getValue());
        }
        else {
            intent.setAction("com.raldevex.mailctrl.OPEN_INBOX");
        }
        final PendingIntent activity = PendingIntent.getActivity((Context)app, requestCode, intent, 201326592);
        return activity;
    }

    static {
        Companion = new NotificationSupport();
    }

    /** Whether notifications can be shown now (see NotificationSupport). */
    public static boolean canNotify(Context context) {
        return NotificationSupport.canNotify(context);
    }

    /** The application context, as Kotlin callers read it (context). */
    public final Context getContext() {
        return app;
    }

    /** The notification manager, as Kotlin callers read it (manager). */
    public final NotificationManager getManager() {
        return notificationManager;
    }

    /** The intent that opens the message (or the inbox for null), under the name Kotlin callers use. */
    public final PendingIntent openIntent(MessageInfo message, int requestCode) {
        return buildContentIntent(message, requestCode);
    }

    /** notifyNewMail under the name the new-mail check uses. */
    public final void showNewMail(Account account, List messages, NotifyContent content, boolean showAccount) {
        notifyNewMail(account, messages, content, showAccount);
    }
}
