/*
 * Bundles the arguments of one of three screen actions (a folder's load-more, PGP key generation
 * and a search run) into one object whose no-argument a() performs the chosen action. Each
 * constructor fixes kind to 0, 1 or 2, passes the superclass a method name and descriptor, and
 * stores its arguments in the shared final fields, so what a field holds depends on kind. The
 * states are read and written only when a() runs, not when the object is built, so repeated calls
 * act on the current values.
 */
package unnamed;

import android.content.Context;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ScreenActionFunction extends f11 implements f01 {
    /**
     * Selects the branch in a(): 0 is load-more, 1 is key generation, any other value is search.
     */
    public final byte kind;
    public final Object owner;
    public final Object context;
    public final MailSyncManager container;
    /**
     * Named for key generation but reused: for kind 0 it holds the loading flag and for kind 2 the
     * query; the other MutableState fields are reused across kinds in the same way.
     */
    public final MutableState<Object> passphraseState;
    public final MutableState<Object> confirmState;
    public final MutableState<Object> errorState;
    public final MutableState<Object> busyState;
    public final Object extra;
    public final MutableState<Object> flagState;
    public final MutableState<Object> extraState;
    public final Object request;

    /**
     * Kind 0: keeps the folder list's states so a() can either fetch the next page or start a
     * fresh load.
     */
    public ScreenActionFunction(CoroutineScope scope, MutableState<Object> loading, MutableState<Object> page, MutableState<Object> cursor, MutableState<Object> loadingMore, MailSyncManager mailSyncManager, String accountId, String folderName, rg2 counter, MutableState<Object> needsLoad, MutableState<Object> listState) {
        super(0, ScreenFunctions.class, "loadMore", "FolderScreen$loadMore(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/raldevex/mailctrl/AppContainer;Ljava/lang/String;Ljava/lang/String;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = (byte) 0;
        this.owner = scope;
        this.passphraseState = loading;
        this.confirmState = page;
        this.errorState = cursor;
        this.busyState = loadingMore;
        this.container = mailSyncManager;
        this.context = accountId;
        this.extra = folderName;
        this.request = counter;
        this.flagState = needsLoad;
        this.extraState = listState;
    }

    /**
     * Kind 1: captures the account, the passphrase fields and the result states; flagState and
     * extraState carry doneState and messageState.
     */
    public ScreenActionFunction(Account account, Context context, MailSyncManager mailSyncManager, MutableState<Object> passphrase, MutableState<Object> confirmation, MutableState<Object> error, MutableState<Object> busy, RouteNavigator navigator, MutableState<Object> doneState, MutableState<Object> messageState, rg2 counter) {
        super(0, ScreenFunctions.class, "make", "PgpGenerateScreen$make(Lcom/raldevex/mailctrl/data/accounts/Account;Landroid/content/Context;Lcom/raldevex/mailctrl/AppContainer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/raldevex/mailctrl/ui/nav/Navigator;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;)V", 0);
        this.kind = (byte) 1;
        this.owner = account;
        this.context = context;
        this.container = mailSyncManager;
        this.passphraseState = passphrase;
        this.confirmState = confirmation;
        this.errorState = error;
        this.busyState = busy;
        this.extra = navigator;
        this.flagState = doneState;
        this.extraState = messageState;
        this.request = counter;
    }

    /**
     * Kind 2: captures everything SearchActions.run needs; a() forwards these fields in this
     * constructor's parameter order.
     */
    public ScreenActionFunction(Account account, dx0 focusManager, int[] indexHolder, CoroutineScope scope, MutableState<Object> queryState, MutableState<Object> resultsState, MutableState<Object> searchingState, MutableState<Object> searchErrorState, MailSyncManager mailSyncManager, MutableState<Object> pageState, MutableState<Object> moreState) {
        super(0, ScreenFunctions.class, "run", "SearchScreen$run(Lcom/raldevex/mailctrl/data/accounts/Account;Landroidx/compose/ui/focus/FocusManager;[ILkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/raldevex/mailctrl/AppContainer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = (byte) 2;
        this.context = account;
        this.extra = focusManager;
        this.request = indexHolder;
        this.owner = scope;
        this.passphraseState = queryState;
        this.confirmState = resultsState;
        this.errorState = searchingState;
        this.busyState = searchErrorState;
        this.container = mailSyncManager;
        this.flagState = pageState;
        this.extraState = moreState;
    }

    @Override
    public final Object a() {
        // Shared fields are read once up front and cast per branch; every branch returns Unit.INSTANCE.
        byte variant = this.kind;
        MutableState<Object> confirm = this.confirmState;
        Unit unit = Unit.INSTANCE;
        Object ownerValue = this.owner;
        Object requestValue = this.request;
        Object extraValue = this.extra;
        Object contextValue = this.context;
        switch (variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) ownerValue;
                String accountId = (String) contextValue;
                String folderName = (String) extraValue;
                rg2 counter = (rg2) requestValue;
                // While the loading flag is true, a() does nothing at all.
                if (!((Boolean) this.passphraseState.getValue()).booleanValue()) {
                    FolderPage page = (FolderPage) confirm.getValue();
                    MutableState<Object> cursorState = this.errorState;
                    Long cursor = (Long) cursorState.getValue();
                    MailSyncManager mailSyncManager = this.container;
                    // The next-page path needs a page, its hasMore flag and a cursor; if any is
                    // missing, the fresh-load path below is taken instead.
                    if (page != null && page.hasMore && cursor != null) {
                        MutableState<Object> loadingMore = this.busyState;
                        // A true loadingMore flag, which is set just below before the handoff,
                        // blocks a repeat request.
                        if (!((Boolean) loadingMore.getValue()).booleanValue()) {
                            Long pageCursor = page.cursor;
                            // For example, page.cursor 40 with a cursor state of 40 requests the
                            // next page; if the cursor state is 60, nothing is requested.
                            long requested = cursor;
                            // Only load the next page when the shown page belongs to the current cursor.
                            if (pageCursor != null && pageCursor.longValue() == requested) {
                                // Set before the handoff, so a call that arrives before n71 runs
                                // already sees the flag.
                                loadingMore.setValue(Boolean.TRUE);
                                xb1.V0(scope, null, null, new n71(mailSyncManager, accountId, folderName, cursor, cursorState, counter, loadingMore, null), 3);
                            }
                        }
                    } else {
                        // A fresh load starts only when needsLoad is true; otherwise this path
                        // does nothing.
                        MutableState<Object> needsLoad = this.flagState;
                        if (((Boolean) needsLoad.getValue()).booleanValue()) {
                            MutableState<Object> loading = this.passphraseState;
                            loading.setValue(Boolean.TRUE);
                            // A non-null cursor is reset to 0 so paging restarts from the
                            // beginning; a null cursor stays null.
                            if ((Long) cursorState.getValue() != null) {
                                cursorState.setValue(0L);
                            }
                            // o71, like n71 above, receives the manager, account id and folder
                            // name along with the states it updates.
                            xb1.V0(scope, null, null, new o71(mailSyncManager, accountId, folderName, needsLoad, this.extraState, loading, null), 3);
                        }
                    }
                }
                return unit;
            case 1:
                Account account = (Account) ownerValue;
                Context context = (Context) contextValue;
                RouteNavigator navigator = (RouteNavigator) extraValue;
                rg2 generateCounter = (rg2) requestValue;
                // A null account makes this action a no-op.
                if (account != null) {
                    MutableState<Object> passphrase = this.passphraseState;
                    // The passphrase needs at least 8 characters and must match its confirmation.
                    String error = null;
                    if (((String) passphrase.getValue()).length() < 8) {
                        // The minimum 8 is also the format argument of the message; a 5-character
                        // passphrase gets this error even if both fields match.
                        error = context.getString(R.string.pgp_passphrase_short, 8);
                    } else if (!Intrinsics.areEqual((String) passphrase.getValue(), (String) confirm.getValue())) {
                        error = context.getString(R.string.pgp_passphrase_mismatch);
                    }
                    MutableState<Object> error2 = this.errorState;
                    // Writing null clears any earlier error, and reading it back decides whether
                    // generation starts.
                    error2.setValue(error);
                    if (((String) error2.getValue()) == null) {
                        MutableState<Object> busy = this.busyState;
                        busy.setValue(Boolean.TRUE);
                        // The passphrase is copied to a char array and both text states are
                        // emptied before the handoff, so the fields are blank while generation
                        // runs and only the array goes to pk2.
                        char[] passphraseChars = ((String) passphrase.getValue()).toCharArray();
                        passphrase.setValue("");
                        confirm.setValue("");
                        MailSyncManager mailSyncManager2 = this.container;
                        f50 appScope = mailSyncManager2.scope;
                        zf0 dispatcher = Dispatchers.getDefault();
                        // Uses the manager's own scope rather than a screen scope, and passes pk2
                        // the navigator, result states, counter, error and busy states.
                        xb1.V0(appScope, pu1.a, null, new pk2(mailSyncManager2, account, passphraseChars, context, navigator, this.flagState, this.extraState, generateCounter, error2, busy, null), 2);
                    }
                }
                return unit;
            default:
                Account searchAccount = (Account) contextValue;
                dx0 focusManager = (dx0) extraValue;
                int[] indexHolder = (int[]) requestValue;
                CoroutineScope searchScope = (CoroutineScope) ownerValue;
                MutableState<Object> pageState = this.flagState;
                MutableState<Object> moreState = this.extraState;
                // Delegates unchanged; the field-to-parameter mapping mirrors the kind-2
                // constructor.
                SearchActions.run(searchAccount, focusManager, indexHolder, searchScope, this.passphraseState, confirm, this.errorState, this.busyState, this.container, pageState, moreState);
                return unit;
        }
    }
}
