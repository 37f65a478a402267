/*
 * Static entry point into Compose's Composer.materializeModifier (what the inline layouts call on
 * their modifier), under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Materializes a modifier, composing its composed elements with the current locals. */
    public static Modifier materializeWithLocals(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Whether the element is a composed modifier (Modifier.composed). Its class is private to
     * Compose UI, so it is recognised by name.
     */
    public static boolean isComposed(Modifier element) {
        for (Class<?> type = element.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getName().equals("androidx.compose.ui.ComposedModifier")) {
                return true;
            }
        }
        return false;
    }

    /** The factory of a composed modifier (its getFactory, reached through reflection). */
    public static Function3 factoryOf(Modifier element) {
        try {
            java.lang.reflect.Method getter = element.getClass().getMethod("getFactory");
            getter.setAccessible(true);
            return (Function3) getter.invoke(element);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Not a composed modifier: " + element, e);
        }
    }
}
