/*
 * Turns incoming intents into app actions and hosts the app's Compose screen. The constructor
 * wires up lifecycle, saved-state, activity-result and listener support before any lifecycle
 * callback runs. onCreate applies edge-to-edge bars, sets or reuses the compose view, and
 * dispatches the launching intent. dispatchIntent sends each intent through parseIntent, which
 * maps share, mailto and the app's own actions to a ComposeAction, OpenMessageAction or
 * OpenInboxAction. The result is published to the intentState flow of the object that
 * ResultFactory.get returns, and onNewIntent repeats that path for every later intent.
 */
package com.raldevex.mailctrl;

import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Result;

import unnamed.ActivityLambda;
import unnamed.ActivityLifecycle;
import unnamed.ActivityObserver;
import unnamed.ActivityTask;
import unnamed.AppComposeView;
import unnamed.ArrayUtils;
import unnamed.AttachCallback;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.ComponentState;
import unnamed.ComposeAction;
import unnamed.ContentLambda;
import unnamed.ContextAwareSupport;
import unnamed.EmptyCollections;
import unnamed.EmptyProvider;
import unnamed.Equality;
import unnamed.Failures;
import unnamed.FullyDrawnExecutor;
import unnamed.IntentAction;
import unnamed.LayoutDefaults;
import unnamed.LazyValue;
import unnamed.LifecycleOwners;
import unnamed.ListUtils;
import unnamed.ListenerHolder;
import unnamed.MailNotifier;
import unnamed.MailSyncManager;
import unnamed.MainActivityCompanion;
import unnamed.MutableStateFlowImpl;
import unnamed.OpenInboxAction;
import unnamed.OpenMessageAction;
import unnamed.ResultContextListener;
import unnamed.ResultFactory;
import unnamed.ResultRegistry;
import unnamed.ResultStateProvider;
import unnamed.SavedStateController;
import unnamed.SavedStateOwners;
import unnamed.SavedStateStore;
import unnamed.StateFactory;
import unnamed.StateHandles;
import unnamed.StateObserver;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.SwitchLambda;
import unnamed.SyncLock;
import unnamed.SystemBars;
import unnamed.TextCharsets;
import unnamed.ViewModelOwners;

public final class MainActivity extends BaseActivity {
    /**
     * Static, so it survives activity recreation and stays true for the rest of the process once
     * onCreate has posted the startup task; nothing in this class resets it.
     */
    public static boolean startupPosted;
    public static final MainActivityCompanion Companion = new MainActivityCompanion();

