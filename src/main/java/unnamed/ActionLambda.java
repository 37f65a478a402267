/*
 * Lambda holding one row's settings. When invoked with a composition Event, it forwards them to
 * Coroutines.actionRow and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ActionLambda implements Lambda2 {
    public long timestamp;
    public boolean visible;
    public String title;
    public boolean enabled;
    public Factory state;
    public short level;
    public byte mode;

    @Override
    public final Object invoke(Object a1, Object a2) {
        long timestamp = this.timestamp;
        boolean visible = this.visible;
        String title = this.title;
        boolean enabled = this.enabled;
        Factory state = this.state;
        short level = this.level;
        byte mode = this.mode;
        Composer waveform = (Composer) a1;
        // level | 1 sets the lowest bit before ChangedFlags.update; e.g. level 4 becomes 5.
        Coroutines.actionRow(timestamp, visible, title, enabled, state, waveform, ChangedFlags.update(level | 1), mode);
        return UnitValue.INSTANCE;
    }
}
