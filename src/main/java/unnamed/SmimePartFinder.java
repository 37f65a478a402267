/*
 * Walks a mail part tree looking for S/MIME content and wraps the first match. A PKCS#7 body
 * becomes opaque-signed or enveloped content, chosen by its parsed CMS content type or its
 * smime-type parameter. A multipart/signed part whose protocol passes isPkcs7SignatureType becomes
 * detached-signed content carrying the boundary and the second body part's bytes. findSmimePart
 * recurses into multiparts with a depth bound, and unparseable headers or unknown content give
 * null rather than an exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.Locale;
import java.util.Set;

import javax.mail.FolderClosedException;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.ContentType;

import kotlin.Result;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class SmimePartFinder {
    public static final Set SMIME_TYPES = ArrayUtils.toSet(new String[]{"application/pkcs7-mime", "application/x-pkcs7-mime"});

    public static SmimeContent findSmimePart(Part part, int depth) throws IOException, FolderClosedException, MessagingException, MailProcessingException {
        // Depth counts up from the caller's start value; starting at 0, parts at depths 0 through
        // 8 are inspected and anything deeper returns null, which caps recursion on nested
        // multiparts.
        if (depth > 8) {
            return null;
        }
        Object typeResult;
        // A malformed Content-Type header becomes a failure result and then null, so that part is
        // skipped instead of aborting the whole search.
        try {
            typeResult = new ContentType(part.getContentType());
        } catch (Throwable e) {
            typeResult = Results.failure(e);
        }
        ContentType contentType = (ContentType) (typeResult instanceof Result.Failure ? null : typeResult);
        if (contentType == null) return null;
        String mimeType = contentType.getBaseType();
        mimeType.getClass();
        mimeType = mimeType.toLowerCase(Locale.ROOT);
        mimeType.getClass();

        String filename;
        // The name comes from the Content-Type name parameter first and falls back to the part's
        // file name; a failure there counts as no name, which becomes an empty string, so the .p7m
        // test below simply fails.
        String fileNamez = contentType.getParameter("name");
        if (fileNamez == null) {
            Object fileNameResult;
            try {
                fileNameResult = part.getFileName();
            } catch (Throwable e) {
                fileNameResult = Results.failure(e);
            }
            filename = (String)((fileNameResult instanceof Result.Failure ? null : fileNameResult));
        } else {
            filename = fileNamez;
        }
        if (filename == null) filename = "";
        filename = filename.toLowerCase(Locale.ROOT);
        filename.getClass();
        // Both type and name are lowercased first, so application/octet-stream with the name
        // SMIME.P7M still matches.
        if (SMIME_TYPES.contains(mimeType) || (mimeType.equals("application/octet-stream") && filename.endsWith(".p7m"))) {
            byte[] raw;
            InputStream rawStream = part.getInputStream();
            try {
                rawStream.getClass();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] tmp = new byte[16384];
                long total = 0;
                // Reads the whole body in 16384-byte chunks and stops with a TOO_BIG failure as
                // soon as more than 67108864 bytes have been read, before the excess chunk is
                // buffered.
                while (true) {
                    int n = rawStream.read(tmp);
                    if (n < 0) break;
                    total += (long)n;
                    if (total > 67108864L) throw new MailProcessingException(FailureReason.TOO_BIG, null, 6);
                    out.write(tmp, 0, n);
                }
                raw = out.toByteArray();
                raw.getClass();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(rawStream, e);
                }
            }
            rawStream.close();

            String explicitSmimeType = contentType.getParameter("smime-type");
            String smimeType;
            if (explicitSmimeType != null) {
                smimeType = explicitSmimeType.toLowerCase(Locale.ROOT);
                smimeType.getClass();
            } else {
                smimeType = null;
            }
            Object contentInfoResult;
            // The parsed CMS content type decides the wrapper; if parsing fails the OID is null
            // and the smime-type parameter is the only remaining hint.
            try {
                contentInfoResult = CertificateUtils.parseSignedData(raw).getContentType();
            } catch (Throwable e) {
                contentInfoResult = Results.failure(e);
            }
            ASN1ObjectIdentifier contentOid = (ASN1ObjectIdentifier)((contentInfoResult instanceof Result.Failure ? null : contentInfoResult));
            SmimeContent alt;
            if (ListUtils.areEqual(contentOid, CmsAlgorithms.signedData)) {
                OpaqueSignedContent v = new OpaqueSignedContent();
                v.data = raw;
                VarHandle.storeStoreFence();
                alt = v;
            } else if (ListUtils.areEqual(contentOid, CmsAlgorithms.envelopedData)
                    || ListUtils.areEqual(contentOid, CmsAlgorithms.authEnvelopedData)) {
                EnvelopedContent m = new EnvelopedContent();
                m.data = raw;
                VarHandle.storeStoreFence();
                alt = m;
            } else if (ListUtils.areEqual(smimeType, "enveloped-data")
                    || ListUtils.areEqual(smimeType, "authenveloped-data")) {
                EnvelopedContent m = new EnvelopedContent();
                m.data = raw;
                VarHandle.storeStoreFence();
                alt = m;
            } else {
                alt = null;
            }
            return alt;
        }
        if (!part.isMimeType("multipart/*")) return null;
        Object obj = part.getContent();
        Multipart mp = (Multipart)(obj instanceof Multipart ? obj : null);
        if (mp == null) return null;
        // The protocol is trimmed and lowercased, so a value such as " Application/PKCS7-Signature
        // " still passes isPkcs7SignatureType.
        String rawProtocol = contentType.getParameter("protocol");
        String protocol;
        if (rawProtocol != null) {
            String trimmed = StringUtils.trim(rawProtocol).toString();
            if (trimmed != null) {
                protocol = trimmed.toLowerCase(Locale.ROOT);
                protocol.getClass();
            } else {
                protocol = null;
            }
        } else {
            protocol = null;
        }
        if (contentType.match("multipart/signed") && protocol != null
                && isPkcs7SignatureType(protocol) && mp.getCount() >= 2) {
            String boundaryz = contentType.getParameter("boundary");
            if (boundaryz != null) {
                byte[] digest;
                // Body part 1 is the second part of multipart/signed, the signature; its bytes are
                // read under the same size cap and stored with the boundary.
                InputStream bodyStream = mp.getBodyPart(1).getInputStream();
                try {
                    bodyStream.getClass();
                    ByteArrayOutputStream digestStream = new ByteArrayOutputStream();
                    byte[] chunk = new byte[16384];
                    long digestTotal = 0;
                    while (true) {
                        int n = bodyStream.read(chunk);
                        if (n < 0) break;
                        digestTotal += (long)n;
                        if (digestTotal > 67108864L) throw new MailProcessingException(FailureReason.TOO_BIG, null, 6);
                        digestStream.write(chunk, 0, n);
                    }
                    digest = digestStream.toByteArray();
                    digest.getClass();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(bodyStream, e);
                    }
                }
                bodyStream.close();
                DetachedSignedContent f = new DetachedSignedContent();
                f.boundary = boundaryz;
                f.signature = digest;
                VarHandle.storeStoreFence();
                return f;
            }
            return null;
        }
        int childCount = mp.getCount();
        for (int i = 0; i < childCount; i++) {
            Part child = mp.getBodyPart(i);
            // The first child is always searched whatever its type; later children are searched
            // only when they are multiparts themselves, and the first non-null result wins.
            if (i > 0 && !child.isMimeType("multipart/*")) continue;
            child.getClass();
            SmimeContent nested = findSmimePart(child, depth + 1);
            if (nested != null) return nested;
        }
        return null;
    }

    /**
     * Takes the text before any ';', trims it and checks it against the two PKCS#7 signature
     * types, so "application/x-pkcs7-signature; name=smime.p7s" matches; the comparison is
     * case-sensitive.
     */
    public static boolean isPkcs7SignatureType(String contentType) {
        return StringUtils.split("application/pkcs7-signature application/x-pkcs7-signature", new char[]{' '})
                .contains(StringUtils.trim(StringUtils.substringBefore(contentType, ';')).toString());
    }
}
