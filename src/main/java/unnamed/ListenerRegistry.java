/*
 * Pairs a listener with a handle. The insertion-ordered registry set and its lock are shared by
 * all instances.
 */
package unnamed;

import androidx.datastore.core.Serializer;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet();
    public static final Object LOCK = new Object();
    public Serializer handle;
    public Function1 listener;

}
