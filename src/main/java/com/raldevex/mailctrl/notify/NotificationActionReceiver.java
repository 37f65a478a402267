/*
 * Checks the account, folder and uid extras of the broadcast. When all are usable, it keeps the
 * broadcast pending with goAsync and passes them, with the intent's action, the application
 * context and the pending result, to a NotificationActionJob on the app component's scope.
 */
package com.raldevex.mailctrl.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppComponent;
import unnamed.ExceptionText;
import unnamed.NotificationActionCompanion;
import unnamed.NotificationActionJob;
import unnamed.xb1;

/** Runs a notification action on a single message. */
public final class NotificationActionReceiver extends BroadcastReceiver {

    public static final NotificationActionCompanion Companion
            = new NotificationActionCompanion();

    @Override
    public final void onReceive(Context context, Intent intent) {
        String account = intent.getStringExtra("account");
        if (account == null) return;
        String folder = intent.getStringExtra("folder");
        if (folder == null) return;
        // A missing uid reads as -1, and any value of 0 or below counts as absent, so a uid of 0
        // also ends the receiver.
        long u = intent.getLongExtra("uid", -1L);
        Long uid = u > 0L ? u : null;
        if (uid == null) return;
        String action = intent.getAction();

        final Context appCtx = context.getApplicationContext();
        AppComponent component = ExceptionText.appComponent(appCtx);

        PendingResult result = goAsync();
        xb1.V0(component.scope, null, null,
                new NotificationActionJob(component, account, folder, uid,
                    action, appCtx, result, null), 3);
    }
}
