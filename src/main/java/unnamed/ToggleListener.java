/*
 * Adapts three unrelated two-argument callbacks behind one function-reference type, and the
 * variant byte fixed at construction picks which one runs. Variants 0 and 1 take a previous and a
 * current FocusState. They act on the receiver node only when it is attached and its focused flag
 * actually flipped. On gaining focus they get a PinHandle through ObserverNodes.observeReads and
 * retain it in node.pinHandle; on losing focus they release and clear it. The default variant
 * takes a SerialDescriptor and an index, records a flag on an ElementMarker receiver and returns
 * it as a Boolean.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleListener extends FunctionReferenceBase implements Function2 {
    public final byte variant;

    public ToggleListener(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    // Variants 0 and 1 react to focus changes; the default variant marks a non-optional nullable element
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                FocusState previous = (FocusState) first;
                FocusState current = (FocusState) second;
                PinnableFocusNode node = (PinnableFocusNode) this.receiver;
                // Both guards matter. A detached node is left alone, and an unchanged flag
                // (previous and current both focused, say) leads to no pin and no release, so
                // retain and release calls stay paired.
                if (node.isAttached) {
                    boolean focused = current.isFocused();
                    if (focused != previous.isFocused()) {
                        PinHandle handle = null;
                        if (focused) {
                            // The block gets ref and node. Whatever it has left in ref.element
                            // once observeReads returns is taken as the handle, so the ObjectRef
                            // is the only path for that result.
                            ObjectRef ref = new ObjectRef();
                            NodeLambda block = new NodeLambda((byte) 25);
                            block.ref = ref;
                            block.node = node;
                            // Orders the stores to block's fields before the block is handed on,
                            // so the code receiving it never sees them unset.
                            VarHandle.storeStoreFence();
                            ObserverNodes.observeReads(node, block);
                            PinHandle pinned = (PinHandle) ref.element;
                            if (pinned != null) {
                                // Retained here and released only on the next loss of focus;
                                // node.pinHandle stays null when no handle was produced.
                                pinned.retain();
                                handle = pinned;
                            }
                            node.pinHandle = handle;
                        } else {
                            PinHandle pinned = node.pinHandle;
                            if (pinned != null) {
                                pinned.release();
                            }
                            node.pinHandle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FocusState previous = (FocusState) first;
                FocusState current = (FocusState) second;
                FocusableNode node = (FocusableNode) this.receiver;
                if (node.isAttached) {
                    boolean focused = current.isFocused();
                    if (focused != previous.isFocused()) {
                        FocusCallback callback = node.focusCallback;
                        if (callback != null) {
                            callback.onFocusChanged(focused);
                        }
                        TraverseKey key = FocusableKeys.TRAVERSE_KEY;
                        if (focused) {
                            Coroutines.launch(node.getCoroutineScope(), null, CoroutineStart2.UNDISPATCHED, new NodeCoroutine(node, null, (byte) 5), 1);
                            ObjectRef ref = new ObjectRef();
                            NodeLambda block = new NodeLambda((byte) 27);
                            block.ref = ref;
                            block.node = node;
                            VarHandle.storeStoreFence();
                            ObserverNodes.observeReads(node, block);
                            PinHandle pinned = (PinHandle) ref.element;
                            if (pinned != null) {
                                pinned.retain();
                            }
                            node.pinHandle = pinned;
                            LayoutEntry entry = node.layoutEntry;
                            // On gain, traversal is notified only when layoutEntry is non-null and
                            // both its node and this node are attached; a null layoutEntry skips
                            // the notification.
                            if (entry != null && entry.getNode().isAttached && node.isAttached) {
                                ResultKt2.notifyTraversal(node, key);
                            }
                        } else {
                            PinHandle pinned = node.pinHandle;
                            if (pinned != null) {
                                pinned.release();
                            }
                            node.pinHandle = null;
                            if (node.isAttached) {
                                ResultKt2.notifyTraversal(node, key);
                            }
                        }
                        Strings.invalidateSemantics(node);
                        InteractionSource source = node.interactionSource;
                        if (source != null) {
                            FocusInteraction interaction = node.focusInteraction;
                            // Each FocusInteraction emitted is later matched by exactly one
                            // UnfocusInteraction. A stale one is closed before a new one is
                            // emitted, and losing focus closes the stored one and clears it.
                            if (focused) {
                                if (interaction != null) {
                                    node.emitInteraction(source, new UnfocusInteraction(interaction));
                                    node.focusInteraction = null;
                                }
                                FocusInteraction newInteraction = new FocusInteraction();
                                node.emitInteraction(source, newInteraction);
                                node.focusInteraction = newInteraction;
                            } else if (interaction != null) {
                                node.emitInteraction(source, new UnfocusInteraction(interaction));
                                node.focusInteraction = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SerialDescriptor descriptor = (SerialDescriptor) first;
                int index = ((Number) second).intValue();
                // getClass() is called only so that a null descriptor or receiver throws
                // NullPointerException here.
                descriptor.getClass();
                ElementMarker marker = (ElementMarker) this.receiver;
                marker.getClass();
                // True only when the element at index is not optional and h() on its element
                // descriptor returns true; for an optional element the second call is never made.
                boolean unmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).h();
                marker.unmarkedNull = unmarkedNull;
                return Boolean.valueOf(unmarkedNull);
            }
        }
    }

}
