/*
 * Static entry points into Kotlin's list builders (buildList's builder and build step, listOf).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.outlined.EditKt;
import androidx.compose.material.icons.Icons;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FolderUtils {
    private FolderUtils() {
    }

    public static <E> List<E> create() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> snapshot(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The local drafts' icon: Material's outlined edit pencil (as the drafts list shows). */
    public static ImageVector folderIcon() {
        return EditKt.getEdit(Icons.Outlined.INSTANCE);
    }
}
