/*
 * What the manifest's androidx.startup provider runs on a device before the app starts:
 * WorkManagerSetup, the app's WorkManager with its worker factory. Robolectric installs no
 * manifest providers, so a test whose job runs through WorkManager calls run() first. WorkManager
 * keeps its instance in static fields, which outlive a test's application, so the last test's
 * instance is dropped before the new one is made.
 */
package com.raldevex.mailctrl.testing;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import unnamed.WorkManagerSetup;

public final class AppStartup {
    private AppStartup() {
    }

    public static void run() {
        try {
            Field defaultInstance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            WorkManagerImpl.setDelegate(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        new WorkManagerSetup().create(app);
    }
}
