/*
 * A function without arguments (kotlin Function0) whose body is get: a row's click action
 * (SettingsItem.actionItem, ListUtils.listItem) or a composition local's default; the library calls
 * it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionCallback extends Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
