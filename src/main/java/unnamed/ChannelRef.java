/*
 * Holds a channel's element queue (X) for the code that cancels it.
 */
package unnamed;

public final class ChannelRef {
    public yq X;
}
