/*
 * Creation extras handed to a ViewModel factory (a lifecycle CreationExtras whose entries are in
 * values); can start as a copy of any other CreationExtras.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExtrasSource extends CreationExtras {
    public final Map<CreationExtras.Key, Object> values = new LinkedHashMap<>();

    public ExtrasSource() {
    }

    public ExtrasSource(CreationExtras initial) {
        if (initial instanceof ExtrasSource) {
            values.putAll(((ExtrasSource) initial).values);
        } else {
            values.putAll(initial.getExtras$lifecycle_viewmodel_release());
        }
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) values.get(key);
    }
}
