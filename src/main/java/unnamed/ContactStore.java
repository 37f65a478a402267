/*
 * Keeps a sorted list of decrypted contact entries in entriesFlow, filled by loadEntries from
 * every value in prefs. Each value is decrypted, split into non-blank lines and parsed into a
 * RecipientInfo according to the tag on its first line; values that fail are dropped.
 * searchContacts and findById only read the current list, so they see nothing new until
 * loadEntries publishes. refresh runs a SuspendBlock on IoScheduler.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.sync.Mutex;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class ContactStore {
   private static final ContactStoreCompanion Companion = new ContactStoreCompanion();
   public Mutex keyStore;
   public SharedPreferences prefs;
   /**
    * Volatile and set only after the list is published, so a thread that reads true also sees the
    * new entries.
    */
   public volatile boolean loaded;
   public StateFlow scope;
   public MutableStateFlowImpl entriesFlow;

   public final List searchContacts(String query) {
      query.getClass();
      // Trimming and Locale.ROOT lowercasing make the match independent of padding, case and
      // device locale; a null query already threw NullPointerException at the check above.
      String normalized = StringUtils.trim(query).toString().toLowerCase(Locale.ROOT);
      normalized.getClass();
      Iterable entries = (Iterable)this.entriesFlow.getValue();
      ArrayList matches = new ArrayList();

      for (Object entry : entries) {
         RecipientInfo info = (RecipientInfo)entry;
         // An entry qualifies only if fragments contains the whole normalised query, the entry is
         // enabled and its details are not revoked.
         if (info.address.emails.contains(normalized)) {
            CertificateInfo details = info.address;
            if (details.canEncrypt && !CertificateInfo.isRevoked(details)) {
               matches.add(entry);
            }
         }
      }

      // Results come back ordered by SnoozeOrderComparator of kind 1, not in the flow's order.
      return CollectionUtils.sorted(matches, new SnoozeOrderComparator((byte)1));
   }

   public final RecipientInfo findById(String id) {
      id.getClass();
      Iterator iterator = ((Iterable)this.entriesFlow.getValue()).iterator();

      // Linear scan that returns the first entry whose blobId equals id, or null when none
      // matches; a null id throws at the check above.
      while(true) {
         RecipientInfo info;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            info = (RecipientInfo)iterator.next();
         } while(!info.address.fingerprint.equals(id));

         return info;
      }
   }

   public final Object refresh(ContinuationFrame continuation) {
      CoroutineDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
      Object result = ListUtils.runWithContext(IoScheduler.INSTANCE, new SuspendBlock(this, null, (byte)9), continuation);
      // Passes the suspension marker through so the caller suspends; any other result means the
      // work finished, and Unit is returned.
      return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   public final void loadEntries() {
      MutableStateFlowImpl entriesFlow = this.entriesFlow;
      Iterable values = this.prefs.getAll().values();
      ArrayList entries = new ArrayList();
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         Object value = iterator.next();
         String encrypted;
         // Values that are not strings are skipped.
         if (value instanceof String) {
            encrypted = (String)value;
         } else {
            encrypted = null;
         }

         RecipientInfo entry = null;
         decode: {
            if (encrypted != null) {
               Object result;
               try {
                  String decrypted = SecureMailUtils.DEFAULT.decrypt(encrypted);
                  // A null decryption leaves entry null, so the value is skipped.
                  if (decrypted == null) {
                     break decode;
                  }

                  Iterable parts = StringUtils.split(decrypted, new char[]{'\n'});
                  ArrayList lines = new ArrayList();
                  Iterator partIterator = parts.iterator();

                  while(partIterator.hasNext()) {
                     Object part = partIterator.next();
                     if (!StringUtils.isBlank((String)part)) {
                        lines.add(part);
                     }
                  }

                  String tag = (String)CollectionUtils.first(lines);
                  RecipientInfo parsed;
                  if (ListUtils.hasTag(tag, "own")) {
                     // Flag 2 is Base64.NO_WRAP.
                     PrivateKeyInfo keyParams = PrivateKeyInfo.getInstance(Base64.decode((String)lines.get(1), 2));
                     Iterable encodedCertificates = CollectionUtils.drop(2, lines);
                     ArrayList certificates = new ArrayList(CollectionSizes.sizeOf(encodedCertificates, 10));
                     Iterator certificateIterator = encodedCertificates.iterator();

                     while(certificateIterator.hasNext()) {
                        String encoded = (String)certificateIterator.next();
                        KeyPurposeId usage = CertificateUtils.primaryKeyUsage;
                        byte[] bytes = Base64.decode(encoded, 2);
                        bytes.getClass();
                        certificates.add(CertificateUtils.parseCertificateBytes(bytes));
                     }

                     KeyPurposeId usage = CertificateUtils.primaryKeyUsage;
                     keyParams.getClass();
                     AsymmetricKeyParameter keyHandle = KeySizeUtils.keyOf(keyParams);
                     // A null key handle throws here; like a short line list or bad Base64, the
                     // error is caught below and the entry is skipped.
                     Recipient recipient = new Recipient(Objects.requireNonNull(keyHandle), keyParams, certificates);
                     CertificateInfo details = CertificateUtils.buildCertificateInfo(recipient.getCertificate());
                     Certificate certificate = recipient.getCertificate();
                     parsed = new RecipientInfo(details, certificate, recipient);
                  } else if (ListUtils.hasTag(tag, "contact")) {
                     KeyPurposeId usage = CertificateUtils.primaryKeyUsage;
                     byte[] bytes = Base64.decode((String)lines.get(1), 2);
                     bytes.getClass();
                     Certificate certificate = CertificateUtils.parseCertificateBytes(bytes);
                     CertificateInfo details = CertificateUtils.buildCertificateInfo(certificate);
                     // Contact entries carry certificate and details but no Recipient.
                     parsed = new RecipientInfo(details, certificate, null);
                  } else {
                     // Unknown tags give null, so those values are skipped.
                     parsed = null;
                  }

                  result = parsed;
               } catch (Throwable e) {
                  result = KotlinUtils.createFailure(e);
               }

               Object success = null;
               if (!(result instanceof Result.Failure)) {
                  success = result;
               }

               entry = (RecipientInfo)success;
            }
         }

         if (entry != null) {
            entries.add(entry);
         }
      }

      // Sorted with two keys built from EmptyProvider selectors of kinds 5 and 6 before being
      // published.
      List sorted = CollectionUtils.sorted(entries, ComparatorUtils.comparing(new EmptyProvider((byte)5), new EmptyProvider((byte)6)));
      entriesFlow.getClass();
      entriesFlow.updateState(null, sorted);
      this.loaded = true;
   }
}
