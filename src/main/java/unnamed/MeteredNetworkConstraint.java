/*
 * Accepts only work specs that need a metered network; the tag is registered with up1.e once at
 * class load.
 */
package unnamed;

public final class MeteredNetworkConstraint extends hm {
    static {
        up1.e("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean a(y04 workSpec) {
        // the required network type must be the metered one
        return workSpec.j.a == 5;
    }
}
