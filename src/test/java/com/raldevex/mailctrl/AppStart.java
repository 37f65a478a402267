/*
 * The app's start run (README, Start): under Robolectric with native graphics, a GreenMail server
 * on loopback holds an account's mail, the account is added to the app through its own account
 * store, MainActivity launches, and what the screen then shows is written under target/start/:
 * screen.png (the window's decor view drawn into a bitmap) and screen.txt (the screen's texts,
 * one semantics node a line). Not a test of its own (surefire's default patterns skip the name);
 * run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.raldevex.mailctrl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.raldevex.mailctrl.testing.MailServer;
import com.raldevex.mailctrl.testing.Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class AppStart {
    private static final String ADDRESS = "ann@example.test";
    /** How long the run waits for the account's mail to show before it writes the screen anyway. */
    private static final long WAIT_MILLIS = 30_000;

    /** Compose's dispatcher outlives a test: free it from the last test's screens. */
    @Before
    public void freeUiDispatcher() {
        Screen.freeUiDispatcher();
    }

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        try (MailServer server = MailServer.start()) {
            server.addAccount(ADDRESS, "start-password");
            server.deliver(ADDRESS, "INBOX", "bob@example.test", "Lunch on Friday?",
                    "Hi Ann,\n\nshall we have lunch on Friday at noon?\n\nBob");
            server.deliver(ADDRESS, "INBOX", "carol@example.test", "Quarterly report",
                    "The report is attached to the shared folder.");
            server.deliver(ADDRESS, "INBOX", "dave@example.test", "Welcome to MailCtrl",
                    "Your account is set up and syncing.");

            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // The inbox syncs on background threads against the server: let both the main looper
            // and real time run until the newest subject shows, or the wait is over.
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            String text = "";
            while (System.currentTimeMillis() < end) {
                Screen.settle(500);
                Thread.sleep(100);
                text = Screen.text(activity);
                if (text.contains("Welcome to MailCtrl")) {
                    break;
                }
            }
            Screen.settle(1000);
            text = Screen.text(activity);

            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(out, "screen.png");
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            File txt = new File(out, "screen.txt");
            Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
            System.out.println("Start screen (" + decor.getWidth() + "x" + decor.getHeight() + "): " + png.getAbsolutePath());
            System.out.println(text);
            controller.pause().stop().destroy();
        }
    }
}
