/*
 * Static entry points for navigation graphs: x follows start destinations down from a graph to
 * the first one that is not itself a graph. Also the kotlinx.serialization Json builder (Json { ... }
 * starting from Json.Default) under the same short name (d), and the text field motion specs (L);
 * m is a screen that is not in the first commit.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class bu {
    private bu() {
    }

    public static v32 x(z32 graph) {
        v32 node = graph;
        while (node instanceof z32) {
            v32 start = ((z32) node).find(((z32) node).startId);
            if (start == null) {
                break;
            }
            node = start;
        }
        return node;
    }

    /** LifecycleEventEffect(event, owner (null: the composition's), onEvent). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(androidx.lifecycle.Lifecycle.Event event, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function0 onEvent, Composer composer, int changed) {
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, changed & 0xe, owner == null ? 2 : 0);
    }

    public static Json d(Function1<? super JsonBuilder, Unit> builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }

    /** closeFinally: closes closeable, adding a close failure to cause as suppressed. */
    public static void r(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    // Screen composable not in the first commit (see LostScreens).
    public static void m(List content, List list, Composer composer, int changed) {
        LostScreens.missing("bu.m", composer, 0);
    }

    /** The animation spec of a text field motion kind. */
    public static AnimationSpec L(f02 kind, Composer composer) {
        return kind.spec();
    }
}
