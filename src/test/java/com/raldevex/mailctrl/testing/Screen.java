/*
 * Reads and drives an activity's Compose screen under Robolectric through its semantics tree:
 * the texts it shows, a click on a node found by its text, text typed into a field.
 */
package com.raldevex.mailctrl.testing;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public final class Screen {
    private Screen() {
    }

    /**
     * Frees Compose's main-thread dispatcher (one for all tests) from the last test. It asks the
     * looper and the Choreographer once for each batch of work and waits for them; Robolectric
     * empties both between tests, so a request made as a test ended (a sync's last change from a
     * background thread, an animation's frame) is lost and nothing on the dispatcher runs again,
     * Compose's own snapshot notifier among it. A UI test calls this first: the dispatcher asks
     * anew for the work it holds.
     */
    public static void freeUiDispatcher() {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            synchronized (field(dispatcher, "lock").get(dispatcher)) {
                Object callback = field(dispatcher, "dispatchCallback").get(dispatcher);
                Choreographer choreographer = (Choreographer) field(dispatcher, "choreographer").get(dispatcher);
                Handler handler = (Handler) field(dispatcher, "handler").get(dispatcher);
                choreographer.removeFrameCallback((Choreographer.FrameCallback) callback);
                handler.removeCallbacks((Runnable) callback);
                boolean tasks = !((Collection<?>) field(dispatcher, "toRunTrampolined").get(dispatcher)).isEmpty();
                boolean frames = tasks || !((Collection<?>) field(dispatcher, "toRunOnFrame").get(dispatcher)).isEmpty();
                field(dispatcher, "scheduledTrampolineDispatch").setBoolean(dispatcher, tasks);
                field(dispatcher, "scheduledFrameDispatch").setBoolean(dispatcher, frames);
                if (tasks) {
                    handler.post((Runnable) callback);
                }
                if (frames) {
                    choreographer.postFrameCallback((Choreographer.FrameCallback) callback);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("Compose's dispatcher has changed", e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Lets the main looper run, frame by frame, for the given time. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            layoutWindows();
        }
    }

    /**
     * Runs the Compose measure and layout every window has pending. On a device a frame's draw
     * does that (AndroidComposeView measures in dispatchDraw); Robolectric draws no frames, so
     * content that appears without a size change (a lazy list's items) would never be laid out.
     */
    private static void layoutWindows() {
        for (View window : windowViews()) {
            ViewRootForTest root = window.isAttachedToWindow() ? find(window) : null;
            if (root != null && root.getHasPendingMeasureOrLayout()) {
                root.measureAndLayoutForTest();
            }
        }
    }

    /** The root views of all windows (activities and dialogs), from the window manager. */
    @SuppressWarnings("unchecked")
    private static List<View> windowViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            synchronized (instance) {
                return new ArrayList<>((List<View>) views.get(instance));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no window list", e);
        }
    }

    public static ViewRootForTest root(Activity activity) {
        ViewRootForTest root = find(activity.getWindow().getDecorView());
        if (root == null) {
            throw new AssertionError("no Compose view on screen");
        }
        return root;
    }

    private static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren$ui_release(true, false, false)) {
            collect(child, out);
        }
    }

    /** What one node says: its texts, editable text and content description. */
    public static String label(SemanticsNode node) {
        SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
        StringBuilder out = new StringBuilder();
        append(out, get(config, SemanticsProperties.INSTANCE.getContentDescription()));
        append(out, get(config, SemanticsProperties.INSTANCE.getText()));
        append(out, get(config, SemanticsProperties.INSTANCE.getEditableText()));
        return out.toString().trim();
    }

    private static void append(StringBuilder out, Object value) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                out.append(item).append(' ');
            }
        } else if (value != null) {
            out.append(value).append(' ');
        }
    }

    private static Object get(SemanticsConfiguration config, SemanticsPropertyKey<?> key) {
        return config.contains(key) ? config.get(key) : null;
    }

    /** Every text on screen, one node a line. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : nodes(activity)) {
            String label = label(node);
            if (!label.isEmpty()) {
                out.append(label).append('\n');
            }
        }
        return out.toString();
    }

    private static SemanticsNode withAction(Activity activity, String text, SemanticsPropertyKey<?> action) {
        for (SemanticsNode node : nodes(activity)) {
            if (label(node).contains(text)) {
                for (SemanticsNode at = node; at != null; at = at.getParent()) {
                    if (at.getUnmergedConfig$ui_release().contains(action)) {
                        return at;
                    }
                }
            }
        }
        throw new AssertionError("nothing to act on shows \"" + text + "\":\n" + text(activity));
    }

    /** Clicks the node that shows the text (or its nearest clickable ancestor). */
    public static void click(Activity activity, String text) {
        SemanticsNode node = withAction(activity, text, SemanticsActions.INSTANCE.getOnClick());
        AccessibilityAction<?> action = node.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getOnClick());
        ((Function0<?>) action.getAction()).invoke();
        settle(500);
    }

    /** Clicks the node whose whole label is the text (or its nearest clickable ancestor). */
    public static void clickExact(Activity activity, String text) {
        for (SemanticsNode node : nodes(activity)) {
            if (label(node).equals(text)) {
                for (SemanticsNode at = node; at != null; at = at.getParent()) {
                    if (at.getUnmergedConfig$ui_release().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        AccessibilityAction<?> action = at.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getOnClick());
                        ((Function0<?>) action.getAction()).invoke();
                        settle(500);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("nothing to act on shows exactly \"" + text + "\":\n" + text(activity));
    }

    /** Clicks the top bar's back arrow: the clickable node left of the title, level with it. */
    public static void clickBack(Activity activity, String title) {
        androidx.compose.ui.geometry.Rect at = null;
        for (SemanticsNode node : nodes(activity)) {
            if (label(node).equals(title) && (at == null || node.getBoundsInRoot().getTop() < at.getTop())) {
                at = node.getBoundsInRoot();
            }
        }
        for (SemanticsNode node : nodes(activity)) {
            androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
            float middle = (bounds.getTop() + bounds.getBottom()) / 2f;
            if (at != null && bounds.getRight() <= at.getLeft() && middle >= at.getTop() && middle <= at.getBottom()
                    && node.getUnmergedConfig$ui_release().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((Function0<?>) node.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                settle(500);
                return;
            }
        }
        throw new AssertionError("no back arrow before \"" + title + "\":\n" + text(activity));
    }

    /**
     * Drags the node that shows the text sideways by the given fraction of its width (positive:
     * to the right), as a finger would: down, moves over a quarter second, up.
     */
    public static void swipe(Activity activity, String text, float fraction) {
        SemanticsNode target = null;
        for (SemanticsNode node : nodes(activity)) {
            if (label(node).contains(text)) {
                target = node;
                break;
            }
        }
        if (target == null) {
            throw new AssertionError("nothing shows \"" + text + "\" to swipe:\n" + text(activity));
        }
        androidx.compose.ui.geometry.Rect bounds = target.getBoundsInRoot();
        View view = root(activity).getView();
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        float startX = fraction > 0 ? bounds.getLeft() + 10f : bounds.getRight() - 10f;
        float distance = view.getWidth() * fraction;
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, startX, y, 0));
        int steps = 15;
        for (int i = 1; i <= steps; i++) {
            settle(16);
            long now = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, now, android.view.MotionEvent.ACTION_MOVE, startX + distance * i / steps, y, 0));
        }
        settle(16);
        long up = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, startX + distance, y, 0));
        settle(1000);
    }

    /** Types the value into the field that shows the label. */
    @SuppressWarnings("unchecked")
    public static void type(Activity activity, String label, String value) {
        SemanticsNode node = withAction(activity, label, SemanticsActions.INSTANCE.getSetText());
        AccessibilityAction<?> action = node.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getSetText());
        ((Function1<AnnotatedString, Boolean>) action.getAction()).invoke(new AnnotatedString(value, java.util.List.of(), java.util.List.of()));
        settle(300);
    }

    /**
     * Lets the main looper and real time run (background work such as a sync goes on meanwhile)
     * until the screen shows the text; false when it didn't within the time.
     */
    public static boolean waitFor(Activity activity, String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle(200);
            if (text(activity).contains(text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return text(activity).contains(text);
    }

    /** The Compose root of the dialog shown last (an AlertDialog's own window), or null. */
    public static ViewRootForTest dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        return find(dialog.getWindow().getDecorView());
    }

    /** Every text of the open dialog, one node a line; empty when no dialog shows. */
    public static String dialogText() {
        ViewRootForTest root = dialogRoot();
        if (root == null) {
            return "";
        }
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : nodes) {
            String label = label(node);
            if (!label.isEmpty()) {
                out.append(label).append('\n');
            }
        }
        return out.toString();
    }

    /** Clicks the node of the open dialog that shows the text (or its nearest clickable ancestor). */
    public static void clickInDialog(String text) {
        ViewRootForTest root = dialogRoot();
        if (root == null) {
            throw new AssertionError("no dialog shows to click \"" + text + "\"");
        }
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        for (SemanticsNode node : nodes) {
            if (label(node).contains(text)) {
                for (SemanticsNode at = node; at != null; at = at.getParent()) {
                    if (at.getUnmergedConfig$ui_release().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        AccessibilityAction<?> action = at.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getOnClick());
                        ((Function0<?>) action.getAction()).invoke();
                        settle(500);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("nothing to act on in the dialog shows \"" + text + "\":\n" + dialogText());
    }
    /** Types the value into the field of the open dialog that shows the label. */
    @SuppressWarnings("unchecked")
    public static void typeInDialog(String label, String value) {
        ViewRootForTest root = dialogRoot();
        if (root == null) {
            throw new AssertionError("no dialog shows to type into \"" + label + "\"");
        }
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        for (SemanticsNode node : nodes) {
            if (label(node).contains(label)) {
                for (SemanticsNode at = node; at != null; at = at.getParent()) {
                    if (at.getUnmergedConfig$ui_release().contains(SemanticsActions.INSTANCE.getSetText())) {
                        AccessibilityAction<?> action = at.getUnmergedConfig$ui_release().get(SemanticsActions.INSTANCE.getSetText());
                        ((Function1<AnnotatedString, Boolean>) action.getAction()).invoke(new AnnotatedString(value, java.util.List.of(), java.util.List.of()));
                        settle(300);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no field in the dialog shows \"" + label + "\":\n" + dialogText());
    }

}
