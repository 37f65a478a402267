/*
 * A bindable service whose only behavior is returning the same empty Binder, created with the
 * instance, to every client.
 */
package com.raldevex.mailctrl.notify;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public final class RaiseToForegroundService extends Service {
    public final Binder binder = new Binder();

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
