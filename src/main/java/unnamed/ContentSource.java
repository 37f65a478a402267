/*
 * A platform text-input session bound to one view (Compose UI's AndroidPlatformTextInputSession):
 * the view and its text input service, the coroutine scope the session runs in, and pending, the
 * reference to the input-method session currently running (null when none).
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.text.input.TextInputService;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScope;

public final class ContentSource {
    public View view;
    public TextInputService textInputService;
    public CoroutineScope scope;
    public AtomicReference<Object> pending;
}
