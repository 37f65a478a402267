/*
 * The components of a text context menu, in order (a).
 */
package unnamed;

import java.util.List;

public final class wk3 {
    public final List a;

    public wk3(List a) {
        this.a = a;
    }
}
