/*
 * The backup's settings part, written to JSON by its own serializer and read back.
 */
package com.raldevex.mailctrl.data.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import kotlinx.serialization.json.Json;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupSettingsSerializerTest {

    @Test
    public void settingsSurviveJson() {
        BackupSettings settings = new BackupSettings(true, 30, "ask", false, null, true, "archive",
                "delete", true, "me@example.org", false, null, true, false, 10);
        String json = Json.Default.encodeToString(BackupSettings.Companion.serializer(), settings);

        // Unset values are left out, not written as null.
        assertFalse(json.contains("keepMessages"));
        assertEquals(settings, Json.Default.decodeFromString(BackupSettings.Companion.serializer(), json));
    }
}
