/*
 * Computes one of three per-phase values for a transition, chosen by kind: an instant (kind 0), an
 * offset read from the entry or exit rules (kind 1), or an offset built from the session's two
 * combiners (any other kind). The session and instant are fixed at construction, and invoke takes
 * the phase to evaluate. Phases are told apart by ordinal 0, 1 or 2. Any other ordinal goes to
 * ErrorLog.fail and yields null.
 */
package unnamed;

public final class TransitionOffsetFunction extends ArityLambda implements UnaryFunction {
    /**
     * Read once per invoke to pick the branch. Values other than 0 and 1 all take the combiner
     * branch.
     */
    public final byte kind;
    public final TransitionSession session;
    public final long instant;

    public TransitionOffsetFunction(TransitionSession session, long instant, byte kind) {
        super(1);
        this.kind = kind;
        this.session = session;
        this.instant = instant;
    }

    @Override
    public final Object invoke(Object phaseObj) {
        long result;
        long instant = this.instant;
        TransitionSession session = this.session;
        Object nullResult = null;
        switch (this.kind) {
            case 0: {
                TransitionPhase phase = (TransitionPhase) phaseObj;
                int ordinal = phase.ordinal();
                // Ordinal 0 runs the instant through the entry rules' probe and ordinal 2 through
                // the exit rules' probe. Ordinal 1 leaves it as given. A missing probe or probe
                // function also leaves the instant unchanged.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ErrorLog.fail();
                            return nullResult;
                        } else {
                            OffsetRules rules = session.exitState.rules;
                            OffsetProbe probe = rules.probe;
                            if (probe != null) {
                                UnaryFunction transform = probe.function;
                                if (transform != null) {
                                    instant = ((TimeValue) transform.invoke(TimeValue.of(instant))).value;
                                }
                            }
                        }
                    }
                } else {
                    OffsetRules rules = session.entry.rules;
                    OffsetProbe probe = rules.probe;
                    if (probe != null) {
                        UnaryFunction transform = probe.function;
                        if (transform != null) {
                            instant = ((TimeValue) transform.invoke(TimeValue.of(instant))).value;
                        }
                    }
                }
                return TimeValue.of(instant);
            }

            case 1: {
                TransitionPhase phase2 = (TransitionPhase) phaseObj;
                // PostExit with no exit offset spec returns the post-exit fallback offset before
                // any offset function runs.
                if (phase2 == TransitionPhase.PostExit && session.exitState.rules.offset == null) {
                    result = session.postExitState.fallbackOffset;
                } else {
                    OffsetSpec entryOffset = session.entry.rules.offset;
                    // An absent spec or function counts as a zero offset.
                    long entryOffsetValue = 0;
                    if (entryOffset != null) {
                        UnaryFunction transform = entryOffset.function;
                        if (transform != null) {
                            entryOffsetValue = ((OffsetValue) transform.invoke(TimeValue.of(instant))).value;
                        }
                    }
                    // Both offsets are evaluated before the phase is inspected, so each present
                    // offset function runs on every call in this branch, even though at most one
                    // result is kept.
                    OffsetSpec exitOffset = session.exitState.rules.offset;
                    long exitOffsetValue = 0;
                    if (exitOffset != null) {
                        UnaryFunction transform = exitOffset.function;
                        if (transform != null) {
                            exitOffsetValue = ((OffsetValue) transform.invoke(TimeValue.of(instant))).value;
                        }
                    }
                    // Ordinal 0 takes the entry offset, 1 always gives 0, and 2 takes the exit
                    // offset. For example, if the entry function returns 12 and the exit function
                    // returns 30, ordinal 2 yields OffsetValue 30.
                    int ordinal = phase2.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ErrorLog.fail();
                                return nullResult;
                            }
                            result = exitOffsetValue;
                        } else {
                            result = 0;
                        }
                    } else {
                        result = entryOffsetValue;
                    }
                }
                return OffsetValue.of(result);
            }

            default: {
                TransitionPhase phase3 = (TransitionPhase) phaseObj;
                // The result stays 0 unless a main combiner is set and the current combiner is
                // non-null and not equal to it.
                long base = 0;
                if (session.combiner != null) {
                    LongCombiner secondCombiner = session.currentCombiner();
                    if (secondCombiner != null && !ListUtils.objectsEqual(session.combiner, session.currentCombiner())) {
                        int ordinal = phase3.ordinal();
                        // Ordinals 0 and 1 skip the computation and return 0. Only ordinal 2 uses
                        // the exit probe.
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 2) {
                                ErrorLog.fail();
                                return nullResult;
                            }
                            OffsetProbe probe3 = session.exitState.rules.probe;
                            if (probe3 != null) {
                                UnaryFunction transform = probe3.function;
                                long transformInput = instant;
                                long transformed = ((TimeValue) transform.invoke(TimeValue.of(transformInput))).value;
                                LongCombiner secondCombiner2 = session.currentCombiner();
                                LayoutDir dir = LayoutDir.Ltr;
                                // Both combiners get the same original and probed instants with
                                // left-to-right direction. OffsetValue.merge then joins the two
                                // results into the returned offset.
                                long firstCombined = secondCombiner2.combine(transformInput, transformed, dir);
                                LongCombiner mainCombiner = session.combiner;
                                long mainCombined = mainCombiner.combine(transformInput, transformed, dir);
                                base = OffsetValue.merge(firstCombined, mainCombined);
                            }
                        }
                    }
                }
                return OffsetValue.of(base);
            }
        }
    }
}
