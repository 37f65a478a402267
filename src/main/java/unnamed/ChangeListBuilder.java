/*
 * Records tree-edit operations as int op codes plus a parallel list of object operands, then
 * replays them in order onto an `ApplierWrapper`. Codes are 0 up, 1 down, 2 remove, 3 move, 4
 * clear, 5 insert top-down, 6 insert bottom-up, 7 apply and 8 reuse. Each recorder pushes its
 * code, then its int arguments, and adds its objects to `dataList`. Replay must consume exactly
 * the same counts for the two buffers to stay aligned.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function2;

public final class ChangeListBuilder implements NodeApplier {

    public Object lastValue;

    public OpBuffer opCodes;

    public ElementArray dataList;

    /**
     * Replays the recorded operations; on success both buffers are emptied for reuse, and on
     * failure they are left intact inside the thrown `ApplyException`.
     */
    public final void applyTo(ApplierWrapper applier, RecomposeContext context) {
        OpBuffer opCodes = this.opCodes;
        int size = opCodes.count;
        ElementArray dataList = this.dataList;
        ElementArray reused = new ElementArray();
        // cursor into opCodes; it is advanced before each read so that a failure reports the position read last
        int i = 0;
        try {
            int dataIndex = 0;
            while (i < size) {
                switch (opCodes.get(i++)) {
                    case 0:
                        applier.up();
                        break;
                    case 1:
                        applier.down(dataList.get(dataIndex++));
                        break;
                    case 2:
                        applier.remove(opCodes.get(i++), opCodes.get(i++));
                        break;
                    case 3:
                        // Example: `move(2, 5, 1)` recorded 3, 2, 5, 1, so this case reads three
                        // ints after the code.
                        applier.move(opCodes.get(i++), opCodes.get(i++), opCodes.get(i++));
                        break;
                    case 4:
                        applier.clear();
                        break;
                    case 5:
                        applier.insertTopDown(opCodes.get(i++), dataList.get(dataIndex++));
                        break;
                    case 6: {
                        // bottom-up inserts are forwarded to the applier
                        int index = opCodes.get(i++);
                        PendingNode pending = (PendingNode) dataList.get(dataIndex++);
                        applier.insertBottomUp(index, pending);
                        break;
                    }
                    case 7: {
                        Function2 block = (Function2) dataList.get(dataIndex++);
                        applier.apply(block, dataList.get(dataIndex++));
                        break;
                    }
                    case 8: {
                        Object node = applier.currentNode;
                        // `onReuse` is called only for lifecycle nodes listed in
                        // `context.reusables`, but every current node is added to `reused` and
                        // passed to `applier.reuse()`.
                        if (node instanceof NodeLifecycle) {
                            NodeLifecycle lifecycle = (NodeLifecycle) node;
                            if (context.reusables.contains(lifecycle)) {
                                lifecycle.onReuse();
                            }
                        }
                        reused.add(node);
                        applier.reuse();
                        break;
                    }
                    default:
                        break;
                }
            }
            // Every data item must have been consumed; a leftover count means recorders and replay
            // disagree on operand counts.
            if (dataIndex != dataList.count) {
                Logger2.fail("Applier operation size mismatch");
            }
            dataList.clear();
            opCodes.count = 0;
        } catch (Exception exception) {
            ApplyException error = new ApplyException(exception);
            error.data = dataList;
            error.reusedNodes = reused;
            error.ops = opCodes;
            // The index of the last op-code word read before the failure.
            error.failedIndex = i - 1;
            // Makes the error's field writes visible before the exception is published to other
            // threads.
            VarHandle.storeStoreFence();
            throw error;
        } finally {
            // `finishChanges` runs whether replay succeeds or throws.
            applier.finishChanges();
        }
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        this.opCodes.push(5);
        this.opCodes.push(i);
        this.dataList.add(obj);
    }

    @Override
    public final void down(Object obj) {
        this.opCodes.push(1);
        this.dataList.add(obj);
    }

    @Override
    public final void reuse() {
        this.opCodes.push(8);
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        this.opCodes.push(6);
        this.opCodes.push(i);
        this.dataList.add(obj);
    }

    @Override
    public final void move(int i, int i2, int i3) {
        this.opCodes.push(3);
        this.opCodes.push(i);
        this.opCodes.push(i2);
        this.opCodes.push(i3);
    }

    @Override
    public final Object getCurrent() {
        return this.lastValue;
    }

    @Override
    public final void remove(int i, int i2) {
        this.opCodes.push(2);
        this.opCodes.push(i);
        this.opCodes.push(i2);
    }

    @Override
    public final void apply(Function2 function2, Object obj) {
        this.opCodes.push(7);
        this.dataList.add(function2);
        this.dataList.add(obj);
    }

    @Override
    public final void up() {
        this.opCodes.push(0);
    }
}
