/*
 * A view embedded in a compose layout: q is the hosted view, q1 is true only while it is being
 * drawn into the compose canvas.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class dx3 extends FrameLayout {
    public View q;
    public boolean q1;

    public dx3(Context context, View view) {
        super(context);
        this.q = view;
        addView(view);
    }
}
