/*
 * Follows the device's default network for the mail repository (kind 1): when it is lost, the
 * open IMAP connections are dead, so they are closed and the next use connects again.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final MailRepository repository;
    public final byte kind;

    public DefaultNetworkCallback(MailRepository repository, byte kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void onLost(Network network) {
        repository.cancelAll();
    }
}
