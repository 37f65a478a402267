/*
 * Base class for style holders: subclasses supply the style, and the transition defaults to null.
 */
package unnamed;

public abstract class BaseStyleProvider implements Holder {

    public abstract StyleSpec getStyle();

    public UidFetchCommand getTransition() {
        return null;
    }
}
