/*
 * Exposes a big integer as a separate magnitude and sign.
 */
package unnamed;

import java.math.BigInteger;

public interface SizedBigInteger {
   BigInteger magnitude();

   int sign();
}
