/*
 * The saved-state provider of classes to recreate with the owner: saves their names under
 * "classes_to_restore", which the Recreator reads back.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RestartSettings implements StateSaver {
    public LinkedHashSet settings;

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>(settings));
        return bundle;
    }
}
