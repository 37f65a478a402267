/*
 * Builds an S/MIME certificate route carrying the certificate's fingerprint and passes it to the
 * navigator's routeIfResumed, always returning Unit; navigator and owner must both be set before
 * invoke runs.
 */
package unnamed;

import com.raldevex.mailctrl.ui.nav.SmimeCertRoute;
import kotlin.Unit;

public final class SmimeCertNavigator implements Factory {
    public final byte kind;
    public RouteNavigator navigator;
    public RecipientInfo owner;

    public SmimeCertNavigator(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Factory
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kind 0 and every other kind take identical steps, so the kind byte never changes the
        // outcome.
        switch (b) {
            case 0:
                RouteNavigator routeNavigator = this.navigator;
                // A null owner or owner.account throws NullPointerException here, before any route
                // exists.
                String str = owner.address.fingerprint;
                SmimeCertRoute smimeCertRoute = new SmimeCertRoute();
                smimeCertRoute.address = str;
                routeNavigator.routeIfResumed(smimeCertRoute);
                return unit;
            default:
                RouteNavigator routeNavigator2 = this.navigator;
                String str2 = owner.address.fingerprint;
                SmimeCertRoute smimeCertRoute2 = new SmimeCertRoute();
                smimeCertRoute2.address = str2;
                routeNavigator2.routeIfResumed(smimeCertRoute2);
                return unit;
        }
    }
}
