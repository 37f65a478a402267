/*
 * Saves the class set in a Bundle as a string list under the key "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;
import kotlin.Pair;

public final class RestorableClassesState implements StateSaver {
    public LinkedHashSet classes;

    @Override
    public final Bundle saveState() {
        // Starts from a Bundle built with no entries.
        Bundle bundle = ExceptionText.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Codec.putStringList(bundle, "classes_to_restore", CollectionUtils.toList(this.classes));
        return bundle;
    }
}
