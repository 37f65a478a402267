/*
 * Holds a key packet with its direct signature entries and its user-id or attribute packets. Each
 * of those packets has a matching extra packet and signature group, and a flat override list can
 * replace all of them. initKeyInfo derives the key id, fingerprint and key size from the key
 * packet, and it must run before findLatestValue, which reads keyInfo. writeTo serialises the
 * structure in a fixed order, and allEntries and decodedKeys read it back. addEntry builds a
 * modified copy, and mergeEntries merges signatures into a list.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

public final class SignatureEntries
{

    /**
     * Key structure
     */
    public KeyPacket params;
    public WritablePacket writer;
    public ArrayList entries;
    /**
     * keys, subEntries and groups are parallel lists: index i of each describes the same user id
     * or attribute packet, and writeTo and addEntry rely on the three having equal length.
     */
    public ArrayList keys;
    public ArrayList subEntries;
    public ArrayList groups;
    /**
     * When non-null, overrides takes the place of entries, keys, subEntries and groups in both
     * writeTo and allEntries.
     */
    public ArrayList overrides;
    /**
     * Size in bits, or -1 when an elliptic-curve OID is found in none of the curve tables.
     */
    public int keySize;
    public KeyIdentity keyInfo;

    public SignatureEntries()
    {
    }

    /**
     * Takes the given lists as they are, without copying, then computes keyInfo and keySize from
     * params.
     */
    public SignatureEntries(KeyPacket params, WritablePacket writer, ArrayList entries, ArrayList keys, ArrayList subEntries, ArrayList groups)
    {
        this.params = params;
        this.writer = writer;
        this.entries = entries;
        this.keys = keys;
        this.subEntries = subEntries;
        this.groups = groups;
        initKeyInfo();
    }

    /**
     * Starts with empty lists; because overrides is set, writeTo and allEntries use it instead of
     * those lists.
     */
    public SignatureEntries(KeyPacket params, WritablePacket writer, ArrayList overrides)
    {
        entries = new ArrayList<>();
        keys = new ArrayList<>();
        subEntries = new ArrayList<>();
        groups = new ArrayList<>();
        this.params = params;
        this.writer = writer;
        this.overrides = overrides;
        initKeyInfo();
    }

    /**
     * Copies the lists so that additions to the copy leave the original alone, and copies each
     * group list too, since addEntry appends into a group. writer is not carried over and stays
     * null, so writeTo on the copy omits it. keyInfo is shared rather than recomputed.
     */
    public SignatureEntries(SignatureEntries other)
    {
        params = other.params;
        entries = new ArrayList(other.entries);
        keys = new ArrayList(other.keys);
        subEntries = new ArrayList(other.subEntries);
        groups = new ArrayList(other.groups.size());
        for (int i = 0; i != other.groups.size(); i++)
        {
            groups.add(new ArrayList((List) other.groups.get(i)));
        }
        // overrides is copied only when the source has one; otherwise it stays null.
        if (other.overrides != null)
        {
            overrides = new ArrayList(other.overrides.size());
            overrides.addAll(other.overrides);
        }
        keySize = other.keySize;
        keyInfo = other.keyInfo;
    }

    /**
     * Keeps only the key packet, its identity and its size from other. The lists start empty and
     * overrides supplies every entry.
     */
    public SignatureEntries(SignatureEntries other, ArrayList overrides)
    {
        entries = new ArrayList<>();
        keys = new ArrayList<>();
        subEntries = new ArrayList<>();
        groups = new ArrayList<>();
        params = other.params;
        writer = null;
        this.overrides = overrides;
        keySize = other.keySize;
        keyInfo = other.keyInfo;
    }

    /**
     * True when params is not a SubKeyPacket and its algorithm is either outside the isSpecialType
     * set or equal to 1. For example, algorithm 18 on a primary key gives false.
     */
    public final boolean isSimpleType()
    {
        return !(params instanceof SubKeyPacket)
                && (!isSpecialType()
                || params.algorithm == 1);
    }

    public final boolean isSpecialType()
    {
        return params.algorithm == 1
                || params.algorithm == 2
                || params.algorithm == 16
                || params.algorithm == 20
                || params.algorithm == 21
                || params.algorithm == 18
                || params.algorithm == 26
                || params.algorithm == 25;
    }

    public final void writeTo(PacketOutput bcpgOut)
    {
        ArrayList encPk = subEntries;
        ArrayList keys = this.keys;

        PacketOutput out = PacketOutput.wrap(bcpgOut);

        // The key packet always comes first, and every other packet written here follows it.
        out.writePacket(params.tag, params.newPacketFormat, params.encodedBody());
        if (writer != null)
        {
            writer.writeTo(out);
        }

        // Without overrides, the direct entries come first. Then, for each index i, the method
        // writes the key packet, subEntries[i] when present, and the signatures in groups[i].
        if (overrides == null)
        {
            PacketLists.writeAll(out, entries);
            for (int i = 0; i != keys.size(); i++)
            {
                if (keys.get(i) instanceof UserIdPacket)
                {
                    ((UserIdPacket) keys.get(i)).writeTo(out);
                }
                else
                {
                    // An attribute packet is re-encoded by concatenating the encodings of its
                    // subpackets into the body of a packet with tag 17.
                    AttributeSubpacket[] attributes = ((AttributePacket) keys.get(i)).subpackets;

                    ByteArrayOutputStream bOut = new ByteArrayOutputStream();

                    for (int j = 0; j != attributes.length; j++)
                    {
                        attributes[j].encode(bOut);
                    }

                    out.writePacket(17, false, bOut.toByteArray());
                }
                // A null slot means there is no extra packet for this key; addEntry stores null
                // here.
                if (encPk.get(i) != null)
                {
                    ((WritablePacket) encPk.get(i)).writeTo(out);
                }
                PacketLists.writeAll(out, (List) groups.get(i));
            }
        }
        else
        {
            PacketLists.writeAll(out, overrides);
        }
    }

    public final Iterator allEntries()
    {

        ArrayList groups  = this.groups;
        ArrayList overrides  = this.overrides;

        // With overrides present, only they are iterated and the other lists are ignored.
        if (overrides != null)
        {
            return overrides.iterator();
        }

        // the direct entries first, then the entries of every group
        ArrayList globalDF = new ArrayList(entries);

        // The list is built fresh, so removing through the returned iterator leaves entries and
        // groups unchanged.
        for (int i = 0; i != groups.size(); i++)
        {
            globalDF.addAll((List) groups.get(i));
        }

        return globalDF.iterator();
    }

    /**
     * Collects the user ids decoded by TextCodec in key order. Attribute packets are skipped, and
     * an id whose bytes make decode throw IllegalArgumentException is left out without notice.
     */
    public final Iterator decodedKeys() {
        ArrayList keys = this.keys;
        ArrayList arrayList = new ArrayList();
            for (int i = 0; i != keys.size(); i++) {
                if (keys.get(i) instanceof UserIdPacket) {
                    try {
                        arrayList.add(TextCodec.decode(((UserIdPacket) keys.get(i)).data));
                    } catch (IllegalArgumentException ex) {

                    }
                }
        }
        return arrayList.iterator();
        }

    /**
     * For each signature in arrayList, looks for one in list with the same version and equal
     * signature bytes. With no match the signature is appended. A match of version 4 or higher is
     * replaced by a record whose unhashed data merges both, and a lower-version match is left as
     * it is. When force is false the loop body never runs and list is unchanged.
     */
    public static void mergeEntries(ArrayList arrayList, List list, boolean force) {
        for (Object item : arrayList) {
            SignatureRecord sig = (SignatureRecord) item;
            int index = 0;
            while (force) {
                if (index >= list.size()) {
                    list.add(sig);
                    break;
                }
                SignatureRecord param = (SignatureRecord) list.get(index);
                SignaturePacket paramParams = param.packet;
                SignaturePacket copyParams = sig.packet;
                // A mismatch on version or bytes moves on to the next index; running past the end
                // appends the signature.
                if (paramParams.version != copyParams.version || !Arrays.equals(paramParams.signatureBytes(), copyParams.signatureBytes())) {
                    index++;
                    continue;
                }
                if (paramParams.version >= 4) {
                    if (paramParams.version != copyParams.version || !Arrays.equals(param.packet.signatureBytes(), copyParams.signatureBytes())) {
                        Checks.fail("These are different signatures.");
                        return;
                    }
                    // The merged record keeps param's packet fields, only widening its unhashed
                    // data, and passes null as its second argument.
                    param = new SignatureRecord(merge(param, sig), null);
                }

                list.set(index, param);
                break;
            }
        }
    }

    /**
     * Builds a copy of the first signature's packet whose unhashed data also holds
     * the entries of the second signature that the first one lacks.
     */
    private static SignaturePacket merge(SignatureRecord a, SignatureRecord b) {
        // Existing subpackets keep their order and new ones follow them. For example, existing
        // [A,B] and added [B,C] yield [A,B,C]. Only existing is searched, so an item repeated
        // within added and absent from existing is appended each time.
        Subpacket[] existing = (Subpacket[]) a.unhashedData().values;
        Subpacket[] added = (Subpacket[]) b.unhashedData().values;
        ArrayList merged = new ArrayList(Arrays.asList(existing));
        for (int i = 0; i != added.length; i++) {
            Subpacket candidate = added[i];
            int j = 0;
            while (j != existing.length && !candidate.equals(existing[j])) {
                j++;
            }
            if (j == existing.length) {
                merged.add(candidate);
            }
        }
        Subpacket[] mergedUnhashed = (Subpacket[]) merged.toArray(new Subpacket[0]);
        SignaturePacket source = a.packet;
        SignaturePacket newEntry;
        // Version 6 packets are rebuilt in one constructor call that also carries the salt; other
        // versions are built field by field.
        if (source.version == 6) {
            newEntry = new SignaturePacket(source.version,
                    source.signatureType,
                    source.keyId,
                    source.keyAlgorithm,
                    source.hashAlgorithm,
                    source.hashedData,
                    mergedUnhashed,
                    KeyBytes.copy(source.hashPrefix),
                    source.signatureBytes(),
                    source.salt
                    );
        } else {
            byte[] hashPrefix = KeyBytes.copy(source.hashPrefix);
            newEntry = new SignaturePacket(2, source.legacyFormat);
            newEntry.version = source.version;
            newEntry.signatureType = source.signatureType;
            newEntry.keyId = source.keyId;
            newEntry.keyAlgorithm = source.keyAlgorithm;
            newEntry.hashAlgorithm = source.hashAlgorithm;
            newEntry.hashedData = source.hashedData;
            newEntry.unhashedData = mergedUnhashed;
            newEntry.hashPrefix = hashPrefix;
            newEntry.signatureValues = source.signatureValues;
            // update runs only when hashed data is present.
            if (source.hashedData != null) {
                newEntry.update();
            }
        }
        return newEntry;
    }


    /**
     * Returns a copy of entry with signaturEntry added under userId, leaving entry's own lists
     * untouched. If an equal UserIdPacket exists, the signature joins its group, and the last
     * match wins because the loop does not stop. Otherwise a new user id is appended with a null
     * subEntries slot and a one-element group, which keeps the three lists the same length.
     */
    public static SignatureEntries addEntry(SignatureEntries entry, String userId, SignatureRecord signaturEntry)
    {
        UserIdPacket encodedID = new UserIdPacket(13, false);

        encodedID.data = TextCodec.encode(userId.toCharArray());
        SignatureEntries newEntry = new SignatureEntries(entry);
        List signaturesEntries=null;
        for (int i = 0; i != newEntry.keys.size(); i++)
        {
            if (encodedID.equals(newEntry.keys.get(i)))
            {
                signaturesEntries= (List) newEntry.groups.get(i);
            }
        }
        if (signaturesEntries!=null) {
            signaturesEntries.add(signaturEntry);
            return newEntry;
        }
        signaturesEntries = new ArrayList<>();
        signaturesEntries.add(signaturEntry);
            newEntry.keys.add(encodedID);
            newEntry.subEntries.add(null);
            newEntry.groups.add(signaturesEntries);
            return newEntry;
    }

    /**
     * Key id: versions up to 3 take longValue of the RSA modulus, and version 4 reads the last 8
     * bytes of the fingerprint (offset 12 for a 20-byte one). Versions 5 and 6 read the first 8
     * bytes, and any higher version keeps 0.
     */
    public final void initKeyInfo()
    {
        PgpKeyMaterial keyData = this.params.keyData;
        byte[] kb = Fingerprints.compute(params);
        long kid = 0;
        if (this.params.version <= 3)
        {
            // Versions up to 3 require RSA key data; any other key type makes this cast throw
            // ClassCastException.
            RsaKey rsK = (RsaKey) this.params.keyData;
            kid = rsK.modulus.value.longValue();
        }
        else if (this.params.version == 4)
        {
            kid = ByteReader.readLong(kb, kb.length - 8);
        }
        else if (this.params.version <= 6)
        {
            kid = ByteReader.readLong(kb, 0);
        }
        keyInfo = new KeyIdentity();
        keyInfo.fingerprint = KeyBytes.copy(kb);
        keyInfo.keyId = kid;
        // keySize is the bit length of the modulus or prime for RSA, DSA and ElGamal keys, and a
        // fixed value for the four named curves. Curves found in a table give their field size,
        // and OctetKey gives its encoded length times 8, so 32 bytes give 256. Any other key type
        // leaves keySize unchanged.
        if (params.version <= 3)
        {
            RsaKey rsK = (RsaKey) keyData;
            keySize = rsK.modulus.value.bitLength();
        }
        else if (params.version >= 4)
        {
            if (keyData instanceof RsaKey)
            {
                RsaKey rsK = (RsaKey) keyData;
                keySize = rsK.modulus.value.bitLength();
            }
            else if (keyData instanceof DsaKey)
            {
                DsaKey dsaK = (DsaKey) keyData;
                keySize = dsaK.prime.value.bitLength();
            }
            else if (keyData instanceof ElGamalPublicParams)
            {
                ElGamalPublicParams elG = (ElGamalPublicParams) keyData;
                keySize = elG.prime.value.bitLength();
            }
            else if (keyData instanceof EcKey)
            {
                EcKey eck = (EcKey) keyData;
                ASN1ObjectIdentifier curveOid = eck.curveOid;
                if (curveOid.equals(EdwardsCurveIds.ED25519))
                {
                    keySize = 256;
                }
                else if (curveOid.equals(MontgomeryCurveIds.CURVE25519))
                {
                    keySize = 256;
                }
                else if (curveOid.equals(Curve448Ids.X448))
                {
                    keySize = 448;
                }
                else if (curveOid.equals(Curve448Ids.ED448))
                {
                    keySize = 456;
                }
                else
                {

                    // The curve tables are tried in turn and the first hit wins; if none knows the
                    // OID, keySize is -1.
                    CurveParameters curveParams = (CurveParameters) CurveCatalog.byOid.get(curveOid);
                    if (curveParams==null) {
                        curveParams = (CurveParameters) CurveDirectory.byOid.get(curveOid);
                        if (curveParams==null) {
                            curveParams = (CurveParameters) CurveIndex.byOid.get(curveOid);
                            if (curveParams==null) {
                                curveParams = (CurveParameters) CurveRegistry.byOid.get(curveOid);
                                if (curveParams==null) {
                                    curveParams = (CurveParameters) CurveLibrary.byOid.get(curveOid);
                                    if (curveParams==null) {
                                        curveParams = (CurveParameters) CurveList.byOid.get(curveOid);
                                    }
                                }
                            }
                        }
                    }
                    if (curveParams != null) {
                        keySize = curveParams.getCurve().getFieldSize();
                    } else {
                        keySize = -1;
                    }
                }
            }
            else if (keyData instanceof OctetKey)
            {
                byte[] pt = ((OctetKey) keyData).getEncoded();
                keySize = (pt.length * 8);
            }
        }
    }

    public static final int[] sortOrder = new int[]{19, 18, 17, 16, 31};

    /**
     * Returns the expiration value of the newest signature of the given type issued by this key;
     * unless {@code consumes} is set, signatures of other issuers may replace it.
     */
    public final long findLatestValue(int type, boolean consumes)
    {
        long kID = keyInfo.keyId;

        // Collect the signatures of the requested type.
        ArrayList sigList = new ArrayList();

        Iterator it = allEntries();
        SignatureRecord sig;
        while (it.hasNext())
        {
            sig = (SignatureRecord) it.next();

            if (sig.packet.signatureType==type)
            {
                sigList.add(sig);
            }
        }


        // -1 means no qualifying signature was seen. A value of 0 taken from subpacket 9 is kept
        // as it is.
        long currentTime = -1;
        long latestCreation = -1;
        for (Object element : sigList) {



            sig =  (SignatureRecord) element;
            long issuerID = sig.packet.keyId;
            // Signatures from other issuers count only when consumes is false. Their subpacket 9
            // value replaces the result when it is 0 or larger than the current one.
            if (issuerID != kID) {
                if (!consumes) {
                    SubpacketVector subpackets = sig.hashedSubpackets();

                    if (subpackets != null) {
                        Subpacket t = subpackets.find(9);
                        if (t != null) {
                            long ex = ValueUtils.normalizeTime(((TimeSubpacket) t).time);

                            if (ex == 0 || ex > currentTime) {
                                currentTime = ex;
                            }
                        }
                    }
                }
                continue;
            }

            // signature issued by this key: the newest one wins
            long creationTime = sig.creationTime().getTime();


            // Only a strictly newer own signature replaces the result, with 0 when it lacks
            // subpacket 9. For example, own signatures created at 100 with value 50 and at 200
            // without the subpacket give 0. Entries are visited in allEntries order, so a foreign
            // signature met later can still change the result.
            if (creationTime > latestCreation) {
                long expiry = 0;
                SubpacketVector subpackets = sig.hashedSubpackets();

                if (subpackets != null) {
                    Subpacket t = subpackets.find(9);
                    if (t != null) {
                        expiry = ValueUtils.normalizeTime(((TimeSubpacket) t).time);
                    }
                }
                currentTime = expiry;
                latestCreation = creationTime;
            }
        }
        return currentTime;
    }
    
    /**
     * BouncyCastle's public key for this key packet, for signature checks and key conversion.
     */
    public final PGPPublicKey toBc()
    {
        try
        {
            return new PGPPublicKey(params.toBc(), new BcKeyFingerprintCalculator());
        }
        catch (PGPException e)
        {
            throw new IllegalStateException("unusable key packet: " + e.getMessage(), e);
        }
    }

    /**
     * Returns a copy of entry with the certification added for the user id.
     */
    public static SignatureEntries addCertification(SignatureEntries entry, String userId, PgpSignature certification)
    {
        return addEntry(entry, userId, (SignatureRecord) certification);
    }

    /**
     * True for a primary (master) key, the same test as isSimpleType.
     */
    public final boolean isPrimary()
    {
        return isSimpleType();
    }
}
