/*
 * When the boot-completed broadcast arrives, onReceive takes the app component from the
 * application context and calls goAsync so the broadcast stays pending after onReceive returns. It
 * then passes a SuspendTaskContinuation holding the context, component and pending result to
 * xb1.V0 on the component's scope.
 */
package com.raldevex.mailctrl.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppComponent;
import unnamed.ExceptionText;
import unnamed.BootSettingsTask;
import unnamed.xb1;
import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        AppComponent appComponent = ExceptionText.appComponent(applicationContext);
        BroadcastReceiver.PendingResult result = goAsync();
        xb1.V0(appComponent.scope, null, null,
                BootSettingsTask.of(applicationContext, appComponent, result), 3);
    }
}
