/*
 * Holds three BigInteger values and optional na0 parameters. Equality and hashing use only value,
 * subgroupOrder and modulus, so keys that differ only in parameters are equal. All three numbers
 * must be non-null, because equals and hashCode call methods on them.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;

public final class ElGamalKey implements CipherParameters {
   public final BigInteger value;
   public final BigInteger subgroupOrder;
   public final BigInteger modulus;
   public DSAValidationParameters parameters;

   public ElGamalKey(BigInteger value, BigInteger subgroupOrder, BigInteger modulus) {
      super();
      this.modulus = modulus;
      this.value = value;
      this.subgroupOrder = subgroupOrder;
   }

   public ElGamalKey(BigInteger value, BigInteger subgroupOrder, BigInteger modulus, DSAValidationParameters parameters) {
      super();
      this.modulus = modulus;
      this.value = value;
      this.subgroupOrder = subgroupOrder;
      this.parameters = parameters;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ElGamalKey)) {
         return false;
      } else {
         ElGamalKey key = (ElGamalKey) other;
         return key.value.equals(this.value) && key.subgroupOrder.equals(this.subgroupOrder) && key.modulus.equals(this.modulus);
      }
   }

   @Override
   public final int hashCode() {
      // XOR of the three hashes. Swapping the same numbers between fields leaves the hash
      // unchanged, while equals still tells such keys apart.
      return this.value.hashCode() ^ this.subgroupOrder.hashCode() ^ this.modulus.hashCode();
   }
}
