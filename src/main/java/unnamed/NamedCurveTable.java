/*
 * A read-only view of one of BouncyCastle's named-curve tables keyed by curve OID; get returns the
 * curve's CurveParameters or null when the table does not know the OID.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;
import java.util.function.Function;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

public final class NamedCurveTable extends AbstractMap {
    private final Function<ASN1ObjectIdentifier, X9ECParameters> lookup;

    public NamedCurveTable(Function<ASN1ObjectIdentifier, X9ECParameters> lookup) {
        this.lookup = lookup;
    }

    @Override
    public Object get(Object key) {
        if (!(key instanceof ASN1ObjectIdentifier)) {
            return null;
        }
        X9ECParameters parameters = lookup.apply((ASN1ObjectIdentifier) key);
        return parameters == null ? null : new CurveParameters(parameters);
    }

    @Override
    public boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
