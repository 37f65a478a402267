/*
 * Loads one IMAP message, or one part of it, from a folder that it opens through the StoreSession
 * passed as the second argument. The label picks the job: 0 builds a CachedMessage, and any other
 * value saves a single part to the cache. The caller must set folderName, uid, repository and
 * extra before calling invoke, and must pass an Account as the first argument. For label 0 the
 * result is a ValuePair of the parsed message and the raw bytes, which may be null. Every
 * Throwable, checked ones included, leaves through sneakyThrow unchanged.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.imap.protocol.FLAGS;
import com.sun.mail.imap.protocol.FetchResponse;
import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function2;

public final class MessageFetchContinuation implements Function2 {
    public long uid;
    /**
     * Supplies the parsing helpers, the fetch profile, the mail session and the attachment cache
     * for both branches.
     */
    public MailRepository repository;
    /**
     * Holds a MailInfo, which may be null, for label 0, and a MessageSource for any other label.
     */
    public Object extra;
    public String folderName;
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final byte label;

    public MessageFetchContinuation(byte label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.label) {
                case 0: {
                    String folder = this.folderName;
                    MessageInfo mailInfo = (MessageInfo) this.extra;
                    MailRepository mailRepository = this.repository;
                    long uid = this.uid;
                    Account account = (Account) obj;
                    StoreSession storeSession = (StoreSession) obj2;
                    IMAPFolder imapFolder = storeSession.openFolder(folder, false);
                    // Without a MailInfo the size is -1, so the single-command path is skipped and
                    // the message is always loaded through getMessageByUID.
                    long knownSize = mailInfo != null ? mailInfo.size : -1L;
                    // Small messages are fetched whole with a single command
                    if (0L <= knownSize && knownSize < 921601L) {
                        // The response list can hold FETCH responses for other messages, so the
                        // loop keeps only the first one whose UID matches. Asking for UID 42 while
                        // responses for 40 and 42 arrive returns the second one.
                        Iterator it = MessageFetching.runListCommand(imapFolder, String.valueOf(uid), "UID FLAGS BODY.PEEK[]").iterator();
                        Object found = null;
                        while (it.hasNext()) {
                            Object foundResp = it.next();
                            if (MessageFetching.getUid((FetchResponse) foundResp) == uid) {
                                found = foundResp;
                                break;
                            }
                        }
                        FetchResponse fetch = (FetchResponse) found;
                        if (fetch == null) {
                            throw new AccountException(AppStrings.get(R.string.error_message_gone), null);
                        }
                        byte[] rawBytes = MessageFetching.getBodyBytes(fetch);
                        // A response with no body bytes is not an error; control falls through to
                        // the slower path below.
                        if (rawBytes != null) {
                            // The flags are converted with -1 passed as the size.
                            CachedMessage cachedMessage = mailRepository.parseRawMessage(account.id, folder, uid, rawBytes, mailInfo, MailRepository.toFlagState(fetch.getItem(FLAGS.class), -1L));
                            return new Pair(cachedMessage, rawBytes);
                        }
                    }
                    Message msg = imapFolder.getMessageByUID(uid);
                    IMAPMessage imapMessage = msg instanceof IMAPMessage ? (IMAPMessage) msg : null;
                    MimeMessage message = imapMessage;
                    if (message == null) {
                        throw new AccountException(AppStrings.get(R.string.error_message_gone), null);
                    }
                    imapFolder.fetch(new Message[]{message}, MessageFetching.fetchProfile);
                    MessageInfo info = MailRepository.toSummary(account.id, imapFolder, message);
                    if (info == null) {
                        throw new AccountException(AppStrings.get(R.string.error_generic), null);
                    }
                    Object sizeResult;
                    try {
                        sizeResult = imapMessage.getSize();
                    } catch (Throwable e) {
                        sizeResult = Results.failure(e);
                    }
                    // A size that could not be read becomes -1, and the download test below
                    // requires size >= 0, so such a message is never downloaded as raw bytes.
                    int size = ((Number) (sizeResult instanceof Result.Failure ? Integer.valueOf(-1) : sizeResult)).intValue();
                    Object contentTypeResult;
                    try {
                        contentTypeResult = imapMessage.getContentType();
                    } catch (Throwable e) {
                        contentTypeResult = Results.failure(e);
                    }
                    String ct = (String) (contentTypeResult instanceof Result.Failure ? null : contentTypeResult);
                    if (ct == null) {
                        // A missing or unreadable content type becomes an empty string, so the
                        // lowercase step is always safe and neither multipart prefix can match.
                        ct = "";
                    }
                    String ctLower = ct.toLowerCase(Locale.ROOT);
                    boolean isSmimeHeuristic;
                    if (!StringMatching.startsWith(ctLower, "multipart/signed", false) && !StringMatching.startsWith(ctLower, "multipart/encrypted", false)) {
                        Set secureTypes = SecureContentTypes.types;
                        // Keeps the media type before any parameters. "Application/PKCS7-Mime;
                        // name=x.p7m" becomes "application/pkcs7-mime", and that string is looked
                        // up in SecureContentTypes.types.
                        String baseType = StringSlicing.trim(StringSlicing.substringBefore(ctLower, ';')).toString().toLowerCase(Locale.ROOT);
                        isSmimeHeuristic = secureTypes.contains(baseType);
                    } else {
                        isSmimeHeuristic = true;
                    }
                    // Signed or encrypted messages may be downloaded up to a larger size
                    byte[] rawCms;
                    // && binds tighter than ||, so any message under 921601 bytes qualifies, while
                    // a secure one qualifies up to 26214401 bytes. A 2,000,000-byte
                    // multipart/signed message is downloaded, but a plain message of the same size
                    // gets rawCms null.
                    if (size >= 0 && size < 921601 || isSmimeHeuristic && size >= 0 && size < 26214401) {
                        Object written;
                        try {
                            // The buffer starts 1024 bytes larger than the reported size so the
                            // headers that writeTo adds seldom force it to grow.
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(size + 1024);
                            imapMessage.writeTo(stream);
                            written = stream.toByteArray();
                        } catch (Throwable e) {
                            written = Results.failure(e);
                        }
                        // If writing fails the message is still parsed, but with null raw bytes.
                        rawCms = (byte[]) (written instanceof Result.Failure ? null : written);
                    } else {
                        rawCms = null;
                    }
                    if (rawCms != null) {
                        Object parsed;
                        try {
                            // When the downloaded bytes parse, this in-memory copy replaces the
                            // IMAP-backed message for the final parse; if parsing fails, the IMAP
                            // message is kept.
                            parsed = new MimeMessage(mailRepository.getSession(), new ByteArrayInputStream(rawCms));
                        } catch (Throwable e) {
                            parsed = Results.failure(e);
                        }
                        MimeMessage parsedMessage = (MimeMessage) (parsed instanceof Result.Failure ? null : parsed);
                        if (parsedMessage != null) {
                            message = parsedMessage;
                        }
                    }
                    // rawCms may be null here, and the returned pair then carries null as its
                    // second value.
                    CachedMessage fullyParsed = MessageFetching.parseFullMessage(info, message, rawCms);
                    return new Pair(fullyParsed, rawCms);
                }
                default: {
                    String folder = this.folderName;
                    long uid = this.uid;
                    MailRepository mailRepository = this.repository;
                    AttachmentInfo source = (AttachmentInfo) this.extra;
                    Account account = (Account) obj;
                    StoreSession storeSession = (StoreSession) obj2;
                    // The folder opens with the same flag as in label 0, and the message is looked
                    // up again by UID because this branch fetches nothing ahead of time.
                    IMAPFolder mailFolder = storeSession.openFolder(folder, false);
                    Message message = mailFolder.getMessageByUID(uid);
                    if (message == null) {
                        throw new AccountException(AppStrings.get(R.string.error_message_gone), null);
                    }
                    // source.path selects the part inside the message, and source is passed on
                    // again so the cache entry can be tied to it.
                    return mailRepository.saveAttachmentToCache(MessageFetching.findPartByPath(message, source.partId), source);
                }
            }
        } catch (Throwable e) {
            // AccountException and server errors alike are rethrown untouched, so callers see the
            // original exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so the original Throwable is thrown and
        // the method never returns. The RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
