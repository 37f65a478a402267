/*
 * Settings for the app's JSON codecs (kotlinx.serialization Json builders): every codec ignores
 * unknown keys, so data written by a newer version still loads. Kind 1 is the account list, which
 * also coerces values that no longer fit a field back to its default; kind 14 the drafts and
 * kind 18 the sealed message headers of the mail cache.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

public final class CodecSetup implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public CodecSetup(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        if (kind == 1) {
            builder.setCoerceInputValues(true);
        }
        return Unit.INSTANCE;
    }
}
