/*
 * Decides whether a server certificate chain is accepted for hostname. The certificate that fj.x0
 * returns from the chain is reduced to a pin by PinnedTrustManagerCompanion.pinOf. If pins
 * contains that pin, the chain is accepted outright. Otherwise the delegate must accept the chain
 * and isValidFor must match the certificate to hostname. Every rejection on that path stores the
 * certificate in lastFailedCertificate and then rethrows, so the caller can read the rejected
 * certificate after the handshake fails.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.X509TrustManager;

public final class PinnedTrustManager implements X509TrustManager {
   public static final PinnedTrustManagerCompanion Companion = new PinnedTrustManagerCompanion();
   public static final ConcurrentHashMap pinCache = new ConcurrentHashMap();
   public String hostname;
   public TreeSet pins;
   public X509TrustManager delegate;
   /**
    * Volatile, so a read on another thread after a failed handshake sees the certificate written
    * during checkServerTrusted; this class only ever overwrites it and never clears it.
    */
   public volatile X509Certificate lastFailedCertificate;
   public mi3 extra;

   /** The manager for hostname with the pins the user trusted (the companion's forHost). */
   public static PinnedTrustManager create(String hostname, Collection<String> pins) {
      return PinnedTrustManagerCompanion.forHost(hostname, pins);
   }

   /** A certificate's pin (the companion's pinOf). */
   public static String fingerprint(X509Certificate certificate) {
      return PinnedTrustManagerCompanion.pinOf(certificate);
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // Always rejects, because this manager only validates server chains.
      throw new CertificateException("Not a server");
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // A null chain and a null selected certificate both raise the same "No certificate" error,
      // and neither case is recorded in lastFailedCertificate.
      if (chain == null) {
         throw new CertificateException("No certificate");
      } else {
         X509Certificate certificate = (X509Certificate) fj.x0(chain);
         if (certificate == null) {
            throw new CertificateException("No certificate");
         } else {
            TreeSet pins = this.pins;
            Companion.getClass();
            boolean pinned = pins.contains(PinnedTrustManagerCompanion.pinOf(certificate));

            try {
               // A pinned certificate skips the platform chain and hostname checks.
               if (!pinned) {
                  this.delegate.checkServerTrusted(chain, authType);
                  if (!PinnedTrustManagerCompanion.isValidFor(this.hostname, certificate)) {
                     throw new CertificateException("Certificate isn't for " + this.hostname);
                  }
               }
            } catch (CertificateException e) {
               this.lastFailedCertificate = certificate;
               throw e;
            }
         }
      }
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      X509Certificate[] acceptedIssuers = this.delegate.getAcceptedIssuers();
      acceptedIssuers.getClass();
      return acceptedIssuers;
   }
}
