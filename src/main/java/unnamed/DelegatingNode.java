/*
 * b() forwards to delegate. The no-argument constructor leaves delegate null, so it must be set
 * before b() runs.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class DelegatingNode extends ASN1Object implements ASN1Choice {
   public ASN1Object delegate;

   public DelegatingNode(ASN1Object delegate) {
      super();
      this.delegate = delegate;
   }

   public DelegatingNode() {
      super();
   }

   @Override
   public final ASN1Primitive toASN1Primitive() {
      return this.delegate.toASN1Primitive();
   }
}
