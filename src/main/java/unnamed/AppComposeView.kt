/*
 * The view that hosts the app's Compose content (Compose UI's ComposeView): contentState holds the
 * composable to show; setContent replaces it and, once the view is attached, composes it.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class AppComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    @JvmField
    var contentState: MutableState<Any?> = mutableStateOf(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        @Suppress("UNCHECKED_CAST")
        (contentState.value as (@Composable () -> Unit)?)?.invoke()
    }

    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    /** content is a composable lambda: a Function2 of the composer and the changed flags. */
    fun setContent(content: Function2<Composer, Int, *>) {
        shouldCreateCompositionOnAttachedToWindow = true
        contentState.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
