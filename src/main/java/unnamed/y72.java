/*
 * The switch map the compiler makes for a when over ConnectionState (NotificationsKt's IDLE rows):
 * each state's ordinal gives its branch, WAITING 1 to RETRYING 5.
 */
package unnamed;

public final class y72 {
    private y72() {
    }

    public static final int[] $SwitchMap$unnamed$n61;

    static {
        int[] map = new int[ConnectionState.values().length];
        map[ConnectionState.WAITING.ordinal()] = 1;
        map[ConnectionState.CONNECTING.ordinal()] = 2;
        map[ConnectionState.UNSUPPORTED.ordinal()] = 3;
        map[ConnectionState.REFUSED.ordinal()] = 4;
        map[ConnectionState.RETRYING.ordinal()] = 5;
        $SwitchMap$unnamed$n61 = map;
    }
}