    /**
     * Builds every helper the base class relies on before any callback runs: the lifecycle
     * registry, the listener sets, the saved-state store and registry, the fully-drawn executor,
     * the result registry, the per-event listener lists and the lazy factories. Order matters
     * where a later step reads an earlier value; for example, the observers are added to lifecycle
     * before stateStore.attach(), and the result provider is registered on the registry built
     * earlier.
     */
    public MainActivity() {
        ActivityLifecycle lifecycle = new ActivityLifecycle(this, true);
        lifecycleRegistry = lifecycle;
        ContextAwareSupport contextSupport = new ContextAwareSupport();
        CopyOnWriteArraySet contextListeners = contextSupport.listeners = new CopyOnWriteArraySet<>();
        VarHandle.storeStoreFence();
        contextAwareHelper = contextSupport;
        ListenerHolder menuHolder = new ListenerHolder((byte) 4, false);
        menuHolder.listeners = new CopyOnWriteArrayList<>();
        VarHandle.storeStoreFence();
        menuHostHelper = menuHolder;
        AttachCallback attachCallback = new AttachCallback((byte) 19);
        attachCallback.activity = this;
        VarHandle.storeStoreFence();
        SavedStateStore stateStore = new SavedStateStore();
        stateStore.owner = this;
        stateStore.onAttach = attachCallback;
        stateStore.lock = new SyncLock((byte) 29);
        stateStore.providers = new LinkedHashMap<>();
        stateStore.allowingSave = true;
        VarHandle.storeStoreFence();
        SavedStateController stateController = new SavedStateController((byte) 11);
        stateController.store = stateStore;
        ComponentState stateRegistry = new ComponentState((byte) 13, false);
        stateRegistry.holder = stateStore;
        VarHandle.storeStoreFence();
        stateController.registry = stateRegistry;
        VarHandle.storeStoreFence();
        savedStateController = stateController;
        FullyDrawnExecutor drawnExecutor = new FullyDrawnExecutor();
        drawnExecutor.activity = this;
        // The executor watches until 10000 ms of uptime past construction; an activity built at
        // uptime 5000 stops watching at 15000.
        drawnExecutor.endWatchTimeMillis = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        reportFullyDrawnExecutor = drawnExecutor;
        ActivityLambda drawnReporterInit = new ActivityLambda((byte) 0);
        drawnReporterInit.activity = this;
        VarHandle.storeStoreFence();
        // Wrapped in LazyValue so the reporter is created from this activity only when it is first
        // asked for.
        fullyDrawnReporter = new LazyValue(drawnReporterInit);
        ResultRegistry resultRegistry = new ResultRegistry();
        resultRegistry.activity = this;
        // The result registry keeps maps in both directions between request codes and keys, plus
        // per-key callbacks and pending results, all starting empty.
        resultRegistry.requestCodeToKey = new LinkedHashMap<>();
        resultRegistry.keyToRequestCode = new LinkedHashMap<>();
        resultRegistry.keyToLifecycleContainers = new LinkedHashMap<>();
        resultRegistry.launchedKeys = new ArrayList<>();
        resultRegistry.keyToCallback = new LinkedHashMap<>();
        resultRegistry.parsedPendingResults = new LinkedHashMap<>();
        resultRegistry.pendingResults = new Bundle();
        VarHandle.storeStoreFence();
        activityResultRegistry = resultRegistry;
        onConfigurationChangedListeners = new CopyOnWriteArrayList<>();
        onTrimMemoryListeners = new CopyOnWriteArrayList<>();
        onNewIntentListeners = new CopyOnWriteArrayList<>();
        onMultiWindowModeChangedListeners = new CopyOnWriteArrayList<>();
        onPictureInPictureModeChangedListeners = new CopyOnWriteArrayList<>();
        onUserLeaveHintListeners = new CopyOnWriteArrayList<>();
        activityEventListeners = new CopyOnWriteArrayList<>();
        ActivityLambda viewModelFactoryInit = new ActivityLambda((byte) 2);
        viewModelFactoryInit.activity = this;
        VarHandle.storeStoreFence();
        viewModelProviderFactory = new LazyValue(viewModelFactoryInit);
        ActivityObserver firstObserver = new ActivityObserver((byte) 0);
        firstObserver.activity = this;
        VarHandle.storeStoreFence();
        // Three observers holding this activity are attached to the lifecycle created above, so
        // they can react to its state changes.
        lifecycle.addObserver(firstObserver);
        ActivityObserver secondObserver = new ActivityObserver((byte) 1);
        secondObserver.activity = this;
        VarHandle.storeStoreFence();
        lifecycle.addObserver(secondObserver);
        ActivityObserver stateObserver = new ActivityObserver((byte) 2);
        stateObserver.activity = this;
        VarHandle.storeStoreFence();
        lifecycle.addObserver(stateObserver);
        // attach() is called only after the store's owner, callback, lock and provider map have
        // all been set above.
        stateStore.attach();
        StateHandles.enableSupport(this);
        ResultStateProvider resultStateProvider = new ResultStateProvider((byte) 0);
        resultStateProvider.activity = this;
        VarHandle.storeStoreFence();
        // The provider reaches the store through stateRegistry, under this fixed key.
        stateRegistry.registerSavedStateProvider("android:support:activity-result", resultStateProvider);
        ResultContextListener resultContextListener = new ResultContextListener();
        resultContextListener.activity = this;
        VarHandle.storeStoreFence();
        // Notify right away if a context is already available.
        BaseActivity context = contextSupport.context;
        if (context != null) {
            resultContextListener.onContextAvailable(context);
        }
        // Added to the listener set after the immediate call, so a context that becomes available
        // later also reaches it.
        contextListeners.add(resultContextListener);
        ActivityLambda backDispatcherInit = new ActivityLambda((byte) 3);
        backDispatcherInit.activity = this;
        VarHandle.storeStoreFence();
        // The back and navigation dispatchers are also lazy, each created from this activity on
        // first use.
        backPressedDispatcher = new LazyValue(backDispatcherInit);
        ActivityLambda navigationDispatcherInit = new ActivityLambda((byte) 4);
        navigationDispatcherInit.activity = this;
        VarHandle.storeStoreFence();
        navigationEventDispatcher = new LazyValue(navigationDispatcherInit);
    }

