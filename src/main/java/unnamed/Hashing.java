/*
 * Compose colour constructors, Room's cursor column lookup and an int hash step the compiler split
 * out of generated hashCode bodies, under the names the callers use.
 */
package unnamed;

import android.database.Cursor;

import androidx.compose.ui.graphics.ColorKt;
import androidx.room.util.CursorUtil;

public final class Hashing {
    private Hashing() {
    }

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    public static long toColor(long argb) {
        return ColorKt.Color(argb);
    }

    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }

    public static long hash(int argb) {
        return ColorKt.Color(argb);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** The delete icon of the editor's pieces. */
    public static androidx.compose.ui.graphics.vector.ImageVector deleteIcon() {
        return PieceIcons.delete();
    }

    /** The inbox icon of the empty lists. */
    public static androidx.compose.ui.graphics.vector.ImageVector inboxIcon() {
        return PieceIcons.inbox();
    }
}
