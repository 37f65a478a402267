/*
 * Room's pooled query object, with the argument count first as the callers pass it.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;

public final class RoomQuery {
    private RoomQuery() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
