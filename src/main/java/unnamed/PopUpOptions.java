/*
 * Where a navigation pops back to before it adds its destination: the destination id to stop at
 * and whether that destination goes too. RouteHandler's pop-up kinds fill it; apply hands it to
 * the library's options builder.
 */
package unnamed;

import androidx.navigation.NavOptionsBuilder;

public final class PopUpOptions {
    public int destinationId;
    public boolean inclusive;

    /** Pops up to destinationId (inclusive as set) in the builder's options. */
    public void apply(NavOptionsBuilder builder) {
        final boolean popInclusive = inclusive;
        builder.popUpTo(destinationId, popUpTo -> {
            popUpTo.setInclusive(popInclusive);
            return kotlin.Unit.INSTANCE;
        });
    }
}
