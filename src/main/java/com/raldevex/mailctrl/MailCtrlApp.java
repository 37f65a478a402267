/*
 * Builds the application-wide object graph when the process starts and exposes it through the
 * static instance field and the container field. onCreate fills one AppContainer in dependency
 * order: settings repository, app-lock vault, the account store that takes the vault, data-key
 * file paths, factory entries and the notifier. It then publishes the container, registers
 * notification channels, installs callbacks, starts background tasks and attaches a lifecycle
 * observer. refreshAllAccounts reads the container's account list and hands the ids to a
 * RefreshAccountsTask on the container's scope, so it needs onCreate to have assigned container
 * first.
 */
package com.raldevex.mailctrl;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActionTiming;
import unnamed.AppContainer;
import unnamed.AppLifecycleObserver;
import unnamed.AppLockVault;
import unnamed.AccountSettings;
import unnamed.AppTask;
import unnamed.BackgroundTask;
import unnamed.CodecSetup;
import unnamed.ConfirmMode;
import unnamed.ContainerAppTask;
import unnamed.ContainerLambda;
import unnamed.ContainerTask;
import unnamed.DataKeyStore;
import unnamed.InitialCallback;
import unnamed.MailAction;
import unnamed.MailCtrlAppCompanion;
import unnamed.MailNotifier;
import unnamed.NotifierLambda;
import unnamed.RefreshAccountsTask;
import unnamed.ScopeElement;
import unnamed.SettingsFlow;
import unnamed.SettingsRepository;
import unnamed.SyncInterval;
import unnamed.ai;
import kotlinx.coroutines.flow.Flow;
import unnamed.bu;
import unnamed.cv;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.CoroutineScope;
import unnamed.lx;
import unnamed.mi3;
import unnamed.LazyValue;
import unnamed.MutableStateFlowImpl;
import androidx.lifecycle.ProcessLifecycleOwner;
import unnamed.qg;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.sb2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import unnamed.xb1;
import unnamed.xw;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Assigned as the Application subclass, so the platform creates one instance per process and calls
 * onCreate before any activity, service or receiver starts.
 */
public final class MailCtrlApp extends Application {

    public static final MailCtrlAppCompanion Companion = new MailCtrlAppCompanion();
    public static MailCtrlApp instance;

    public volatile boolean initialized;
    public AppContainer container;

    /**
     * Collects the id of every stored account and schedules one RefreshAccountsTask covering all
     * of them; it returns at once and does not wait for the refresh.
     */
    public final void refreshAllAccounts() {
        AppContainer container = this.container;
        // container stays null until the end of onCreate, so this path means the method ran too
        // early; the throw null makes sure execution never continues with a null container.
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }

        AccountStore store = container.accountStore;
        // ensureLoaded runs before the list is read because accounts are loaded on the
        // accounts-load thread started in onCreate, and that load may not have finished yet.
        store.ensureLoaded();
        Iterable<Account> accounts = (Iterable<Account>) store.accountsState.getValue();
        // The id list is built from the same snapshot it iterates, with a capacity hint from lx.E0
        // called with 10.
        ArrayList<Object> ids = new ArrayList<>(lx.E0(accounts, 10));

        Iterator<Account> it = accounts.iterator();
        while (it.hasNext()) {
            ids.add(it.next().id);
        }