    public static final List splitAddresses(String value) {
        List list;
        if (value != null) {
            Iterable parts = StringUtils.split(value, new char[]{',', ';'});
            ArrayList trimmed = new ArrayList(CollectionSizes.collectionSizeOrDefault(parts, 10));
            for (Object item : parts) {
                String part = (String) item;
                trimmed.add(StringUtils.trim(part).toString());
            }
            ArrayList nonEmpty = new ArrayList();
            int i = 0;
            int size = trimmed.size();
            while (i < size) {
                Object element = trimmed.get(i);
                i++;
                String it = (String) element;
                // Only pieces that are still non-empty after trimming are kept, so ";;" yields an
                // empty list.
                if (it.length() > 0) {
                    nonEmpty.add(element);
                }
            }
            list = nonEmpty;
        } else {
            list = null;
        }
        List list2 = list;
        if (list2 == null) {
            return EmptyCollections.EMPTY;
        }
        return list2;
    }

    /**
     * Maps an intent to an action, or returns null when the action is missing or unknown, or when
     * a VIEW or SENDTO intent has no mailto data URI. Each case also checks equals after the hash
     * matches, so a different string with the same hash falls through to null.
     */
    public final IntentAction parseIntent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            List list = EmptyCollections.EMPTY;
            switch (action.hashCode()) {
                case -1173264947:
                    if (action.equals("android.intent.action.SEND")) {
                        // The single shared stream is kept only when isForeignContentUri accepts
                        // it; otherwise the action carries no attachment.
                        Uri stream = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
                        if (stream == null || !isForeignContentUri(stream)) {
                            stream = null;
                        }
                        String[] stringArrayExtra = intent.getStringArrayExtra("android.intent.extra.EMAIL");
                        // Missing To, CC or BCC arrays become the empty list, never null.
                        List listAsList = stringArrayExtra != null ? ArrayUtils.asList(stringArrayExtra) : null;
                        if (listAsList == null) {
                            listAsList = list;
                        }
                        String[] stringArrayExtra2 = intent.getStringArrayExtra("android.intent.extra.CC");
                        List listAsList2 = stringArrayExtra2 != null ? ArrayUtils.asList(stringArrayExtra2) : null;
                        if (listAsList2 == null) {
                            listAsList2 = list;
                        }
                        String[] stringArrayExtra3 = intent.getStringArrayExtra("android.intent.extra.BCC");
                        List listAsList3 = stringArrayExtra3 != null ? ArrayUtils.asList(stringArrayExtra3) : null;
                        if (listAsList3 == null) {
                            listAsList3 = list;
                        }
                        String stringExtra = intent.getStringExtra("android.intent.extra.SUBJECT");
                        String str = stringExtra == null ? "" : stringExtra;
                        CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                        String obj2 = charSequenceExtra != null ? charSequenceExtra.toString() : null;
                        // listOfNotNull turns a dropped stream into an empty attachment list.
                        return new ComposeAction(listAsList, listAsList2, listAsList3, str, obj2 == null ? "" : obj2, ListUtils.listOfNotNull(stream));
                    }
                    return null;
                case -1173171990:
                    if (action.equals("android.intent.action.VIEW")) {
                        // VIEW and SENDTO leave the switch and share the mailto handling below.
                        break;
                    } else {
                        return null;
                    }
                case -1043542360:
                    if (action.equals("com.raldevex.mailctrl.OPEN_MESSAGE")) {
                        // The expected secret comes from the notifier held by the object that
                        // ResultFactory.get returns.
                        MailNotifier notifier = ResultFactory.get(this).notifier;
                        String provided = intent.getStringExtra("secret");
                        // Only trust the request when it carries the expected secret.
                        boolean isValid;
                        // A null or empty secret fails at once without any comparison; otherwise
                        // both strings are encoded with the same charset and compared with
                        // MessageDigest.isEqual over the whole arrays.
                        if (provided != null && provided.length() != 0) {
                            Charset charset = TextCharsets.DEFAULT;
                            byte[] providedBytes = provided.getBytes(charset);
                            byte[] expectedBytes = ((String) notifier.secretLazy.getValue()).getBytes(charset);
                            isValid = MessageDigest.isEqual(providedBytes, expectedBytes);
                        } else {
                            isValid = false;
                        }
                        String str2 = intent.getStringExtra("account");
                        String str3 = intent.getStringExtra("folder");
                        long uid = intent.getLongExtra("uid", -1L);
                        // A message opens only when the secret matches, account and folder are
                        // both present, and uid is positive, so the default of -1 fails. Any other
                        // OPEN_MESSAGE intent still opens the inbox rather than returning null.
                        if (isValid && str2 != null && str3 != null && uid > 0) {
                            OpenMessageAction openMessage = new OpenMessageAction();
                            openMessage.accountName = str2;
                            openMessage.folderName = str3;
                            openMessage.uid = uid;
                            VarHandle.storeStoreFence();
                            return openMessage;
                        }
                        return OpenInboxAction.INSTANCE;
                    }
                    return null;
                case -58484670:
                    if (action.equals("android.intent.action.SEND_MULTIPLE")) {
                        // A missing stream list is treated as empty.
                        List streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
                        if (streams == null) {
                            streams = list;
                        }
                        String[] stringArrayExtra4 = intent.getStringArrayExtra("android.intent.extra.EMAIL");
                        List listAsList4 = stringArrayExtra4 != null ? ArrayUtils.asList(stringArrayExtra4) : null;
                        if (listAsList4 == null) {
                            listAsList4 = list;
                        }
                        String stringExtra2 = intent.getStringExtra("android.intent.extra.SUBJECT");
                        String str4 = stringExtra2 == null ? "" : stringExtra2;
                        CharSequence charSequenceExtra2 = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                        String obj3 = charSequenceExtra2 != null ? charSequenceExtra2.toString() : null;
                        // Null entries are removed first, then only foreign content URIs are kept,
                        // and at most the first 20 of those go into the action; 25 foreign URIs
                        // would keep the first 20.
                        ArrayList nonNullStreams = new ArrayList();
                        for (Object element : streams) {
                            if (element != null) {
                                nonNullStreams.add(element);
                            }
                        }
                        ArrayList foreignStreams = new ArrayList();
                        int i = 0;
                        int size = nonNullStreams.size();
                        while (i < size) {
                            Object element = nonNullStreams.get(i);
                            i++;
                            Uri streamUri = (Uri) element;
                            if (isForeignContentUri(streamUri)) {
                                foreignStreams.add(element);
                            }
                        }
                        List list3 = CollectionUtils.take(foreignStreams, 20);
                        // Unlike the SEND path, this one passes null for CC and BCC.
                        return new ComposeAction(listAsList4, null, null, str4, obj3 == null ? "" : obj3, list3, 6);
                    }
                    return null;
                case 129702908:
                    if (action.equals("com.raldevex.mailctrl.COMPOSE")) {
                        // Opens a blank compose screen, with every field passed as null.
                        return new ComposeAction(null, null, null, null, null, null, 63);
                    }
                    return null;
                case 549661031:
                    if (action.equals("com.raldevex.mailctrl.OPEN_INBOX")) {
                        return OpenInboxAction.INSTANCE;
                    }
                    return null;
                case 2068787464:
                    if (action.equals("android.intent.action.SENDTO")) {
                        break;
                    } else {
                        return null;
                    }
                default:
                    return null;
            }
            // Only a data URI with the mailto scheme is parsed; any other scheme, or no data at
            // all, ends in null.
            Uri dataUri = intent.getData();
            if (dataUri != null) {
                if (!Strings.equals(dataUri.getScheme(), "mailto", true)) {
                    dataUri = null;
                }
                if (dataUri != null) {
                    MailTo mailTo = MailTo.parse(dataUri.toString());
                    Collection recipients = splitAddresses(mailTo.getTo());
                    String[] stringArrayExtra5 = intent.getStringArrayExtra("android.intent.extra.EMAIL");
                    if (stringArrayExtra5 == null) {
                        stringArrayExtra5 = new String[0];
                    }
                    ArrayList allRecipients = new ArrayList(recipients.size() + stringArrayExtra5.length);
                    allRecipients.addAll(recipients);
                    allRecipients.addAll(Arrays.asList(stringArrayExtra5));
                    List ccList = splitAddresses(mailTo.getCc());
                    // The bcc value is read from the parsed headers map; when it is absent,
                    // splitAddresses turns the null into an empty list.
                    List bccList = splitAddresses((String) mailTo.getHeaders().get("bcc"));
                    String subject = mailTo.getSubject();
                    // Subject and body prefer the mailto values, fall back to the intent extras,
                    // and end as an empty string when both are missing.
                    if (subject == null) {
                        String extra = intent.getStringExtra("android.intent.extra.SUBJECT");
                        subject = extra == null ? "" : extra;
                    }
                    String bodyText = mailTo.getBody();
                    if (bodyText == null) {
                        CharSequence charSequenceExtra3 = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                        String text = charSequenceExtra3 != null ? charSequenceExtra3.toString() : null;
                        bodyText = text == null ? "" : text;
                    }
                    return new ComposeAction(allRecipients, ccList, bccList, subject, bodyText, null, 32);
                }
            }
        }
        return null;
    }

    /**
     * Runs parseIntent and publishes any resulting action to intentState. A null intent, a null
     * action or a Throwable from parsing all leave the state unchanged, and nothing is propagated
     * to the caller.
     */
    public final void dispatchIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Object result;
        try {
            result = parseIntent(intent);
        } catch (Throwable th) {
            result = Failures.of(th);
        }
        // A failure wrapper is handled the same way as no action, so the error is dropped.
        IntentAction it = (IntentAction) (result instanceof Result.Failure ? null : result);
        if (it == null) {
            return;
        }
        MutableStateFlowImpl intentState = ResultFactory.get(this).intentState;
        intentState.updateState(null, it);
    }

    public final boolean isForeignContentUri(Uri uri) {
        if (!Equality.areEqual(uri.getScheme(), "content")) {
            return false;
        }
        String authority = uri.getAuthority();
        if (authority != null) {
            String authorityPackage = StringUtils.substringAfterLast(authority, '@', authority);
            if (StringUtils.isBlank(authorityPackage)) {
                authorityPackage = null;
            }
            if (authorityPackage == null) {
                return false;
            }
            // This is a prefix match, so any authority that begins with the package name counts as
            // this app's own.
            return !Strings.startsWith(authorityPackage, getPackageName(), false);
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EmptyProvider statusBarProvider = new EmptyProvider((byte) 12);
        BarStyle statusBarStyle = new BarStyle(0, 0, 0, statusBarProvider);
        EmptyProvider navigationBarProvider = new EmptyProvider((byte) 12);
        // The status and navigation bar styles are built here and applied before any content is
        // set.
        SystemBars.applyEdgeToEdge(this, statusBarStyle, new BarStyle(-419430401, -2145707237, 0, navigationBarProvider));
        MailSyncManager appComponent = ResultFactory.get(this);
        // A non-null bundle means the activity is being recreated from saved state, so the
        // launching intent is not dispatched again; later intents arrive through onNewIntent.
        if (bundle == null) {
            dispatchIntent(getIntent());
        }
        // The screen lambda gets the app component and this activity, and is wrapped into the
        // content handed to the compose view.
        SwitchLambda screen = new SwitchLambda((byte) 28);
        screen.first = appComponent;
        screen.second = this;
        VarHandle.storeStoreFence();
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-333980856, true, screen);
        // Reuse an existing compose view if one is already attached to the content frame.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        AppComposeView existingView = childAt instanceof AppComposeView ? (AppComposeView) childAt : null;
        // When a view is reused, only its content is replaced; the owner tags and setContentView
        // are skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            AppComposeView composeView = new AppComposeView(this);
            composeView.contentState = StateFactory.newState(null);
            VarHandle.storeStoreFence();
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Each owner tag is set on the decor view only if none is found already, so an owner
            // set elsewhere is kept.
            if (LifecycleOwners.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelOwners.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, LayoutDefaults.DEFAULT_PARAMS);
        }
        // The startup task is posted only once per process.
        if (startupPosted) {
            return;
        }
        startupPosted = true;
        ActivityTask startupTask = new ActivityTask((byte) 1);
        startupTask.activity = this;
        VarHandle.storeStoreFence();
        // The task runs 1500 ms later, posted through the decor view onto its UI thread.
        getWindow().getDecorView().postDelayed(startupTask, 1500L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dispatchIntent(intent);
    }
}
