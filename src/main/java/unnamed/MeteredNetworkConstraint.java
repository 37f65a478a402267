/*
 * Accepts only work specs that need a metered network; the tag is registered with up1.e once at
 * class load.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class MeteredNetworkConstraint extends hm {
    static {
        up1.e("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean a(WorkSpec workSpec) {
        // the required network type must be the metered one
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }
}
