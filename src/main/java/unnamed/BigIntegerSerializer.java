package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.bcpg.BCPGInputStream;
import org.bouncycastle.bcpg.ECPublicBCPGKey;

import java.math.BigInteger;

public final class BigIntegerSerializer extends ECPublicBCPGKey {
    public BigIntegerSerializer(ASN1ObjectIdentifier kind, BigInteger integer) {
        super(kind, integer);
    }

    public BigIntegerSerializer(BCPGInputStream descriptor) throws IOException {
        super(descriptor);
    }
}
