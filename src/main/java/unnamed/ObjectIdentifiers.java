/*
 * Defines constants of type w built from dotted-decimal identifier strings. sha1Oid and elGamalOid
 * come from static helpers, and each helper yields only the last w it constructs.
 */
package unnamed;

public interface ObjectIdentifiers {
   w sha1Oid = initSha1Oid();
   w sha1WithDsaOid = new w("1.3.14.3.2.27");
   w elGamalOid = initElGamalOid();

   static w initSha1Oid() {
      new w("1.3.14.3.2.2");
      new w("1.3.14.3.2.3");
      new w("1.3.14.3.2.4");
      new w("1.3.14.3.2.6");
      new w("1.3.14.3.2.7");
      new w("1.3.14.3.2.8");
      new w("1.3.14.3.2.9");
      new w("1.3.14.3.2.17");
      return new w("1.3.14.3.2.26");
   }

   static w initElGamalOid() {
      new w("1.3.14.3.2.29");
      return new w("1.3.14.7.2.1.1");
   }
}