        // With no accounts nothing is scheduled, so an empty store starts no task; with three
        // accounts, for example, a single task receives all three ids.
        if (ids.isEmpty()) {
            return;
        } else {
            xb1.V0(container.scope, null, null, new RefreshAccountsTask(container, ids, null), 3);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any component is built, so code reached during construction can already find
        // the application through instance.
        instance = this;
        AppContainer container = new AppContainer();
        container.app = this;
        CoroutineScope scope = cv.a(xw.e0(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()).plus(new ScopeElement((byte) 0)));
        container.scope = scope;
        SettingsRepository settingsRepository = new SettingsRepository((byte) 13);
        settingsRepository.context = this;
        Flow settingsSource = ai.a(this).getData();
        SettingsFlow settingsFlow = new SettingsFlow((byte) 0);
        settingsFlow.source = settingsSource;
        settingsFlow.repository = settingsRepository;
        // Flow variant 0 is turned into the settings value on the app scope and starts from these
        // defaults: IMMEDIATELY timing, ConfirmMode.ASK, READ and ARCHIVE actions and a
        // five-minute sync interval.
        settingsRepository.settings = xw.l0(settingsFlow, scope, SharingStarted.Companion.getEagerly(),
                new AccountSettings(ActionTiming.IMMEDIATELY, false, false, true, 15, null, false, null, ConfirmMode.ASK, true, true, true,
                        MailAction.READ, MailAction.ARCHIVE, false, "", SyncInterval.MINUTES_5,
                        true, true, true, true, 0, true, false));

        // A second flow on the same source and repository, tagged 1, becomes the updates path, so
        // reads and writes share one backing store.
        settingsSource = ai.a(this).getData();
        settingsFlow = new SettingsFlow((byte) 1);
        settingsFlow.source = settingsSource;
        settingsFlow.repository = settingsRepository;
        settingsRepository.updates = settingsFlow;
        container.settingsRepo = settingsRepository;


        AppLockVault appLock = new AppLockVault();
        appLock.context = getApplicationContext();
        appLock.biometricSupport = AppLockVault.biometricSupportOf(appLock.context);
        // Mode 0 is MODE_PRIVATE; only this app can read the vault preferences.
        SharedPreferences vaultPrefs = appLock.context.getSharedPreferences("app_lock_vault", 0);
        appLock.prefs = vaultPrefs;
        SecureRandom random = new SecureRandom();
        appLock.random = random;
        // hasPin and hasBiometric come only from whether the wrapped-key entries exist, not from
        // their contents.
        appLock.hasPin = SnapshotStateKt.mutableStateOf(vaultPrefs.contains("pin_wrapped_key"), SnapshotStateKt.structuralEqualityPolicy());
        appLock.hasBiometric = SnapshotStateKt.mutableStateOf(vaultPrefs.contains("bio_wrapped_key"), SnapshotStateKt.structuralEqualityPolicy());
        container.appLock = appLock;


        AccountStore accountStore = new AccountStore();
        // The vault must already be on the container, since the account store takes it from there;
        // moving this block above the vault would hand the store null.
        accountStore.vault = container.appLock;
        accountStore.cipher = container.appLock;
        SharedPreferences accountPrefs = getSharedPreferences("accounts", 0);
        accountStore.prefs = accountPrefs;
        Json codec = bu.d(new CodecSetup((byte) 1));
        accountStore.json = codec;
        accountStore.guard = MutexKt.Mutex(false);
        accountStore.accountsFlow = new MutableStateFlowImpl(CollectionsKt.emptyList());
        accountStore.accountsState = xw.h(accountStore.accountsFlow);
        accountStore.lock = new Object();

        // Accounts are loaded on a background thread
        BackgroundTask loadTask = new BackgroundTask((byte) 1);
        loadTask.target = accountStore;
        // Loading starts before the store is put on the container, so onCreate does not block on
        // reading accounts.
        new Thread(loadTask, "accounts-load").start();
        accountStore.currentTask = new InitialCallback((byte) 19);

        container.accountStore = accountStore;

        // The no-backup directory is left out of Android auto backup, so the key files stay on
        // this device.
        File noBackupDir = getNoBackupFilesDir();
        DataKeyStore dataKeyStore = new DataKeyStore();
        dataKeyStore.keyFile = new File(noBackupDir, "data.key");
        dataKeyStore.tempFile = new File(noBackupDir, "data.key.tmp");
        new File(noBackupDir, "data.key.unreadable");
        container.dataKeyStore = dataKeyStore;

        // Each factory takes a byte tag and the container as owner before being wrapped in mi3;
        // the tag picks the store or service (ServiceProvider kind) for the lazy field it fills.
        ContainerLambda factory0 = new ContainerLambda((byte) 0);
        factory0.owner = container;
        container.cacheLazy = new mi3(factory0);
        ContainerLambda factory9 = new ContainerLambda((byte) 9);
        factory9.owner = container;
        container.sendersLazy = new mi3(factory9);
        ContainerLambda factory10 = new ContainerLambda((byte) 10);
        factory10.owner = container;
        container.recipientsLazy = new mi3(factory10);
        ContainerLambda factory11 = new ContainerLambda((byte) 11);
        factory11.owner = container;
        container.outboxLazy = new mi3(factory11);
        ContainerLambda factory12 = new ContainerLambda((byte) 12);
        factory12.owner = container;
        container.snoozesLazy = new mi3(factory12);

        container.sendState = StateFlowKt.MutableStateFlow(null);
        container.registry = new ConcurrentHashMap<>();
        ContainerLambda factory13 = new ContainerLambda((byte) 13);
        factory13.owner = container;
        container.cacheHolder = new mi3(factory13);
        ContainerLambda factory14 = new ContainerLambda((byte) 14);
        factory14.owner = container;
        container.mailRepoLazy = new mi3(factory14);
        ContainerLambda factory1 = new ContainerLambda((byte) 1);
        factory1.owner = container;
        container.actionsLazy = new mi3(factory1);
        ContainerLambda factory2 = new ContainerLambda((byte) 2);
        factory2.owner = container;
        container.draftsLazy = new mi3(factory2);


        // The notifier keeps the same NotificationManager that the channel setup below uses.
        MailNotifier notifier = new MailNotifier();
        notifier.app = this;
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notifier.notificationManager = notificationManager;
        NotifierLambda notifierFactory = new NotifierLambda((byte) 8);
        notifierFactory.owner = notifier;
        notifier.secretLazy = new LazyValue(notifierFactory);
        container.notifier = notifier;

        ContainerLambda factory3 = new ContainerLambda((byte) 3);
        factory3.owner = container;
        container.keyRingLazy = new mi3(factory3);
        ContainerLambda factory6 = new ContainerLambda((byte) 6);
        factory6.owner = container;
        container.contactsLazy = new mi3(factory6);
        ContainerLambda factory7 = new ContainerLambda((byte) 7);
        factory7.owner = container;
        container.providerHolderLazy = new mi3(factory7);
        ContainerLambda factory8 = new ContainerLambda((byte) 8);
        factory8.owner = container;
        container.pgpLazy = new mi3(factory8);

        container.activeState = new MutableStateFlowImpl(null);
        container.signedIn = new MutableStateFlowImpl(Boolean.FALSE);
        container.draftState = StateFlowKt.MutableStateFlow(null);

        // Published only after every field is set, so refreshAllAccounts never sees a half-built
        // container.
        this.container = container;

        String mailChannelName = getString(R.string.channel_mail);
        // Importance 3 is IMPORTANCE_DEFAULT and lockscreen visibility 0 is VISIBILITY_PRIVATE;
        // creating a channel whose id already exists keeps the importance the user chose.
        NotificationChannel mailChannel = new NotificationChannel("mail", mailChannelName, 3);
        mailChannel.setDescription(getString(R.string.channel_mail_desc));
        mailChannel.setLockscreenVisibility(0);
        notificationManager.createNotificationChannel(mailChannel);
        String problemsChannelName = getString(R.string.channel_problems);
        // Importance 2 is IMPORTANCE_LOW, so problem notices are quieter than mail notices.
        NotificationChannel problemsChannel = new NotificationChannel("problems", problemsChannelName, 2);
        problemsChannel.setDescription(getString(R.string.channel_problems_desc));
        notificationManager.createNotificationChannel(problemsChannel);

        ContainerLambda accountCallback = new ContainerLambda((byte) 16);
        accountCallback.owner = container;
        // From here on, account-store callbacks reach the finished container through the factory
        // tagged 16.
        accountStore.currentTask = accountCallback;
        MutableState globalHook = qg.a;
        ContainerLambda globalCallback = new ContainerLambda((byte) 17);
        globalCallback.owner = container;
        // A static hook on qg, so the callback tagged 17 stays reachable for the life of the
        // process.
        qg.d = globalCallback;
        // These five tasks go onto the shared scope only after the container, channels and
        // callbacks are in place, so none of them finds a missing dependency.
        xb1.V0(scope, null, null, new AppTask(this, null, (byte) 10), 3);
        xb1.V0(scope, null, null, new ContainerAppTask(container, this, null, (byte) 0), 3);
        xb1.V0(scope, null, null, new ContainerAppTask(container, this, null, (byte) 1), 3);
        xb1.V0(scope, null, null, new ContainerTask(container, null, (byte) 1), 3);
        xb1.V0(scope, null, null, new ContainerTask(container, null, (byte) 2), 3);
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        AppLifecycleObserver observer = new AppLifecycleObserver();
        observer.container = container;
        observer.app = this;
        // The observer holds both the container and the app, so lifecycle events can act on the
        // fully built graph.
        lifecycle.addObserver(observer);
        return;
    }
}
