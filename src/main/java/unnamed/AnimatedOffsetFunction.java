/*
 * Maps keys to packed offsets from a TransitionData, with a fallback offset and a kind chosen at
 * construction. Kind 0 takes a scope, resolves its start and end keys to offsets and asks the
 * stored spec for an animation between them, falling back to a spring. Other kinds return only the
 * offset for the key passed in. A key resolves to its tracked value, or to the transition's anchor
 * or the fallback when it is the tracker's start key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnimatedOffsetFunction extends AbstractLambda implements Function1 {
    public final byte kind;
    public final TransitionData state;
    public final long offset;

    public AnimatedOffsetFunction(TransitionData transitionData, long j,
                                  byte b) {
        super(1);
        this.kind = b;
        this.state = transitionData;
        this.offset = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ScopeRef scopeRef = (ScopeRef) obj;
                TransitionData heVar = this.state;
                long start = this.offset;
                // end stays 0 when the end key has no tracked value.
                long end = 0L;
                if (Coroutines.areEqual(scopeRef.startKey(), heVar.tracker.getStartKey())) {
                    // For the tracker's start key, a specified anchor replaces the fallback
                    // offset; the constant marks an unspecified anchor.
                    if (!Offset.isUnspecified(heVar.anchor, -9223372034707292160L)) {
                        start = heVar.anchor;
                    }
                } else {
                    ListState af = (ListState) heVar.tracker.values.get(scopeRef.startKey());
                    if (af != null) {
                        start = ((Offset) af.getValue()).packedValue;
                    } else {
                        // A key other than the start key with no tracked value resolves to 0, not
                        // to the fallback.
                        start = 0L;
                    }
                }
                ListState af2 = (ListState) heVar.tracker.values.get(scopeRef.endKey());
                if (af2 != null) {
                    end = ((Offset) af2.getValue()).packedValue;
                }
                // A null spec holder and a null animation from the spec both lead to the default
                // spring.
                SpecHolder value = (SpecHolder) heVar.specState.getValue();
                if (value != null) {
                    Animation res = (Animation) value.spec.compute(Offset.of(start), Offset.of(end));
                    if (res != null) {
                        return res;
                    }
                }
                // Default spring built with 0.0f and 400.0f.
                return Coroutines.spring(0.0f, 400.0f, null, 5);
            }
            default: {
                TransitionData he1 = this.state;
                long result = 0L;
                // Uses the same resolution as kind 0's start offset, but returns it as an Offset
                // instead of feeding it into an animation.
                if (Coroutines.areEqual(obj, he1.tracker.getStartKey())) {
                    if (Offset.isUnspecified(he1.anchor, -9223372034707292160L)) {
                        result = this.offset;
                    } else {
                        result = he1.anchor;
                    }
                } else {
                    ListState af3 = (ListState) he1.tracker.values
                            .get(obj);
                    // Keys with no tracked value resolve to 0.
                    if (af3 != null) {
                        result = ((Offset) af3.getValue())
                                .packedValue;
                    }
                }
                return Offset.of(result);
            }
        }
    }
}
