/*
 * Gives one callable class several behaviors, chosen by kind and applied to the object in q. Kind
 * 0 sets up content capture for a View, and kinds 1, 3 and 4 forward to a single method of the
 * object. Kind 2 settles pending focus state: it starts from the manager's two pending sets,
 * pushes the active target's state onto the event nodes along its ancestor chain, marks every
 * other pending event node Inactive, then clears both sets and resets the manager's flag.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class NodeActionFunction extends f11 implements f01 {
    public final byte kind;

    /**
     * Forwards the descriptive arguments to the superclass; kind alone selects what a() does.
     */
    public NodeActionFunction(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte kind) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        byte variant = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.q;
        switch (variant) {
            case 0:
                View view = (View) target;
                // Value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, set before the session is
                // read.
                view.setImportantForContentCapture(1);
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                tn2 session;
                // Without a capture session the result is null instead of a wrapper.
                if (contentCaptureSession == null) {
                    session = null;
                } else {
                    session = new tn2((byte) 3);
                    session.q_2 = contentCaptureSession;
                    session.X = view;
                    // The fence orders the two field writes before any later store that publishes
                    // the wrapper, so another thread that sees it also sees its fields.
                    VarHandle.storeStoreFence();
                }
                return session;
            case 1:
                return ((xk3) target).C0();
            case 2:
                bx0 manager = (bx0) target;
                g22 targets = manager.c;
                g22 eventNodes = manager.d;
                gx0 focusOwner = manager.a;
                // A null active target means nothing holds focus, so every pending event node
                // becomes Inactive.
                tx0 activeTarget = focusOwner.f();
                if (activeTarget == null) {
                    // Walk the occupied slots of the set's control bytes and deactivate every node.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    // Each long holds eight control bytes; with a metadata length of 3, lastGroup
                    // is 1, so groups 0 and 1 are scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots are read per group except the last: for group <
                                // lastGroup the shifted value is 0, and at group == lastGroup it
                                // is 1, so 7 slots are read there and the loop stops.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The element for a slot sits at index group*8+slot.
                                    if ((word & 0xffL) < 128L) {
                                        ((uw0) elements[(group << 3) + slot]).Z(ox0.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.c1) {
                    // If the active target itself was pending, Z0 runs on it before its state is
                    // read.
                    if (targets.c(activeTarget)) {
                        activeTarget.Z0();
                    }
                    ox0 focusState = activeTarget.Y0();
                    if (!activeTarget.p.c1) {
                        a91.b("visitAncestors called on an unattached node");
                    }
                    qz1 node = activeTarget.p;
                    di1 layoutNode = dv.P(activeTarget);
                    int targetCount = 0;
                    // Update the event nodes among the ancestors; only the nearest target's events get its state.
                    while (layoutNode != null) {
                        // Layout nodes whose aggregated bits hold neither 0x400 nor 0x1000 are
                        // skipped without walking their chain.
                        if ((layoutNode.u1.f.Y & 0x1400) != 0) {
                            for (; node != null; node = node.Z) {
                                int kindSet = node.X;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        // Every node with the 0x400 bit counts, starting with the
                                        // active target itself, so a count of 1 means no outer
                                        // target has been passed yet.
                                        targetCount++;
                                    }
                                    if (node instanceof uw0 && eventNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            ((uw0) node).Z(focusState);
                                        } else {
                                            ((uw0) node).Z(ox0.ActiveParent);
                                        }
                                        // Removing the node keeps the sweep below from marking it
                                        // Inactive.
                                        eventNodes.l(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.u();
                        // The walk continues from the head of the parent's chain; with no parent
                        // or no chain, node becomes null and the outer loop ends.
                        if (layoutNode != null) {
                            r62 chain = layoutNode.u1;
                            if (chain != null) {
                                node = chain.e;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Any event node that was not reached is no longer focused.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((uw0) elements[(group << 3) + slot]).Z(ox0.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // If focus ended up nowhere, or focusOwner.c reports Inactive, focusOwner.c()
                // runs.
                if (focusOwner.f() == null || focusOwner.c.Y0() == ox0.Inactive) {
                    focusOwner.c();
                }
                // Both pending sets are emptied and e is reset, so the next call starts from empty
                // sets.
                targets.b();
                eventNodes.b();
                manager.e = false;
                return unit;
            case 3:
                return tx0.b1(((yx0) target).k1);
            default:
                ((a41) target).b1();
                return unit;
        }
    }
}
