/*
 * A composable body with two variants chosen by kind. Kind 0 lists every account and marks it
 * selected when its primarySelectionId equals query; any other kind does the same with
 * secondarySelectionId. Each row gets a remembered ClickHandler of the matching kind, which is
 * rebuilt only when owner, account or query change.
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Account;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class AccountListLambda implements ComposeFunction {
    public String query;
    public MailSyncManager owner;
    public MutableValue accountsState;
    public final byte kind;

    public AccountListLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        byte kind = this.kind;
        EmptyMarker emptyMarker = RememberMarkers.EMPTY;
        boolean flag = false;
        switch(kind) {
        case 0: {
            ComposeContext composer = (ComposeContext)obj1;
            int intValue = (int)(((Integer)obj2));
            // When the composer reports that nothing needs to run, skipToGroupEnd keeps the
            // previous output instead of emitting the rows again.
            if(composer.shouldRun(intValue & 1, (intValue & 0x11) != 16)) {
                for(Object item: (List)this.accountsState.getValue()) {
                    Account account = (Account)item;
                    String address = account.getEmail();
                    String realName = account.name;
                    // The subtitle is the account name unless it equals the email. For example,
                    // with name "Bo" and a different email the subtitle is "Bo"; with a name equal
                    // to the email, or a null name, the subtitle is null.
                    String localRealName = ListUtils.equalsNullSafe(realName, account.getEmail()) ^ true ? realName : null;
                    boolean selected = ListUtils.equalsNullSafe(account.primarySelectionId, this.query);
                    // Bitwise | is used instead of ||, so all three changed() checks always run
                    // and none is skipped by short-circuiting.
                    boolean hasChanged = composer.changed(this.owner) | composer.changed(account) | composer.changedValue(this.query);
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
        ComposeContext composer = (ComposeContext)obj1;
        int flags = (int)(((Integer)obj2));
        if(composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
            for(Object item: (List)this.accountsState.getValue()) {
                Account account = (Account)item;
                String address = account.getEmail();
                String name = account.name;
                String subtitle = ListUtils.equalsNullSafe(name, account.getEmail()) ^ true ? name : null;
                boolean localSelected = ListUtils.equalsNullSafe(account.secondarySelectionId, this.query);
                boolean mustChange = composer.changed(this.owner) | composer.changed(account) | composer.changedValue(this.query);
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
}
