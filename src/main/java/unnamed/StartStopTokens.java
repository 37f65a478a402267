/*
 * WorkManager's synchronized start/stop token registry factory.
 */
package unnamed;

public final class StartStopTokens {
    private StartStopTokens() {
    }

    public static androidx.work.impl.StartStopTokens create() {
        return androidx.work.impl.StartStopTokens.create();
    }
}
