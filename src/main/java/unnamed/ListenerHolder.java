/*
 * ComponentActivity's menu host: the menu providers added to the activity, kept in order. kind
 * tells which host it is (4: the activity's menu); invalidated records that the menu must be
 * rebuilt before it is shown again.
 */
package unnamed;

import androidx.core.view.MenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {
    public final byte kind;
    public boolean invalidated;
    public CopyOnWriteArrayList listeners;

    public ListenerHolder(byte kind, boolean invalidated) {
        this.kind = kind;
        this.invalidated = invalidated;
    }

    public void addMenuProvider(MenuProvider provider) {
        listeners.add(provider);
        invalidated = true;
    }

    public void removeMenuProvider(MenuProvider provider) {
        listeners.remove(provider);
        invalidated = true;
    }
}
