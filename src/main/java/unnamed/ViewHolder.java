/*
 * Holders the compiler merged into one class; kind 14 keeps a view and the view it is anchored to.
 */
package unnamed;

import android.view.View;

public final class ViewHolder {
    public final byte kind;
    public View view;
    public View anchor;

    public ViewHolder(byte kind, boolean unused) {
        this.kind = kind;
    }
}
