/*
 * Packs ten separate coroutine bodies into one SuspendLambda, chosen by caseId: 0 to 8 and a
 * default that createCopy always labels 9. invoke makes a fresh copy bound to the given
 * Continuation through createCopy, then runs invokeSuspend once with Unit. arg1, arg2 and arg3
 * hold each body's inputs with case-specific types. For cases 2, 6 and 8, arg1 is filled from
 * invoke's first argument instead of the constructor. Failures inside a body leave invokeSuspend
 * unchanged through rethrow.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.cache.MailCacheHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;

public final class MailActionCoroutine extends SuspendLambda implements Function2 {

    /**
     * Selects the body in invokeSuspend, createCopy and invoke; values above 8 all take the
     * default branch.
     */
    public final byte caseId;
    /**
     * Not final because createCopy sets it after construction for cases 2, 6 and 8.
     */
    public Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MailActionCoroutine(Object arg1, Object arg2, Object arg3, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Leaves arg1 null; used only where createCopy assigns it straight afterwards.
     */
    public MailActionCoroutine(Object arg2, Object arg3, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Sets the same fields as the first constructor, with arg3 typed String and passed before
     * arg2; cases 3, 5, 7 and 9 copy through it.
     */
    public MailActionCoroutine(Object arg1, String arg3, Object arg2, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

            switch (caseId) {
                case 0: {
                    ResultKt2.throwOnFailure($result);
                    Unit written = null;
                    // Mode "wt" opens the target for writing and truncates existing content, so
                    // the file ends up holding exactly the new text.
                    OutputStream out = ((Context) arg1).getContentResolver().openOutputStream((Uri) arg2, "wt");
                    if (out != null) {
                        try {
                            // Text in arg3 is encoded as UTF-8 and written to the Uri in arg2
                            // through arg1's ContentResolver.
                            byte[] bytes = ((String) arg3).getBytes(Encodings.UTF8);
                            bytes.getClass();
                            out.write(bytes);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Streams.closeFinally(out, e);
                            }
                        }
                        out.close();
                        written = Unit.INSTANCE;
                    } else {
                        // A null stream from the resolver is only logged; the body returns null,
                        // though invoke still returns Unit.
                        Logger3.warn("no stream");
                    }
                    return written;
                }
                case 1: {
                    ResultKt2.throwOnFailure($result);
                    // arg1 holds a Set of selected folder ids; each one is dropped from the
                    // current account's selection unless it is in that account's folder list or in
                    // arg3.
                    for (FolderRef id : (Iterable<FolderRef>) (Set) ((MutableState) arg1).getValue()) {
                        FolderSelection fs = (FolderSelection) arg2;
                        AccountSelection as = fs.current();
                        MutableSelectionStore folders = as.folders;
                        List list = (List) folders.items.getValue();

                        if (!list.contains(id) && !((MutableCollection) arg3).contains(id)) {
                            fs.current().deselect(id);
                        }

                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt2.throwOnFailure($result);
                    CoroutineScope $this$launch = (CoroutineScope) arg1;
                    CoroutineStart2 UNDISPATCHED = CoroutineStart2.UNDISPATCHED;

                    // Two ContactActions on arg2 and arg3, tagged 1 and 2, are launched
                    // UNDISPATCHED, so each starts in this thread straight away, the first before
                    // the second.
                    ContactAction immediateAction = new ContactAction((ContactsSource) arg2, (Contact) arg3, null, (byte) 1);
                    Coroutines.launch($this$launch, null, UNDISPATCHED, immediateAction, 1);

                    ContactAction retryCheckAction = new ContactAction((ContactsSource) arg2, (Contact) arg3, null, (byte) 2);
                    // Only the second launch's result is returned, and invoke passes it on.
                    return Coroutines.launch($this$launch, null, UNDISPATCHED, retryCheckAction, 1);
                }
                case 3: {
                    ResultKt2.throwOnFailure($result);
                    MailCacheHelper helper = (MailCacheHelper) arg1;
                    SQLiteDatabase db = helper.getWritableDatabase();
                    // The delete and inserts share one transaction: if any insert throws,
                    // setTransactionSuccessful is skipped and endTransaction in finally rolls
                    // everything back, so the account never ends up with a partial folder list.
                    db.beginTransaction();

                    try {
                        // All existing folder rows for account arg3 are deleted first, so folders
                        // missing from arg2 disappear rather than linger.
                        db.delete("folders", "account = ?", new String[]{(String) arg3});

                        int index = 0;

                        for (Object item : (List) arg2) {
                            int pos = index;
                            index++;
                            // pos turns negative only if index wrapped past Integer.MAX_VALUE,
                            // which is reported as an index overflow.
                            if (pos < 0) {
                                Preconditions2.throwIndexOverflow();
                                throw null;
                            }
                            MessageSummary ay = (MessageSummary) item;

                            ContentValues values = new ContentValues();
                            values.put("account", (String) arg3);
                            values.put("full_name", ay.fullName);
                            values.put("name", ay.name);
                            values.put("role", ay.role.name());
                            values.put("depth", new Integer(ay.depth));
                            values.put("unread", new Integer(ay.unread));
                            values.put("total", new Integer(ay.total));
                            values.put("selectable", new Integer(ay.selectable ? 1 : 0));
                            // position records list order: three summaries get positions 0, 1 and
                            // 2.
                            values.put("position", new Integer(pos));
                            db.insertWithOnConflict("folders", null, values, 5);
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }

                    // Runs only after the transaction ends without an exception, since an
                    // exception skips it.
                    helper.bumpRevision();
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt2.throwOnFailure($result);
                    MailRepository mailRepository = (MailRepository) arg1;
                    Session session = mailRepository.getSession();
                    byte[] bytes = (byte[]) arg2;
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    MimeMessage mimeMessage = new MimeMessage(session, byteArrayInputStream);
                    MessageSource messageSource = (MessageSource) arg3;
                    // The part path is the source name passed through StringUtils.ensurePrefix
                    // with "pgp:", looked up in the message parsed from arg2's raw bytes.
                    MessagePart messagePart = MailRepository.findPartByPath(mimeMessage, StringUtils.ensurePrefix(messageSource.name, "pgp:"));

                    return mailRepository.saveAttachmentToCache(messagePart, messageSource);
                }
                case 5: {
                    ResultKt2.throwOnFailure($result);
                    MailRepository mailRepository = (MailRepository) arg1;
                    Account account = mailRepository.accountStore.find((String) arg3);

                    // A missing account id fails with the localized error_no_account message
                    // before any draft work.
                    if (account == null) {
                        String noAccount = Preconditions2.getString(R.string.error_no_account);

                        throw new AccountException(noAccount, null);
                    }
                    OutgoingMessage2 outgoingMessage = (OutgoingMessage2) arg2;

                    // validateDraft runs before any session or message is built.
                    MailRepository.validateDraft(account, outgoingMessage);
                    String address = account.server.address;
                    List folders = account.folders;

                    TrustManagerCompanion companion = PinnedTrustManager.Companion;
                    companion.getClass();
                    PinnedTrustManager trustManager = TrustManagerCompanion.forHost(address, folders);
                    // The session uses the account server, a trust manager from the server address
                    // and account folders, and the address of the sender identity matching
                    // outgoingMessage.from.
                    Session session = (Session) MailRepository.createSession(mailRepository, account.server, true, trustManager, account.identityFor(outgoingMessage.from).address, 16).session;

                    try {
                        if (false) {
                            throw (MailException2) null;
                        }
                        if (false) {
                            throw (ProcessException) null;
                        }
                        // The finished MIME message is returned as its serialized bytes, not sent.
                        MimeMessage message = MailRepository.buildOutgoingMessage(session, account, outgoingMessage);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        message.writeTo(out);

                        return out.toByteArray();
                    } catch (MailException2 e) {
                        throw new AccountException(Strings.describe(e), e);
                    } catch (ProcessException pe) {
                        throw new AccountException(ArrayOps.describe(pe), pe);
                    } catch (Exception e) {
                        throw new AccountException(Preconditions2.getString(R.string.error_build), e);
                    }
                }
                case 6: {
                    ResultKt2.throwOnFailure($result);
                    ArrayList<String> uids = (ArrayList<String>) arg2;
                    MailRepository mailRepository = (MailRepository) arg3;
                    int i = 0;

                    // size is read once; each uid gets its own FetchRequest launched in scope
                    // arg1, and the body returns without waiting for any of them.
                    for (int size = uids.size(); i < size; i++) {
                        String uid = uids.get(i);
                        FetchRequest request = new FetchRequest(mailRepository, uid, null, (byte) 25);

                        Coroutines.launch((CoroutineScope) arg1, null, null, request, 3);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultKt2.throwOnFailure($result);
                    File cacheDir = ((Context) arg1).getCacheDir();
                    UUID random = UUID.randomUUID();
                    // A fresh random folder per call keeps files with the same name from
                    // overwriting each other.
                    File folder = new File(cacheDir, "attachments/" + random);
                    folder.mkdirs();
                    // childOf throws IOException when arg3 would resolve outside the folder, e.g.
                    // "../x".
                    File result = childOf(folder, (String) arg3);
                    FileIo.writeText(result, (String) arg2);

                    return result;
                }
                case 8: {
                    ResultKt2.throwOnFailure($result);

                    FlaggedResult flagged = (FlaggedResult) arg1;
                    Function1 transform = (Function1) arg2;
                    // Settings are read from flagged and passed through the arg2 transform, then
                    // every field is written back to flagged.
                    AccountSettings merged = MailSyncSettings.readSettings(flagged);
                    Map values = flagged.values;

                    // The transform receives the merged settings, and its result, not the input,
                    // is what gets written back.
                    AccountSettings transformed = (AccountSettings) transform.invoke(merged);

                    flagged.set(SettingKeys.MODE, transformed.mode.name());
                    flagged.set(SettingKeys.SOUND, transformed.sound);
                    flagged.set(SettingKeys.VIBRATE, transformed.vibrate);
                    flagged.set(SettingKeys.LIGHT, transformed.light);
                    flagged.set(SettingKeys.PRIORITY, new Integer(transformed.priority));
                    NameHolder visKey = SettingKeys.VISIBILITY;

                    // A null visibility removes its key from values, after markRemoved, instead of
                    // storing null; HAS_VISIBILITY below records which case applied.
                    if (transformed.visibility != null) {
                        flagged.set(visKey, transformed.visibility.name());
                    } else {
                        visKey.getClass();
                        flagged.markRemoved();
                        values.remove(visKey);
                    }

                    flagged.set(SettingKeys.HAS_VISIBILITY, transformed.visibility != null);
                    flagged.set(SettingKeys.SHOW_PREVIEW, transformed.showPreview);

                    // channelId follows the same rule: null removes the key instead of storing a
                    // value.
                    if (transformed.channelId != null) {
                        flagged.set(SettingKeys.CHANNEL_ID, transformed.channelId);
                    } else {
                        NameHolder channelKey = SettingKeys.CHANNEL_ID;
                        channelKey.getClass();
                        flagged.markRemoved();
                        values.remove(channelKey);
                    }

                    flagged.set(SettingKeys.IMPORTANCE, transformed.importance.name());
                    flagged.set(SettingKeys.GROUP_KEY, transformed.groupKey);
                    flagged.set(SettingKeys.TICKER, transformed.ticker);
                    flagged.set(SettingKeys.CATEGORY, transformed.category);
                    flagged.set(SettingKeys.LOCKSCREEN, transformed.lockscreen.name());
                    flagged.set(SettingKeys.BADGE, transformed.badge.name());
                    flagged.set(SettingKeys.ICON_RES, transformed.iconRes);
                    flagged.set(SettingKeys.COLOR_TAG, transformed.colorTag);
                    flagged.set(SettingKeys.FLAGS, transformed.flags.name());
                    flagged.set(SettingKeys.LIFETIME, transformed.lifetime);
                    flagged.set(SettingKeys.REPEAT, transformed.repeat);
                    flagged.set(SettingKeys.SNOOZE, transformed.snooze);
                    flagged.set(SettingKeys.DISMISSABLE, transformed.dismissable);
                    // retries passes through CoercionUtils.coerceIn with bounds 0 and 60 before it
                    // is stored.
                    flagged.set(SettingKeys.RETRIES, new Integer(CoercionUtils.coerceIn(transformed.retries, 0, 60)));
                    flagged.set(SettingKeys.TIMEOUT, transformed.timeout);
                    flagged.set(SettingKeys.DELAY, transformed.delay);

                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt2.throwOnFailure($result);
                    File cacheDir = ((Context) arg1).getCacheDir();
                    UUID random = UUID.randomUUID();
                    File folder = new File(cacheDir, "attachments/" + random);
                    folder.mkdirs();
                    File result = childOf(folder, (String) arg3);
                    RecipientInfo recipient = (RecipientInfo) arg2;

                    CmsRegistry companion = CertificateUtils.primaryKeyUsage;
                    Asn1Primitive certificatePem = recipient.certificate;
                    certificatePem.getClass();

                    String lineSeparator = "\n";
                    byte[] lineSeparatorBytes = lineSeparator.getBytes(Encodings.UTF8);
                    lineSeparatorBytes.getClass();

                    // The MIME encoder breaks the base64 text into lines of at most 64 characters
                    // separated by a newline, the layout placed between the certificate header and
                    // footer below.
                    Base64.Encoder encoder = Base64.getMimeEncoder(64, lineSeparatorBytes);
                    encoder.getClass();
                    // Encodes the bytes from getEncoded of the recipient certificate; the PEM text
                    // is then written to a file named arg3 in a fresh cache folder.
                    String encoded = encoder.encodeToString(certificatePem.getEncoded());
                    encoded.getClass();

                    String pem = "-----BEGIN CERTIFICATE-----\n" + encoded + "\n-----END CERTIFICATE-----\n";

                    FileIo.writeText(result, pem);
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable from a body passes through rethrow unchanged, so callers see the
            // original exception type.
            throw rethrow(thrown);
        }
    }

    @Override
    public Continuation createCopy(Continuation continuation, Object value) {
        byte current = caseId;

        // Each copy keeps caseId and the args; cases 2, 6 and 8 bind arg1 to the value passed in,
        // dropping the current arg1.
        switch (current) {
            case 0:
                return new MailActionCoroutine(arg1, arg2, arg3, continuation, (byte) 0);
            case 1:
                return new MailActionCoroutine(arg1, arg2, arg3, continuation, (byte) 1);
            case 2: {
                MailActionCoroutine coroutineLambda = new MailActionCoroutine(arg2, arg3, continuation, (byte) 2);
                coroutineLambda.arg1 = value;
                return coroutineLambda;
            }
            case 3:
                return new MailActionCoroutine(arg1, (String) arg3, arg2, continuation, (byte) 3);
            case 4:
                return new MailActionCoroutine(arg1, arg2, arg3, continuation, (byte) 4);
            case 5:
                return new MailActionCoroutine(arg1, (String) arg3, arg2, continuation, (byte) 5);
            case 6: {
                MailActionCoroutine coroutineLambda = new MailActionCoroutine(arg2, arg3, continuation, (byte) 6);
                coroutineLambda.arg1 = value;
                return coroutineLambda;
            }
            case 7:
                return new MailActionCoroutine(arg1, (String) arg3, arg2, continuation, (byte) 7);
            case 8: {
                MailActionCoroutine coroutineLambda = new MailActionCoroutine(arg2, arg3, continuation, (byte) 8);
                coroutineLambda.arg1 = value;
                return coroutineLambda;
            }
            default: {
                // The default copy is always labelled 9, whatever caseId this one holds.
                MailActionCoroutine coroutineLambda = new MailActionCoroutine(arg1, (String) arg3, arg2, continuation, (byte) 9);
                return coroutineLambda;
            }
        }
    }

    @Override
    public Object invoke(Object coroutineScope, Object ignored) {
        byte current = caseId;

        // The second parameter, named ignored, is the Continuation for the copy; cases 0, 1, 3, 6
        // and 8 discard the body's result and return Unit, while the others return it.
        switch (current) {
            case 0: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            case 3: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            case 5: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            case 6: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            case 8: {
                // Case 8 casts the first argument to FlaggedResult, which becomes arg1 of the
                // copy.
                Object created = createCopy((Continuation) ignored, (FlaggedResult) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                Object created = createCopy((Continuation) ignored, (CoroutineScope) coroutineScope);
                MailActionCoroutine coroutineLambda = (MailActionCoroutine) created;
                Object invokeSuspend = coroutineLambda.invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
        }
    }

    // Resolves a file name inside the given folder, rejecting names that lead outside it.
    private static File childOf(File folder, String name) throws IOException {
        File file = new File(folder, name);
        // The trailing separator stops sibling prefixes from passing: for folder /c/a/12,
        // "../123/f" resolves to /c/a/123/f, which starts with /c/a/12 but not with /c/a/12/.
        String base = folder.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown as is; callers
        // write throw rethrow(...) only so the compiler sees the path end.
        throw (T) thrown;
    }

}
