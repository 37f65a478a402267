/*
 * Walks a tree of di1 nodes and, for each one, finds a k() a63 node in its modifier chain to
 * derive bounds and child lists. Each walker wraps one node together with its x53 config. Only
 * synthetic children made by createFakeChild have a parent link, and they take their coordinator
 * and ancestors from it. Child lists skip nodes whose chain fails u1.c(8) by descending through
 * them, and a walker with lookahead and config X both set merges the configs of its plain
 * descendants into its own. Bit 8 on each chain node's X and Y decides which nodes are visited.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LayoutNodeChainWalker {

    /**
     * Non-null only for synthetic children built by createFakeChild; isDelegated tests exactly
     * this.
     */
    public LayoutNodeChainWalker parent;
    public final qz1 nodeChain;
    public final boolean lookahead;
    public final di1 layoutNode;
    public final x53 scope;
    /**
     * Copied from layoutNode.q_2; createFakeChild adds a large offset so synthetic children get
     * depths far from real ones.
     */
    public final int depth;

    public LayoutNodeChainWalker(qz1 nodeChain, boolean lookahead, di1 layoutNode, x53 scope) {
        this.nodeChain = nodeChain;
        this.lookahead = lookahead;
        this.layoutNode = layoutNode;
        this.scope = scope;
        depth = layoutNode.q_2;
    }

    /**
     * Bit 1 of mask takes includeCleared from !lookahead, else forces it false; bit 2 turns
     * includeSynthetic off. For example, mask 0 gives childrenOf(false, true) and mask 3 gives
     * childrenOf(!lookahead, false).
     */
    public static List childrenOf$default(int mask, LayoutNodeChainWalker walker) {
        return walker.childrenOf((mask & 1) != 0 ? !walker.lookahead : false, (mask & 2) == 0);
    }

    /**
     * Searches the nearest parent's chain for a k() a63 node and measures coordinator against that
     * node's coordinator. If none is found it recurses upward, and with no ancestor left it
     * returns tt2.e.
     */
    public final tt2 boundsFromAncestor(v62 coordinator) {
        LayoutNodeChainWalker ancestor = findNearestParent();
        if (ancestor == null) {
            return tt2.e;
        }
        qz1 head = ancestor.layoutNode.u1.f;
        // The code treats a clear bit 8 in Y as meaning no matching node from here on, so the scan
        // stops there.
        int aggregate = head.Y & 8;
        v62 found = null;
        qz1 node;
        search: {
            if (aggregate != 0) {
                for (; head != null; head = head.U0) {
                    if ((head.X & 8) != 0) {
                        node = head;
                        // Depth-first walk through delegates. A single matching delegate is
                        // followed directly, and only when two or more match are they pushed onto
                        // a stack with initial capacity 16. dv.K(stack) then supplies the next
                        // node to visit.
                        n22 stack = null;
                        while (node != null) {
                            if (node instanceof a63) {
                                if (((a63) node).k()) {
                                    break search;
                                }
                            } else if ((node.X & 8) != 0 && node instanceof vg0) {
                                qz1 delegate = ((vg0) node).e1;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.U0) {
                                    if ((delegate.X & 8) != 0) {
                                        if (++count == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new n22(new qz1[16]);
                                            }
                                            if (node != null) {
                                                stack.b(node);
                                                node = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = dv.K(stack);
                        }
                    }
                    if ((head.Y & 8) == 0) {
                        break;
                    }
                }
            }
            // Reached when the chain is exhausted without a k() match; break search jumps past
            // this line.
            node = null;
        }
        a63 semantics = (a63) node;
        if (semantics != null) {
            found = dv.N(semantics, 8);
        }
        if (found == null) {
            return ancestor.boundsFromAncestor(coordinator);
        }
        return found.K(coordinator, true);
    }

    /**
     * Runs configure on a fresh x53 with X and Y cleared, then wraps it in a non-lookahead child
     * over a new di1. Its depth is depth plus 1000000000 when a property is given, else plus
     * 2000000000, and the child points back to this walker.
     */
    public final LayoutNodeChainWalker createFakeChild(pw2 property, q01 configure) {
        x53 config = new x53();
        config.X = false;
        config.Y = false;
        configure.h(config);
        LayoutNodeChainWalker child = new LayoutNodeChainWalker(new b63(configure), false,
                new di1(depth + (property != null ? 1000000000 : 2000000000), true), config);
        child.parent = this;
        return child;
    }

    /**
     * Keeps children for which I() holds and F1 is false. A child whose chain passes u1.c(8)
     * becomes a walker; otherwise its own children are searched in its place, so such nodes are
     * flattened away.
     */
    public final void collectChildren(di1 node, ArrayList list) {
        n22 children = node.y();
        Object[] items = children.p;
        int count = children.X;
        for (int index = 0; index < count; index++) {
            di1 child = (di1) items[index];
            if (child.I() && !child.F1) {
                if (child.u1.c(8)) {
                    list.add(dc2.a(child, lookahead));
                } else {
                    collectChildren(child, list);
                }
            }
        }
    }

    /**
     * Synthetic children defer to the nearest parent. Real walkers use the coordinator of the
     * matched a63 node through dv.N, or else the node's own u1.c.
     */
    public final v62 findCoordinator() {
        if (isDelegated()) {
            LayoutNodeChainWalker ancestor = findNearestParent();
            if (ancestor != null) {
                return ancestor.findCoordinator();
            }
            return null;
        }
        a63 semantics = findSemanticsModifier();
        if (semantics != null) {
            return dv.N(semantics, 8);
        }
        return this.layoutNode.u1.c;
    }

    /**
     * Appends the direct children to list, then scans only the newly appended range. end is
     * captured first because recursion keeps growing list. Merging children go to result, and
     * others are descended into unless their scope Y is set.
     */
    public final void collectMergingDescendants(ArrayList list, ArrayList result) {
        int start = list.size();
        collectDelegatedNodesInternal(list, false);
        int end = list.size();
        for (; start < end; start++) {
            LayoutNodeChainWalker child = (LayoutNodeChainWalker) list.get(start);
            if (child.isLookaheadRoot()) {
                result.add(child);
            } else if (!child.scope.Y) {
                child.collectMergingDescendants(list, result);
            }
        }
    }

    /**
     * Without merging (scope X false) returns the first a63 whose k() holds. With merging it keeps
     * scanning: the first match that also satisfies t0() wins at once, otherwise the first k()
     * match is returned.
     */
    public final a63 findSemanticsModifier() {
        boolean merging = scope.X;
        di1 node = this.layoutNode;
        if (!merging) {
            qz1 head = node.u1.f;
            if ((head.Y & 8) != 0) {
                for (; head != null; head = head.U0) {
                    if ((head.X & 8) != 0) {
                        qz1 current = head;
                        n22 stack = null;
                        while (current != null) {
                            if (current instanceof a63) {
                                if (((a63) current).k()) {
                                    return (a63) current;
                                }
                            } else if ((current.X & 8) != 0 && current instanceof vg0) {
                                qz1 delegate = ((vg0) current).e1;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.U0) {
                                    if ((delegate.X & 8) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new n22(new qz1[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = dv.K(stack);
                        }
                    }
                    if ((head.Y & 8) == 0) {
                        break;
                    }
                }
            }
            return null;
        }
        qz1 head = node.u1.f;
        if ((head.Y & 8) == 0) {
            return null;
        }
        // prefers a node for which t0() holds, else the first matching one
        a63 firstMatch = null;
        for (; head != null; head = head.U0) {
            if ((head.X & 8) != 0) {
                qz1 current = head;
                n22 stack = null;
                while (current != null) {
                    boolean down;
                    if (current instanceof a63) {
                        a63 semantics = (a63) current;
                        if (semantics.k()) {
                            if (semantics.t0()) {
                                return semantics;
                            }
                            if (firstMatch == null) {
                                firstMatch = semantics;
                            }
                        }
                        // An a63 node is never descended into, even when it is also a vg0.
                        down = false;
                    } else {
                        down = true;
                    }
                    if (down && (current.X & 8) != 0 && current instanceof vg0) {
                        qz1 delegate = ((vg0) current).e1;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.U0) {
                            if ((delegate.X & 8) != 0) {
                                if (++count == 1) {
                                    current = delegate;
                                } else {
                                    if (stack == null) {
                                        stack = new n22(new qz1[16]);
                                    }
                                    if (current != null) {
                                        stack.b(current);
                                        current = null;
                                    }
                                    stack.b(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    current = dv.K(stack);
                }
            }
            if ((head.Y & 8) == 0) {
                break;
            }
        }
        return firstMatch;
    }

    /**
     * Returns tt2.e when there is no coordinator or its b1().c1 is false; otherwise the bounds
     * relative to the coordinator from dv.t.
     */
    public final tt2 boundsFromRoot() {
        v62 coordinator = findCoordinator();
        if (coordinator != null) {
            if (!coordinator.b1().c1) {
                coordinator = null;
            }
            if (coordinator != null) {
                return dv.t(coordinator).K(coordinator, true);
            }
        }
        return tt2.e;
    }

    /**
     * Uses the same gate as boundsFromRoot but takes its result from dv.m.
     */
    public final tt2 clippedBounds() {
        v62 coordinator = findCoordinator();
        if (coordinator != null) {
            if (!coordinator.b1().c1) {
                coordinator = null;
            }
            if (coordinator != null) {
                return dv.m(coordinator, true);
            }
        }
        return tt2.e;
    }

    /**
     * A walker with scope Y set has no children unless includeCleared is true. Merging walkers
     * return only their merging descendants and ignore includeSynthetic.
     */
    public final List childrenOf(boolean includeCleared, boolean includeSynthetic) {
        if (!includeCleared && scope.Y) {
            return CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList<>();
        if (isLookaheadRoot()) {
            ArrayList merged = new ArrayList<>();
            collectMergingDescendants(list, merged);
            return merged;
        }
        return collectDelegatedNodesInternal(list, includeSynthetic);
    }

    /**
     * A merging walker returns a copy of scope with each plain descendant's config merged in,
     * leaving the original untouched; other walkers return scope itself.
     */
    public final x53 mergedScope() {
        boolean merging = isLookaheadRoot();
        x53 scope = this.scope;
        if (merging) {
            x53 copy = scope.b();
            mergeChildConfigs(new ArrayList<>(), copy);
            return copy;
        }
        return scope;
    }

    /**
     * Prefers the explicit parent. Otherwise it takes, for lookahead walkers, the nearest ancestor
     * whose config has X set, and failing that the nearest ancestor whose chain passes u1.c(8). It
     * returns null at the top of the tree.
     */
    public final LayoutNodeChainWalker findNearestParent() {
        LayoutNodeChainWalker parent = this.parent;
        if (parent != null) {
            return parent;
        }
        di1 node = this.layoutNode;
        boolean lookahead = this.lookahead;
        di1 ancestor;
        search: {
            if (lookahead) {
                for (ancestor = node.u(); ancestor != null; ancestor = ancestor.u()) {
                    x53 config = ancestor.w();
                    if (config != null && config.X) {
                        break search;
                    }
                }
            }
            ancestor = null;
        }
        if (ancestor == null) {
            ancestor = node.u();
            while (ancestor != null && !ancestor.u1.c(8)) {
                ancestor = ancestor.u();
            }
        }
        if (ancestor == null) {
            return null;
        }
        return dc2.a(ancestor, lookahead);
    }

    /**
     * Without a matching a63 node it uses u1.c.y1(). Otherwise it passes that node's p to p73.l,
     * telling it whether scope holds a non-null value for SemanticsActions.OnClick.
     */
    public final tt2 layoutBounds() {
        a63 semantics = findSemanticsModifier();
        if (semantics == null) {
            return layoutNode.u1.c.y1();
        }
        qz1 node = ((qz1) semantics).p;
        j63 key = SemanticsActions.INSTANCE.getOnClick();
        Object value = scope.p.g(key);
        return p73.l(node, value != null, true);
    }

    public final boolean isDelegated() {
        return parent != null;
    }

    public final boolean isLookaheadRoot() {
        return lookahead && scope.X;
    }

    /**
     * Merges each child's scope into target depth-first, stopping at merging children and at any
     * walker whose scope Y is set. It uses the same appended-range scan as
     * collectMergingDescendants.
     */
    public final void mergeChildConfigs(ArrayList list, x53 target) {
        if (!scope.Y) {
            int start = list.size();
            collectDelegatedNodesInternal(list, false);
            int end = list.size();
            for (; start < end; start++) {
                LayoutNodeChainWalker child = (LayoutNodeChainWalker) list.get(start);
                if (!child.isLookaheadRoot()) {
                    target.d(child.scope);
                    child.mergeChildConfigs(list, target);
                }
            }
        }
    }

    /**
     * Synthetic children never have children. When includeSynthetic is on, scope X is set and
     * there is at least one real child, up to two synthetic children are added: one for a SemanticsProperties.Role
     * property at the end and one for the first SemanticsProperties.ContentDescription string at the front.
     */
    public final List collectDelegatedNodesInternal(ArrayList list, boolean includeSynthetic) {
        if (isDelegated()) {
            return CollectionsKt.emptyList();
        }
        collectChildren(layoutNode, list);
        if (includeSynthetic) {
            x53 scope = this.scope;
            f22 values = scope.p;
            pw2 property = (pw2) values.g(SemanticsProperties.INSTANCE.getRole());
            if (property != null && scope.X && !list.isEmpty()) {
                jt2 configure = new jt2((byte) 8);
                configure.q_2 = property;
                // Keeps the field write ordered before the later stores that hand the object on.
                VarHandle.storeStoreFence();
                list.add(createFakeChild(property, configure));
            }
            j63 key = SemanticsProperties.INSTANCE.getContentDescription();
            if (values.c(key) && !list.isEmpty() && scope.X) {
                List items = (List) values.g(key);
                String first;
                if (items != null) {
                    first = (String) kx.R0(items);
                } else {
                    first = null;
                }
                if (first != null) {
                    j3 configure = new j3((byte) 18);
                    configure.q = first;
                    VarHandle.storeStoreFence();
                    // Inserted at index 0 after the property child was appended, so the string
                    // child comes first.
                    list.add(0, createFakeChild(null, configure));
                }
            }
        }
        return list;
    }
}
