/*
 * A Factory whose provide builds or fetches a different service depending on the kind byte fixed
 * at construction. Shared dependencies (app, cipher, scope, vault, stores) come from the
 * MailSyncManager in owner, which must be set before provide runs because every branch reads it.
 * Most branches construct a store, wire its state and flow, publish it behind a store-store fence
 * and launch a loader in the manager's scope. Kinds 4 and 5 only delegate to the manager, 15 and
 * 16 change or read sign-in state, and any other value tears down unlocked state. Kind 8 creates
 * two more instances of this class with the same owner, so the PGP engine holds providers rather
 * than the objects themselves.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.raldevex.mailctrl.MailCtrlApp;
import com.raldevex.mailctrl.data.accounts.AccountStore;
import com.raldevex.mailctrl.data.cache.MailCacheHelper;
import com.raldevex.mailctrl.data.drafts.DraftStore;
import com.raldevex.mailctrl.data.local.MailStores;
import com.raldevex.mailctrl.data.local.MailedAddress;
import com.raldevex.mailctrl.data.local.MessageFileStore;
import com.raldevex.mailctrl.data.local.OutboxItem;
import com.raldevex.mailctrl.data.local.SnoozeStore;
import com.raldevex.mailctrl.data.local.Snoozed;
import com.raldevex.mailctrl.mail.Address;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.internal.StringSerializer;

public class ServiceProvider implements Factory {

    /**
     * Chooses the branch taken in provide; it never changes after construction.
     */
    public final byte kind;
    /**
     * Assigned after construction; provide reads it once on entry, and every branch dereferences
     * it.
     */
    public MailSyncManager owner;

    public ServiceProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return provide();
    }

    public final Object provide() {
        byte kind = this.kind;
        // Only kind 16 uses this; it starts true and either rule there can turn it off.
        boolean enabled = true;
        MailSyncManager mailSyncManager = owner;
        switch (kind) {
            case 0: {
                MailCtrlApp mailCtrlApp = mailSyncManager.app;
                DataKeyStore cipherEngine = mailSyncManager.dataKeyStore;
                CoroutineScope coroutineScope = mailSyncManager.scope;
                // Kind 0: cache helper over "mailcache.db", with null and 3 passed to its
                // constructor. revision and pendingChanges are separate state holders, each
                // exposed through its own flow.
                MailCacheHelper cache = new MailCacheHelper(mailCtrlApp, "mailcache.db", null, 3);
                cache.cipher = cipherEngine;
                cache.codec = CodecFactory.create(new CodecSetup((byte) 18));
                cache.json = SerializerFactory.serializer(Address.Companion.serializer());
                cache.setWriteAheadLoggingEnabled(true);
                Coroutines.launch(coroutineScope, null, null, new MailOperationTask(cache, null, (byte) 0), 3);
                cache.revision = Coroutines.createState(0);
                cache.revisionState = FlowKt.asStateFlow(cache.revision);
                StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
                // pendingChanges is built from a StateSpec with initial 0 and structural equality,
                // whereas revision is created from the bare value 0.
                StateSpec spec = new StateSpec();
                spec.initial = new CacheState();
                spec.policy = policy;
                cache.pendingChanges = Coroutines.createState(spec);
                cache.pendingChangesState = FlowKt.asStateFlow(cache.pendingChanges);
                // The account field receives a fixed comma-separated list of names.
                cache.account = "account, folder, uid, from_name, from_email, to_json, subject, date, seen, flagged, answered, attach, size";
                VarHandle.storeStoreFence();
                return cache;
            }
            case 1: {
                // Kind 1: the syncer reuses the manager's repository, cache helper, account store
                // and scope rather than building new ones; syncTimestamps starts as an empty
                // concurrent map.
                MailSyncer syncer = new MailSyncer();
                syncer.imapStore = mailSyncManager.repository();
                syncer.cacheStore = mailSyncManager.cacheHelper();
                syncer.accountStore = mailSyncManager.accountStore;
                syncer.scope = mailSyncManager.scope;
                syncer.syncTimestamps = new ConcurrentHashMap<>();
                VarHandle.storeStoreFence();
                return syncer;
            }
            case 2: {
                Context context = mailSyncManager.app;
                AppLockVault vault = mailSyncManager.appLock;
                // Kind 2: drafts live in the "drafts" SharedPreferences in mode 0, which is
                // Android's private mode. refreshDrafts runs only after prefs, codec and
                // draftsFlow have all been assigned.
                DraftStore draftStore = new DraftStore();
                draftStore.vault = vault;
                draftStore.prefs = context.getSharedPreferences("drafts", 0);
                draftStore.codec = CodecFactory.create(new CodecSetup((byte) 14));
                draftStore.draftsFlow = Coroutines.createState(InitialValue.INSTANCE);
                draftStore.drafts = FlowKt.asStateFlow(draftStore.draftsFlow);
                draftStore.refreshDrafts();
                VarHandle.storeStoreFence();
                return draftStore;
            }
            case 3: {
                Context context = mailSyncManager.app;
                // Kind 3: the key ring uses the "pgp_keys" preferences and a Mutex, and its keys
                // state starts at InitialValue.
                KeyRing keyRing = new KeyRing();
                keyRing.prefs = context.getSharedPreferences("pgp_keys", 0);
                keyRing.mutex = new Mutex();
                keyRing.keysState = Coroutines.createState(InitialValue.INSTANCE);
                keyRing.keysFlow = FlowKt.asStateFlow(keyRing.keysState);
                // The command is built pointing back at the key ring and fenced before being
                // stored on it. The loader is launched only after both are in place.
                MailCommand command = new MailCommand((byte) 4);
                command.context = keyRing;
                VarHandle.storeStoreFence();
                keyRing.command = command;
                VarHandle.storeStoreFence();
                Coroutines.launch(mailSyncManager.scope, null, null, new StoreLoader(keyRing, null, (byte) 4), 3);
                return keyRing;
            }
            case 4:
                // Kinds 4 and 5 return whatever the manager's own accessors give at call time.
                return mailSyncManager.repository();
            case 5:
                return mailSyncManager.syncSession();
            case 6: {
                Context context = mailSyncManager.app;
                // Kind 6: contacts use the "smime_certs" preferences and follow the kind-3 shape
                // without a command; the loader is launched after the fence.
                ContactStore contactStore = new ContactStore();
                contactStore.prefs = context.getSharedPreferences("smime_certs", 0);
                contactStore.keyStore = new Mutex();
                contactStore.entriesFlow = Coroutines.createState(InitialValue.INSTANCE);
                contactStore.scope = FlowKt.asStateFlow(contactStore.entriesFlow);
                VarHandle.storeStoreFence();
                Coroutines.launch(mailSyncManager.scope, null, null, new StoreLoader(contactStore, null, (byte) 5), 3);
                return contactStore;
            }
            case 7: {
                ContactStore contactStore = mailSyncManager.contactStore();
                // Kind 7 wraps the contact store obtained from contactStore() rather than
                // constructing one here.
                ProviderHolder holder = new ProviderHolder();
                holder.contacts = contactStore;
                VarHandle.storeStoreFence();
                return holder;
            }
            case 8: {
                Object companion = PgpEngine.Companion;
                KeyRing keyRing = mailSyncManager.keyRing();
                // Each nested provider gets the same owner and is fenced before the engine stores
                // it. Calling provide on them later returns repository() or syncSession() as of
                // that call.
                ServiceProvider repositoryProvider = new ServiceProvider((byte) 4);
                repositoryProvider.owner = mailSyncManager;
                VarHandle.storeStoreFence();
                ServiceProvider sessionProvider = new ServiceProvider((byte) 5);
                sessionProvider.owner = mailSyncManager;
                VarHandle.storeStoreFence();
                PgpEngine engine = new PgpEngine();
                engine.keyRing = keyRing;
                engine.keyStore = mailSyncManager.settingsRepo;
                engine.cryptoService = repositoryProvider;
                engine.sessionService = sessionProvider;
                // Starts empty; the teardown branch clears it when keyCacheEnabled is on.
                engine.unlockedKeyCache = new ConcurrentHashMap<>();
                VarHandle.storeStoreFence();
                return engine;
            }
            case 9: {
                // Kinds 9 through 12 share one pattern. A file under the no-backup directory,
                // which Android leaves out of backups, is wrapped in an Encoder2 with the
                // manager's cipher and a serializer. A state seeded with InitialValue gets a flow,
                // and a loader is launched afterwards.
                File noBackupFilesDir = mailSyncManager.app.getNoBackupFilesDir();
                DataKeyStore cipherEngine = mailSyncManager.dataKeyStore;
                CoroutineScope coroutineScope = mailSyncManager.scope;
                Mailbox senderStore = new Mailbox();
                File file = new File(noBackupFilesDir, "picture_senders.bin");
                // Kind 9 wraps Serializer.INSTANCE directly, while 10 to 12 get theirs from
                // SerializerFactory for their element type.
                SerializerImpl serializerImpl = new SerializerImpl(StringSerializer.INSTANCE);
                List initialValue = InitialValue.INSTANCE;
                senderStore.store = new Encoder2(file, cipherEngine, serializerImpl);
                senderStore.senders = Coroutines.createState(initialValue);
                senderStore.sendersFlow = FlowKt.asStateFlow(senderStore.senders);
                // Kinds 9, 10 and 12 launch on Dispatchers.IO; kind 11 passes no dispatcher.
                Coroutines.launch(coroutineScope, Dispatchers.IO, null, new MailboxLoader(senderStore, null, (byte) 0), 2);
                VarHandle.storeStoreFence();
                return senderStore;
            }
            case 10: {
                File noBackupFilesDir = mailSyncManager.app.getNoBackupFilesDir();
                DataKeyStore cipherEngine = mailSyncManager.dataKeyStore;
                CoroutineScope coroutineScope = mailSyncManager.scope;
                MailStores mailedStore = new MailStores();
                // Kind 10: the file is "mailed_addresses.bin", and the serializer is built for
                // MailedAddress.
                File file = new File(noBackupFilesDir, "mailed_addresses.bin");
                SerializerImpl serializerImpl = SerializerFactory.serializer(MailedAddress.Companion.serializer());
                List initialValue = InitialValue.INSTANCE;
                mailedStore.encoder = new Encoder2(file, cipherEngine, serializerImpl);
                mailedStore.snoozes = Coroutines.createState(initialValue);
                mailedStore.journal = FlowKt.asStateFlow(mailedStore.snoozes);
                Coroutines.launch(coroutineScope, Dispatchers.IO, null, new BackgroundJob(mailedStore, null, (byte) 11), 2);
                VarHandle.storeStoreFence();
                return mailedStore;
            }
            case 11: {
                File noBackupFilesDir = mailSyncManager.app.getNoBackupFilesDir();
                DataKeyStore cipherEngine = mailSyncManager.dataKeyStore;
                CoroutineScope coroutineScope = mailSyncManager.scope;
                MessageFileStore outboxStore = new MessageFileStore();
                outboxStore.context = cipherEngine;
                // Kind 11: "outbox.bin" lives inside its own "outbox" directory, which the store
                // also keeps. The store gets a Mutex and an empty knownIds set.
                File directory = new File(noBackupFilesDir, "outbox");
                outboxStore.directory = directory;
                File file = new File(directory, "outbox.bin");
                SerializerImpl serializerImpl = SerializerFactory.serializer(OutboxItem.Companion.serializer());
                List initialValue = InitialValue.INSTANCE;
                outboxStore.encoder = new Encoder2(file, cipherEngine, serializerImpl);
                outboxStore.messageStore = Coroutines.createState(initialValue);
                outboxStore.messages = FlowKt.asStateFlow(outboxStore.messageStore);
                outboxStore.mutex = new Mutex();
                outboxStore.entries = new HashSet<>();
                Coroutines.launch(coroutineScope, null, null, new MailOperationTask(outboxStore, null, (byte) 5), 3);
                VarHandle.storeStoreFence();
                return outboxStore;
            }
            case 12: {
                File noBackupFilesDir = mailSyncManager.app.getNoBackupFilesDir();
                DataKeyStore cipherEngine = mailSyncManager.dataKeyStore;
                CoroutineScope coroutineScope = mailSyncManager.scope;
                SnoozeStore snoozes = new SnoozeStore();
                File file = new File(noBackupFilesDir, "snoozed.bin");
                SerializerImpl serializerImpl = SerializerFactory.serializer(Snoozed.Companion.serializer());
                List initialValue = InitialValue.INSTANCE;
                snoozes.encoder = new Encoder2(file, cipherEngine, serializerImpl);
                snoozes.snoozes = Coroutines.createState(initialValue);
                snoozes.journal = FlowKt.asStateFlow(snoozes.snoozes);
                // Kind 12 adds a second state seeded with EmptySeed, with its own flow, next to
                // the InitialValue-seeded snooze state.
                Set emptySeed = EmptySeed.INSTANCE;
                snoozes.snoozedKeys = Coroutines.createState(emptySeed);
                snoozes.snoozedKeysView = FlowKt.asStateFlow(snoozes.snoozedKeys);
                Coroutines.launch(coroutineScope, Dispatchers.IO, null, new BackgroundJob(snoozes, null, (byte) 18), 2);
                VarHandle.storeStoreFence();
                return snoozes;
            }
            case 13: {
                Context context = mailSyncManager.app;
                // Kind 13: the file cache is rooted at "messages" under the no-backup directory,
                // with "messages.key" beside it. It has its own SecureRandom, and totalSize starts
                // at -1 rather than 0.
                EncryptedFileCache fileCache = new EncryptedFileCache();
                fileCache.rootDir = new File(context.getNoBackupFilesDir(), "messages");
                fileCache.keyFile = new File(context.getNoBackupFilesDir(), "messages.key");
                fileCache.random = new SecureRandom();
                fileCache.totalSize = new AtomicLong(-1);
                VarHandle.storeStoreFence();
                return fileCache;
            }
            case 14: {
                Object companion = MailRepository.Companion;
                MailCtrlApp app = mailSyncManager.app;
                AccountStore accountStore = mailSyncManager.accountStore;
                // Kind 14: the repository's settings field receives the EncryptedFileCache held by
                // the manager's cacheHolder; the cast fails if that holder yields another type.
                EncryptedFileCache cacheHelper = (EncryptedFileCache) mailSyncManager.cacheHolder.getValue();
                MailRepository repository = new MailRepository(app, accountStore, cacheHelper);
                ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
                // getSystemService may return null, in which case no network callback is
                // registered. Any throwable from registration is logged, and the repository is
                // still built and returned.
                if (connectivityManager != null) {
                    try {
                        connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(repository, (byte) 1));
                    } catch (Throwable exception) {
                        ResultKt2.logError(exception);
                    }
                }
                // Three SizedLruCache instances with kinds 0, 1 and 2 and the limits 8388608,
                // 16777216 and 12582912 as passed. The teardown branch evicts all three.
                repository.messageCache = new SizedLruCache((byte) 0, 8388608);
                repository.pgpAttachmentCache = new SizedLruCache((byte) 1, 16777216);
                repository.attachmentCache = new SizedLruCache((byte) 2, 12582912);
                VarHandle.storeStoreFence();
                return repository;
            }
            case 15: {
                // Kind 15: marks the user signed in and resets activeState to IDLE. It returns
                // Unit rather than a service.
                MutableStateFlowImpl signedIn = mailSyncManager.signedIn;
                Boolean value = Boolean.TRUE;
                signedIn.updateState(null, value);
                MutableStateFlowImpl activeState = mailSyncManager.activeState;
                UiState value2 = UiState.IDLE;
                activeState.updateState(null, value2);
                return Unit.INSTANCE;
            }
            case 16: {
                Object companion = MailCtrlApp.Companion;
                // Kind 16 returns true only when the vault is unlocked and notificationsEnabled is
                // false. Unlocked with notifications off gives true, unlocked with them on gives
                // false, and a locked vault gives false without reading settings.
                if (!mailSyncManager.appLock.isUnlocked()) {
                    enabled = false;
                } else if (((AccountSettings) mailSyncManager.settingsRepo.settings.getValue()).notificationsEnabled) {
                    enabled = false;
                }
                return Boolean.valueOf(enabled);
            }
            default: {
                Object companion = MailCtrlApp.Companion;
                // Any kind outside 0 to 16, negatives included: the vault is cleared and the
                // search service dropped first.
                mailSyncManager.appLock.clear();
                mailSyncManager.searchService = null;
                if (mailSyncManager.appLock.isEnabled()) {
                    mailSyncManager.pgpEngine().unlockedKeyCache.clear();
                }
                // All three repository caches are evicted before the background MailCoroutine is
                // launched on Dispatchers.IO.
                MailRepository mailRepository = mailSyncManager.repository();
                mailRepository.messageCache.evictAll();
                mailRepository.attachmentCache.evictAll();
                mailRepository.pgpAttachmentCache.evictAll();
                Coroutines.launch(mailSyncManager.scope, Dispatchers.IO, null, new MailCoroutine(mailSyncManager, null, (byte) 0), 2);
                // Repository jobs are cancelled only when the account store reports a vaulted
                // account.
                if (mailSyncManager.accountStore.hasVaultedAccount()) {
                    mailSyncManager.repository().cancelAll();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
