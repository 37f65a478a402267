/*
 * Keeps a single focus flag in a static field shared by every instance. Reading it before any
 * write throws an illegal state error instead of returning a default.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;

public final class CanFocusState implements FocusProperties {

        public static Boolean canFocus;
        public static final CanFocusState INSTANCE = new CanFocusState();

        @Override
        public final boolean getCanFocus() {
            Boolean bool = canFocus;
            if (bool == null) {
                throw PathBuilderFactory.illegalState("canFocus is read before it is written");
            }
            return bool;
        }

        @Override
        public final void setCanFocus(boolean value) {
            canFocus = value;
        }

}
