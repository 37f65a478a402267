/*
 * Finds, for a resolver and a point in time, a packet of a requested type in the newest record of
 * a verified key signature chain. resolveFor gathers this resolver's rules, plus a composite's
 * first child's, and picks the chain at the time in the root's scope. When that record lacks the
 * packet, it falls back to the root resolver's chain, then to the best-ranked child chain.
 * hasFlags builds on it for type-27 flag packets.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Date;

public abstract class CalendarResolver {
    public final ResolverRegistry store;

    public CalendarResolver(ResolverRegistry store) {
        this.store = store;
    }

    public abstract ResolverDescriptor createDescriptor();

    /**
     * Returns null when no chain applies at the time, verification fails or throws, or no record
     * supplies the packet. Otherwise it returns a Precompute holding the record and the packet.
     */
    public final Precompute resolveFor(int networkType, Date time) {
        RuleSet rules = this.collectRules();
        ResolverRegistry store = this.store;
        KeySignatureChain chain = rules.forScope(store.root).at(time);
        if (chain == null) {
            return null;
        } else {
            boolean verified;
            try {
                verified = chain.verifyWithIssuerKey();
            } catch (VerificationException e) {
                return null;
            }

            if (!verified) {
                return null;
            } else {
                ResolvedRecord record = chain.getLatest().record;
                PolyVector packets = record.source.getPackets();
                if (packets == null || packets.findPacket(networkType) == null) {
                    // Restricted resolvers never borrow packets of type 27 or 9 from another
                    // resolver and return null instead.
                    if (networkType == 27 && this instanceof RestrictedResolver) {
                        return null;
                    }

                    if (networkType == 9 && this instanceof RestrictedResolver) {
                        return null;
                    }

                    CompositeResolver root = store.root;
                    // First fallback: the root resolver's own chain at the same time, in the
                    // root's scope.
                    KeySignatureChain fallback = root.collectRules().forScope(root.store.root).at(time);
                    if (fallback == null) {
                        ArrayList candidates = new ArrayList<>();
                        ArrayList children = root.getChildren();
                        int count = children.size();
                        int index = 0;

                        while (index < count) {
                            Object child = children.get(index);
                            index++;
                            // Each child's rules are scoped to the root. Children with no chain at
                            // the time are skipped, so candidates may stay empty.
                            KeySignatureChain candidate = store.rulesFor((CalendarResolver) child).forScope(root).at(time);
                            if (candidate != null) {
                                candidates.add(candidate);
                            }
                        }

                        candidates.sort(new Comparator2((byte) 20));
                        // prefer the first candidate whose packet 25 is set, else the first one
                        int total = candidates.size();
                        int position = 0;

                        while (true) {
                            if (position >= total) {
                                // Every candidate was scanned without a set packet 25, so the
                                // first in sorted order is taken, or null when there are none.
                                if (candidates.isEmpty()) {
                                    fallback = null;
                                    break;
                                }

                                fallback = (KeySignatureChain) candidates.get(0);
                                break;
                            }

                            Object next = candidates.get(position);
                            position++;
                            fallback = (KeySignatureChain) next;
                            RecordSource source = fallback.getLatest().record.source;
                            if (source.getPackets() != null) {
                                Packet marker = (MarkerPacket) source.getPackets().findPacket(25);
                                if (marker != null ? Strings.isSet(marker.value) : false) {
                                    break;
                                }
                            }
                        }
                    }

                    if (fallback == null) {
                        return null;
                    }

                    // From here the record and packets come from the fallback chain, so the
                    // returned record may belong to another resolver.
                    record = fallback.getLatest().record;
                    packets = record.source.getPackets();
                }

                Packet packet = packets != null ? packets.findPacket(networkType) : null;
                if (packet != null) {
                    Precompute result = new Precompute((byte) 9);
                    result.first = record;
                    result.second = packet;
                    // Keeps both field writes ordered before any later store that publishes the
                    // reference, so a reader sees both set.
                    VarHandle.storeStoreFence();
                    return result;
                }

                return null;
            }
        }
    }

    public final RuleSet collectRules() {
        ResolverRegistry store = this.store;
        // Appends the first child's entries to the entries of the RuleSet that rulesFor returned
        // for this resolver; later children add nothing.
        RuleSet rules = store.rulesFor(this);
        if (this instanceof CompositeResolver) {
            CompositeResolver composite = (CompositeResolver) this;
            if (!composite.getChildren().isEmpty()) {
                RuleSet childRules = store.rulesFor((CalendarResolver) composite.getChildren().get(0));
                rules.entries.addAll(childRules.entries);
            }
        }

        return rules;
    }

    /**
     * True when at least one flag has all its bits set in the type-27 packet. Flag 0b0100 against
     * value 0b0110 matches; 0b1001 does not. Passing no flags, or having no packet, gives false.
     */
    public final boolean hasFlags(Date time, int... flags) {
        Precompute resolved = this.resolveFor(27, time);
        FlagsPacket packet;
        if (resolved != null) {
            packet = (FlagsPacket) resolved.second;
        } else {
            packet = null;
        }

        if (packet != null) {
            for (int i = 0; i < flags.length; i++) {
                int value = packet.getFlags();
                int flag = flags[i];
                if ((value & flag) == flag) {
                    return true;
                }
            }
        }

        return false;
    }

    public String describe() {
        return this.toString();
    }
}
