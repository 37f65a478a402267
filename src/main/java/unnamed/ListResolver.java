package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ListResolver extends Resolver {
    public abstract List resolveAll(Function2 function2, Object p2);
}
