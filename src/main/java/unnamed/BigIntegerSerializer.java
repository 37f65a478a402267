package unnamed;

import java.math.BigInteger;

public final class BigIntegerSerializer extends NumberValueBase {
    public BigIntegerSerializer(ValueKind kind, BigInteger integer) {
        super(kind, integer);
    }

    public BigIntegerSerializer(ValueSource descriptor) {
        super(descriptor);
    }
}
