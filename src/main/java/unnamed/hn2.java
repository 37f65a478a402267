/*
 * Label content of a text classification entry: kind 11 shows the classification's label (q_2
 * a TextClassification), kind 12 the title of one of its actions (q_2 a RemoteAction).
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class hn2 implements Function2 {
    public final byte kind;
    public Object q_2;

    public hn2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        CharSequence label = kind == 11 ? ((TextClassification) q_2).getLabel() : ((RemoteAction) q_2).getTitle();
        UiBodies.label(label == null ? "" : label.toString(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
