/*
 * Forwards each value it is updated with into the valueSlot ChannelHolder via setValue.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SlotBinding extends SlotBase implements Updatable, Observer {

    public Function2 parent;

    public ChannelHolder valueSlot;

    @Override
    public void update(Value value) {
        ChannelHolder holder = this.valueSlot;
        holder.setValue(value);
    }

}
