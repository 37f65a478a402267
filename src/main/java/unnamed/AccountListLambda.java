/*
 * A composable body with two variants chosen by kind. Kind 0 lists every account and marks it
 * selected when its primarySelectionId equals query; any other kind does the same with
 * secondarySelectionId. Each row gets a remembered ClickHandler of the matching kind, which is
 * rebuilt only when owner, account or query change.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountListLambda implements ComposeFunction, Function2<Object, Object, Object> {
    public String query;
    public MailSyncManager owner;
    public State accountsState;
    public final byte kind;

    public AccountListLambda(byte kind) {
        this.kind = kind;
    }

    /** The same rows as the content of a settings group (composer and flags only). */
    @Override
    public final Object invoke(Object composer, Object flags) {
        return invoke(null, composer, flags);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        Unit unit = UnitValue.INSTANCE;
        byte kind = this.kind;
        Object emptyMarker = Composer.Companion.getEmpty();
        boolean flag = false;
        switch(kind) {
        case 0: {
            Composer composer = (Composer)obj1;
            int intValue = (int)(((Integer)obj2));
            // When the composer reports that nothing needs to run, skipToGroupEnd keeps the
            // previous output instead of emitting the rows again.
            if(ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 0x11) != 16)) {
                for(Object item: (List)this.accountsState.getValue()) {
                    Account account = (Account)item;
                    String address = account.email;
                    String realName = account.displayName;
                    // The subtitle is the account name unless it equals the email. For example,
                    // with name "Bo" and a different email the subtitle is "Bo"; with a name equal
                    // to the email, or a null name, the subtitle is null.
                    String localRealName = ListUtils.equalsNullSafe(realName, account.email) ^ true ? realName : null;
                    boolean selected = ListUtils.equalsNullSafe(account.pgpKeyFingerprint, this.query);
                    // Bitwise | is used instead of ||, so all three changed() checks always run
                    // and none is skipped by short-circuiting.
                    boolean hasChanged = composer.changed(this.owner) | composer.changed(account) | composer.changed(this.query);
                    Object composeHandler = composer.rememberedValue();
                    // The handler is rebuilt when any input changed or when the slot still holds
                    // the EMPTY marker on first composition. Otherwise the remembered handler is
                    // reused across recompositions.
                    if(hasChanged || (hasChanged = composeHandler == emptyMarker)) {
                        ClickHandler handler = new ClickHandler(((byte)0));
                        handler.owner = this.owner;
                        handler.account = account;
                        handler.query = this.query;
                        // The fence makes the handler's field writes visible before the handler is
                        // stored in the composer.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(handler);
                        composeHandler = handler;
                    }

                    SettingsItem.render(address, localRealName, selected, null, false, ((ClickAction)composeHandler), composer, 0, 24);
                }
                return unit;
            }
            composer.skipToGroupEnd();
            return unit;
        }
        }

        // Every kind other than 0 comes here. Rows use secondarySelectionId and handlers of kind
        // 1, and flag stays false, like the literal false in the kind 0 branch.
        Composer composer = (Composer)obj1;
        int flags = (int)(((Integer)obj2));
        if(ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            for(Object item: (List)this.accountsState.getValue()) {
                Account account = (Account)item;
                String address = account.email;
                String name = account.displayName;
                String subtitle = ListUtils.equalsNullSafe(name, account.email) ^ true ? name : null;
                boolean localSelected = ListUtils.equalsNullSafe(account.smimeCertificate, this.query);
                boolean mustChange = composer.changed(this.owner) | composer.changed(account) | composer.changed(this.query);
                Object rememberedValue = composer.rememberedValue();
                if(mustChange || (mustChange = rememberedValue == emptyMarker)) {
                    rememberedValue = new ClickHandler(((byte)1));
                    ((ClickHandler)rememberedValue).owner = this.owner;
                    ((ClickHandler)rememberedValue).account = account;
                    ((ClickHandler)rememberedValue).query = this.query;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }

                SettingsItem.render(address, subtitle, localSelected, null, flag, ((ClickAction)rememberedValue), composer, 0, 24);
            }
            return unit;
        }

        composer.skipToGroupEnd();
        return unit;
    }

    /**
     * The switch of one account row: kind 0 makes the account use the OpenPGP key query (or, switched
     * off, no key), kind 1 the S/MIME certificate query.
     */
    public static final class ClickHandler implements ClickAction {
        public final byte kind;
        public MailSyncManager owner;
        public Account account;
        public String query;

        public ClickHandler(byte kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object checked) {
            AccountSelections.select(owner, account, kind, query, (Boolean) checked);
            return Unit.INSTANCE;
        }
    }
}
