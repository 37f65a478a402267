/*
 * Accepts only work specs that need a metered network; the tag is registered with Logger.tagWithPrefix once at
 * class load.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class MeteredNetworkConstraint extends hm {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean a(WorkSpec workSpec) {
        // the required network type must be the metered one
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }
}
