/*
 * Acts on a push broadcast only when its token extra matches the token stored in the unifiedpush
 * preferences and its sender package is unknown or one fixed package; the action then picks the
 * handling. Message and temporary-unavailability actions update PushRegistry state and preferences
 * directly. New-endpoint, registration-failure and unregistration actions also queue follow-up
 * work through processPushEvent.
 */
package com.raldevex.mailctrl.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import unnamed.AppComponent;
import unnamed.ExceptionText;
import unnamed.MailOperationTask;
import unnamed.NotificationState;
import unnamed.PushRegistry;
import unnamed.PushStateTask;
import unnamed.SuspendBlock;
import unnamed.av;
import unnamed.u01;
import unnamed.xb1;

public final class PushReceiver extends BroadcastReceiver {
    /**
     * Calls goAsync first so the broadcast stays pending, then hands the block, the app component
     * and the pending result to a SuspendBlock passed to xb1.V0 on the component's scope.
     */
    public final void processPushEvent(Context context, u01 block) {
        BroadcastReceiver.PendingResult result = goAsync();
        AppComponent appComponent = ExceptionText.appComponent(context);
        xb1.V0(appComponent.scope, null, null, new SuspendBlock(block, appComponent, result, null, (byte) 2), 3);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str;
        context.getClass();
        intent.getClass();
        String endpoint = intent.getStringExtra("token");
        if (endpoint != null) {
            // Despite its name, keyBytes holds the stored token string; when no token is stored,
            // every broadcast is dropped.
            String keyBytes = context.getSharedPreferences("unifiedpush", 0).getString("token", null);
            if (keyBytes != null) {
                Charset charset = av.a;
                byte[] bytes = endpoint.getBytes(charset);
                bytes.getClass();
                byte[] endpointBytes = keyBytes.getBytes(charset);
                endpointBytes.getClass();
                // MessageDigest.isEqual compares the whole byte arrays of the received and stored
                // tokens; a null from getSentFromPackage passes the sender check as well as the
                // one fixed package name.
                if (MessageDigest.isEqual(bytes, endpointBytes) && ((str = getSentFromPackage()) == null || str.equals("io.heckel.ntfy"))) {
                    Context appContext = context.getApplicationContext();
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action) {
                            case "org.unifiedpush.android.connector.MESSAGE":
                                // Any delivered message clears the temporary-unavailable flag,
                                // records the receive time under last_push, marks push active and
                                // re-saves the registration with the token and id extras.
                                PushRegistry.tempUnavailable.j(null, Boolean.FALSE);
                                appContext.getClass();
                                appContext.getSharedPreferences("notify_state", 0).edit().putLong("last_push", System.currentTimeMillis()).apply();
                                NotificationState.setPushActive(appContext, true);
                                PushRegistry.saveRegistration(appContext, endpoint, intent.getStringExtra("id"));
                                return;
                            case "org.unifiedpush.android.connector.NEW_ENDPOINT":
                                // A new-endpoint broadcast without its endpoint extra is ignored
                                // entirely; otherwise the stored error is removed and the new
                                // endpoint goes to a MailOperationTask.
                                String newEndpoint = intent.getStringExtra("endpoint");
                                if (newEndpoint == null) {
                                    return;
                                }
                                appContext.getClass();
                                PushRegistry.saveRegistration(appContext, endpoint, intent.getStringExtra("id"));
                                appContext.getSharedPreferences("unifiedpush", 0).edit().remove("error").apply();
                                PushRegistry.tempUnavailable.j(null, Boolean.FALSE);
                                processPushEvent(appContext, new PushStateTask(newEndpoint, null, (byte) 9));
                                return;
                            case "org.unifiedpush.android.connector.REGISTRATION_FAILED":
                                appContext.getClass();
                                String reason = intent.getStringExtra("reason");
                                if (reason == null) {
                                    // A missing reason is stored as the literal UNKNOWN, so
                                    // saveError gets a non-null reason here, unlike the
                                    // unregistered case, which passes null.
                                    reason = "UNKNOWN";
                                }
                                PushRegistry.saveError(appContext, reason);
                                processPushEvent(appContext, new PushStateTask(2, null, (byte) 1));
                                return;
                            case "org.unifiedpush.android.connector.TEMP_UNAVAILABLE":
                                PushRegistry.tempUnavailable.j(null, Boolean.TRUE);
                                return;
                            case "org.unifiedpush.android.connector.UNREGISTERED":
                                appContext.getClass();
                                PushRegistry.saveError(appContext, null);
                                processPushEvent(appContext, new PushStateTask(2, null, (byte) 2));
                                return;
                        }
                    }
                }
            }
        }
    }
}
