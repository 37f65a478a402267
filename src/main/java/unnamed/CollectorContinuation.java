/*
 * A callback whose behavior is chosen by kind; its inputs are captured in five untyped fields and
 * a flag, all of which must be set before invoke. Kind 0 receives new layout coordinates for a
 * text field: it stores them in the view model and the current layout, and when flag is set it
 * also updates toolbar and handle visibility, refreshes the field and pushes the text layout to
 * the input session. Any other kind receives a Boolean and, depending on it and flag, updates a
 * MutableFlag and acts through the notification helpers. Both paths return UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class CollectorContinuation implements Callback {
    /**
     * The lambdaArg fields are cast to different types per kind, so each kind expects its own
     * types in the same slots.
     */
    public Object lambdaArg3;
    public Object lambdaArg4;
    public Object lambdaArg0;
    public Object lambdaArg1;
    public Object lambdaArg2;
    public boolean flag;
    public final byte kind;

    public CollectorContinuation(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                {
                    MailboxViewModel state = (MailboxViewModel) lambdaArg0;
                    ObservableValue cursorHandleState = state.cursorHandleState;
                    boolean flag = this.flag;
                    FocusInfo focusInfo = (FocusInfo) lambdaArg1;
                    SelectionManager selectionManager = (SelectionManager) lambdaArg2;
                    FieldValue fieldValue = (FieldValue) lambdaArg3;
                    OffsetMapper offsetMapper = (OffsetMapper) lambdaArg4;
                    // The new node is stored on state and on the current layout first, so the
                    // later read of currentLayout().innerNode sees it.
                    Node2 coordinates = state.coordinates = (Node2) value;
                    Transaction layout = state.currentLayout();
                    if (layout != null) {
                        layout.innerNode = coordinates;
                    }
                    // Without flag, only the coordinates are recorded.
                    if (flag) {
                        // In selection mode the toolbar is shown only while the field is focused
                        // and the window has focus, both handle states are recomputed, and the
                        // cursor handle state follows whether the selection is collapsed. In
                        // cursor mode only the cursor handle is updated, and other modes leave
                        // handle states unchanged.
                        if (state.handleMode() == HandleMode.Selection) {
                            if ((Boolean) state.focusedState.getValue() && ((WindowFocusInfo) focusInfo).isWindowFocused()) {
                                selectionManager.showToolbar();
                            } else {
                                selectionManager.hideToolbar();
                            }
                            boolean startVisible = HandleUtils.isHandleVisible(selectionManager, true);
                            state.startHandleState.setValue(startVisible);
                            boolean endVisible = HandleUtils.isHandleVisible(selectionManager, false);
                            state.endHandleState.setValue(endVisible);
                            cursorHandleState.setValue(TextRanges.isCollapsed(fieldValue.selection));
                        } else if (state.handleMode() == HandleMode.Cursor) {
                            cursorHandleState.setValue(HandleUtils.isHandleVisible(selectionManager, true));
                        }
                        FieldUpdates.refresh(state, fieldValue, offsetMapper);
                        Transaction currentLayout = state.currentLayout();
                        // The layout push happens only when a layout, a session, focus, an
                        // attached inner node and a decoration node all exist; if any is missing
                        // it is skipped without error.
                        if (currentLayout != null) {
                            InputSession session = state.session;
                            if (session != null && state.hasFocus()) {
                                Node2 innerNode = currentLayout.innerNode;
                                if (innerNode != null && innerNode.isAttached()) {
                                    Node2 decorationNode = currentLayout.decorationNode;
                                    if (decorationNode != null) {
                                        LayoutResult result = currentLayout.result;
                                        // The callback receives the inner node, and the fence
                                        // orders that store before the callback is passed on.
                                        CoordinatesCallback callback = new CoordinatesCallback((byte) 8);
                                        callback.coordinates = innerNode;
                                        VarHandle.storeStoreFence();
                                        BoundsRect innerBounds = CoordinatesUtils.boundsInWindow(innerNode);
                                        // decorationBounds is in the inner node's local
                                        // coordinates, while innerBounds is in window coordinates.
                                        BoundsRect decorationBounds = innerNode.localBoundsOf(decorationNode, false);
                                        // Only the session that is still current may receive layout updates.
                                        if (ListUtils.areEqual((InputSession) session.service.currentSession.get(), session)) {
                                            session.platformSession.updateTextLayout(fieldValue, offsetMapper, result, callback, innerBounds, decorationBounds);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
            default:
                {
                    boolean flag = this.flag;
                    NotificationPermissionHelper helper = (NotificationPermissionHelper) lambdaArg0;
                    MutableFlag requested = (MutableFlag) lambdaArg1;
                    ScopeHandle scope = (ScopeHandle) lambdaArg2;
                    MailSyncManager manager = (MailSyncManager) lambdaArg3;
                    Context context = (Context) lambdaArg4;
                    // A false value clears requested and launches an Action of kind 29 in the
                    // scope. A true value with flag unset sets requested and opens notification
                    // settings, and with flag set it clears the notify state instead.
                    if (!(Boolean) value) {
                        requested.setValue(Boolean.FALSE);
                        NotificationsKt.launchInScope(scope, manager, new Action((byte) 29));
                    } else if (!flag) {
                        requested.setValue(Boolean.TRUE);
                        helper.openNotificationSettings();
                    } else {
                        NotificationsKt.clearNotifyState(context, scope, manager);
                    }
                    return unit;
                }
        }
    }
}
