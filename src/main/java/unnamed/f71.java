/*
 * Runs a text classification's own action (kind 27): its click listener when it has one,
 * otherwise its intent started from the context in q_2 (X is the classification).
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassification;
import kotlin.Unit;

public final class f71 implements f01 {
    public final byte kind;
    public Object q_2;
    public Object X;

    public f71(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final Object a() {
        Context context = (Context) q_2;
        TextClassification classification = (TextClassification) X;
        if (classification.getOnClickListener() != null) {
            classification.getOnClickListener().onClick(null);
        } else if (classification.getIntent() != null) {
            context.startActivity(classification.getIntent());
        }
        return Unit.INSTANCE;
    }
}
