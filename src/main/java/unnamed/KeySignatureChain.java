/*
 * Groups the signature entries on one key component and derives a validity window, revocation
 * status, ordering and verification from them. The window runs from the newest creation time to
 * the earliest expiration. A hard revocation in any entry marks the whole chain revoked. compareTo
 * reads the first and last entries, so list order matters and the list must be non-empty.
 * verifyAll verifies each entry not yet checked according to its signature type and reports
 * whether all are valid; verifyWithIssuerKey runs it with the first entry's issuer policy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class KeySignatureChain implements Comparable, Iterable {

    /**
     * Null after the no-argument constructor; every method below expects it set, and getLatest and
     * compareTo also need it non-empty.
     */
    public ArrayList entries;

    public KeySignatureChain(SignatureEntry entry) {
        this.entries = new ArrayList();
        this.entries.add(entry);
    }

    public KeySignatureChain() {}

    /**
     * The latest entry is the last one in the list, not the newest by creation time.
     */
    public final SignatureEntry getLatest() {
        ArrayList arrayList = this.entries;
        return (SignatureEntry) this.entries.get(arrayList.size() - 1);
    }

    /**
     * Returns the newest creation time across entries, or null for an empty list.
     */
    public final Date getLatestCreationTime() {
        Date creationTime;
        Date date = null;
        for (Object element : this.entries) {
            creationTime = ((SignatureEntry) element).context.signature.creationTime();
            if (date == null || creationTime.after(date)) date = creationTime;
        }
        return date;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.iterator();
    }

    /**
     * Entries without an expiration are ignored. Null means none expires, which toString prints as
     * EndOfTime.
     */
    public final Date getEarliestExpiration() {
        Date date = null;
        for (Object element : this.entries) {
            Date expiration = ((SignatureEntry) element).expirationTime();
            if (expiration != null && (date == null || expiration.before(date))) {
                date = expiration;
            }
        }
        return date;
    }

    /**
     * Unless both are the same object, a revoked chain returns -1 and an unrevoked chain facing a
     * revoked one returns 1. Between two unrevoked chains, the newer first entry sorts first, then
     * the newer latest entry. On a full tie, a chain without a direct-key signature returns -1.
     */
    @Override
    public final int compareTo(Object obj) {
        KeySignatureChain other = (KeySignatureChain) obj;
        if (this == other) {
            return 0;
        }
        if (!isRevoked()) {
            if (!other.isRevoked()) {
                // Negated so a later creation time sorts first: if this chain's first entry is
                // newer, byFirst is negative.
                int byFirst = -((SignatureEntry) this.entries.get(0)).creationTime()
                        .compareTo(((SignatureEntry) other.entries.get(0)).creationTime());
                if (byFirst != 0) {
                    return byFirst;
                }
                int byLatest = -getLatest().creationTime().compareTo(other.getLatest().creationTime());
                if (byLatest != 0) {
                    return byLatest;
                }
                if (!hasDirectKeySignature()) {
                    return -1;
                }
            }
            return 1;
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("From ");
        String earliestExpiration = getEarliestExpiration() == null ? "EndOfTime" : DateFormatting.format(getEarliestExpiration());
        // The header shows the newest creation time, then the earliest expiration, followed by one
        // indented line per entry's context.
        sb.append(DateFormatting.format(getLatestCreationTime()));
        sb.append(" until ");
        sb.append(earliestExpiration);
        sb.append("\n");
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            SignatureEntry entry = (SignatureEntry) it.next();
            sb.append("  ");
            sb.append(entry.context.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public final boolean isValidAt(Date date) {
        if (!isRevoked()) {
            Date latestCreationTime = getLatestCreationTime();
            Date earliestExpiration = getEarliestExpiration();
            // Both ends are inclusive: a date equal to the latest creation or to the earliest
            // expiration still passes. For a window from day 10 to day 20, day 9 and day 21 fail.
            if (date.before(latestCreationTime) || (earliestExpiration != null && date.after(earliestExpiration))) {
                return false;
            }
        }
        return true;
    }

    public final boolean isRevoked() {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            // One hard revocation anywhere makes the chain revoked.
            if (((SignatureEntry) it.next()).context.signature.isHardRevocation()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any entry is a DirectKeyEntry, false if none is.
     */
    public final boolean hasDirectKeySignature() {
        Object entry;
        Iterator it = this.entries.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
            entry = it.next();
        } while (!(entry instanceof DirectKeyEntry));
        return true;
    }

    public final boolean verifyWithIssuerKey() throws VerificationException {
        ArrayList arrayList = this.entries;
        // Only the first entry's issuer is used; without one this throws before any verification.
        CertComponent issuer = ((SignatureEntry) arrayList.get(0)).context.issuer;
        if (issuer == null) {
            SignatureContext context = ((SignatureEntry) arrayList.get(0)).context;
            throw new VerificationException("Missing issuer certificate.");
        }
        CertificateData certificate = issuer.certificate;
        certificate.keyRing.getClass();
        // Verifies with a fresh provider and the issuer certificate's policy.
        return verifyAll(new VerifierProvider((byte) 29), certificate.policy);
    }

    /**
     * Entries already checked are not verified again but still count toward the result. Any
     * exception stops the loop at that entry and is rethrown unchanged through sneakyThrow, so
     * checked exceptions escape without a throws clause.
     */
    public final boolean verifyAll(VerifierProvider provider, DataHub dataHub) {
        try {
            ArrayList entries = this.entries;
            int size = entries.size();
            int i = 0;
            boolean allValid = true;
            while (i < size) {
                Object element = entries.get(i);
                i++;
                SignatureEntry entry = (SignatureEntry) element;
                SignatureContext context = entry.context;
                if (!context.checked) {
                    SignaturePacket signature = context.signature;
                    CertComponent target = context.target;
                    ComponentKey issuer = context.issuer;
                    // An unchecked entry without an issuer aborts the whole run.
                    if (issuer == null) {
                        throw new VerificationException("Issuer certificate unavailable.");
                    }
                    PublicKeyData issuerKey = issuer.publicKey;
                    // The issuer policy check runs before any type-specific verification.
                    context.checkPolicy(issuer, dataHub);
                    int type = signature.header.type;
                    // Types 31 and 32 verify against the target's primary component. Type 24 is
                    // the subkey binding and 40 the subkey revocation, going by their messages.
                    // All other types go to the user ID or attribute checks.
                    if (type != 31 && type != 32) {
                        ComponentKey subkey;
                        if (type == 24) {
                            Date creationTime = signature.creationTime();
                            embeddedCheck: {
                                if (signature.hashedSubpackets() != null) {
                                    Subpacket flagsPacket = signature.hashedSubpackets().getSubpacket(27);
                                    // A signing-capable subkey must carry an embedded primary key binding signature.
                                    if (((flagsPacket == null ? 0 : ((FlagsSubpacket) flagsPacket).flags()) & 2) == 2) {
                                        ComponentKey signingKey = context.targetKey();
                                        ArrayList embedded = new ArrayList<>();
                                        try {
                                            // Embedded signatures are gathered from both the
                                            // hashed and unhashed areas, hashed ones first.
                                            Iterator iterator = signature.hashedSubpackets().embeddedSignatures().iterator();
                                            while (true) {
                                                PacketIterator packets = (PacketIterator) iterator;
                                                if (!packets.hasNext()) {
                                                    break;
                                                }
                                                embedded.add((SignaturePacket) packets.next());
                                            }
                                            Iterator iterator1 = signature.unhashedSubpackets().embeddedSignatures().iterator();
                                            while (true) {
                                                PacketIterator packets = (PacketIterator) iterator1;
                                                if (!packets.hasNext()) {
                                                    break;
                                                }
                                                embedded.add((SignaturePacket) packets.next());
                                            }
                                        } catch (PacketException e) {
                                            throw new InvalidSignatureException("Cannot extract embedded signature.", e);
                                        }
                                        if (embedded.isEmpty()) {
                                            throw new VerificationException("Signing key SubkeyBindingSignature MUST contain embedded PrimaryKeyBindingSignature.");
                                        }
                                        int embeddedCount = embedded.size();
                                        // Candidates are tried in order. The first that passes
                                        // ends the search; if none passes, the last recorded
                                        // failure is thrown.
                                        InvalidSignatureException failure = null;
                                        int j = 0;
                                        while (j < embeddedCount) {
                                            Object embeddedElement = embedded.get(j);
                                            j++;
                                            SignaturePacket embeddedSignature = (SignaturePacket) embeddedElement;
                                            SignatureContext embeddedContext = new SignatureContext(embeddedSignature, signingKey, issuer);
                                            // Only type 25 is accepted as the embedded binding.
                                            if (embeddedSignature.header.type != 25) {
                                                failure = new InvalidSignatureException("Unexpected embedded signature type: " + embeddedSignature.header.type);
                                            } else {
                                                if (!embeddedSignature.isHardRevocation()) {
                                                    Date embeddedCreation = embeddedSignature.creationTime();
                                                    Date embeddedExpiration = embeddedContext.expiration();
                                                    // The binding must be created no earlier than the
                                                    // embedded signature and strictly before its
                                                    // expiration. A binding at time 100 fails with an
                                                    // embedded signature created at 120, or with one
                                                    // expiring at 100. Hard-revoked embedded signatures
                                                    // skip this timing test.
                                                    if (creationTime.before(embeddedCreation) || embeddedExpiration != null && !creationTime.before(embeddedExpiration)) {
                                                        failure = new InvalidSignatureException("Embedded PrimaryKeyBinding signature is expired or not yet effective.");
                                                        continue;
                                                    }
                                                }
                                                try {
                                                    // A policy or verification failure is remembered,
                                                    // and the next candidate is tried.
                                                    embeddedContext.checkPolicy(signingKey, dataHub);
                                                    embeddedContext.verify(signingKey, issuer, provider);
                                                    break embeddedCheck;
                                                } catch (InvalidSignatureException e) {
                                                    failure = e;
                                                }
                                            }
                                        }
                                        throw failure;
                                    }
                                }
                            }
                            subkey = (SubkeyComponent) target;
                            // A binding created before the subkey itself is marked invalid and
                            // rejected.
                            if (subkey.creationTime().after(signature.creationTime())) {
                                context.valid = false;
                                throw new VerificationException("Subkey binding signature predates subkey creation time.");
                            }
                            context.verify(issuer, subkey, provider);
                        } else if (type != 40) {
                            if (target instanceof UserIdComponent) {
                                UserIdComponent userIdComponent = (UserIdComponent) target;
                                // checked is set before verifying, so an entry that fails stays
                                // recorded as checked and invalid for later calls.
                                context.checked = true;
                                try {
                                    signature.initVerify(provider, issuerKey);
                                    if (!(context.valid = signature.verifyUserId(userIdComponent.userId, userIdComponent.key.publicKey))) {
                                        throw new VerificationException("UserID Signature is not correct.");
                                    }
                                } catch (PacketException e) {
                                    context.valid = false;
                                    throw new InvalidSignatureException("UserID Signature could not be verified.", e);
                                } catch (ClassCastException e) {
                                    context.valid = false;
                                    throw new InvalidSignatureException("UserID Signature could not be verified.", e);
                                }
                            } else {
                                if (!(target instanceof UserAttributeComponent)) {
                                    // Targets other than user IDs and user attributes are
                                    // rejected, naming the signature type.
                                    throw new InvalidSignatureException("Unexpected signature type: ".concat(context.typeName()));
                                }
                                UserAttributeComponent attributeComponent = (UserAttributeComponent) target;
                                context.checked = true;
                                try {
                                    signature.initVerify(provider, issuerKey);
                                    if (!(context.valid = signature.verifyUserAttribute(attributeComponent.attribute, attributeComponent.key.publicKey))) {
                                        throw new VerificationException("UserAttribute Signature is not correct.");
                                    }
                                } catch (PacketException e) {
                                    context.valid = false;
                                    throw new InvalidSignatureException("Could not verify UserAttribute Signature.", e);
                                } catch (ClassCastException e) {
                                    context.valid = false;
                                    throw new InvalidSignatureException("Could not verify UserAttribute Signature.", e);
                                }
                            }
                        } else {
                            subkey = (SubkeyComponent) target;
                            // Same creation-order rule as the binding case, applied to the
                            // revocation.
                            if (subkey.creationTime().after(signature.creationTime())) {
                                context.valid = false;
                                throw new VerificationException("Subkey revocation signature predates subkey creation time.");
                            }
                            context.verify(issuer, subkey, provider);
                        }
                    } else {
                        context.verify(issuer, target.primaryComponent(), provider);
                    }
                }
                // valid is read after any verification, so a previously checked but invalid entry
                // makes the result false without being verified again.
                if (!entry.context.valid) {
                    allValid = false;
                }
            }
            return allValid;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
