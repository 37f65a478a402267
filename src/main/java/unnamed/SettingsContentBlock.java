/*
 * Renders one of several settings blocks in a composable style, choosing the block by the kind
 * byte that invoke switches on. Five untyped Object fields carry each block's inputs, and each
 * block casts them to a different type, so a field's meaning depends entirely on kind. Every block
 * returns early through skipToGroupEnd when shouldExecute says so. Otherwise it builds rows
 * through SettingsItem or ListUtils. Click handlers are stored in the composer's remembered slots
 * and rebuilt only when their captured inputs change. Vector icons that are built inline are made
 * once and cached in static fields.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.local.OutboxItem;

import java.lang.invoke.VarHandle;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Implements ComposeFunction's three-argument invoke. The first constructor fills the fields for
 * kind 0. The byte-only constructor leaves the fields for the creator to assign.
 */
public final class SettingsContentBlock implements ComposeFunction, Function2<Object, Object, Object> {
   // Selects which settings block invoke renders; the captured fields are read per block.
   public final byte kind;
   /**
    * Read as the PGP key list (kind 0), a CoroutineScope (kinds 1 and 4), an IntState for validity
    * years (kind 2), the later-list state (kind 3), a CertificateSource (kind 5), or the picker
    * title String (default).
    */
   public Object items;
   /**
    * Read by every kind: selected key id (0), notification settings (1, 3, 4), selected account
    * (2), delete state (5), or custom picker state (default).
    */
   public MutableState viewState;
   /**
    * Read as the autocrypt flag (0), an AppComponent (1, 5), the algorithm state (2), the outbox
    * list state (3), the mailed list state (4), or the option list (default).
    */
   public Object second;
   /**
    * Read as a Router (0, 3), a Context (1, 5, default), the account list state (2), or an
    * AppComponent (4).
    */
   public Object third;
   /**
    * Read as an Account (0, and 2, where it may be null), the refresh IntState (1), the drafts
    * list state (3), the forget state (4), a RecipientInfo (5), or the ClickAction called on a
    * date pick (default).
    */
   public Object account;

   /**
    * Builds a kind 0 block, the PGP key and autocrypt rows. keys must hold KeyEntry objects,
    * because invoke casts each element to KeyEntry.
    */
   public SettingsContentBlock(ArrayList keys, MutableState selectedKey, MutableState autocryptEnabled, RouteNavigator router, Account account) {
      kind = 0;
      items = keys;
      viewState = selectedKey;
      second = autocryptEnabled;
      third = router;
      this.account = account;
   }

   /**
    * Sets only kind and leaves the other fields null. The chosen branch casts and dereferences its
    * fields without checks, so the creator must assign each field that branch reads before invoke
    * runs. Only kind 2 copes with a null account.
    */
   public SettingsContentBlock(byte kind) {
      this.kind = kind;
   }

   /**
    * Body of kind 4, split out of invoke. It draws three rows in fixed order: a suggest-recipients
    * switch, an undo-send delay dropdown, and an action that forgets the mailed list. Its field
    * casts match the kind 4 layout described on the fields.
    */
   private final Object suggestRecipientsRow(Object scopeArg, Object composerArg, Object flagsArg) {
      CoroutineScope scope = (CoroutineScope) items;
      AppComponent app = (AppComponent) third;
      State settingsState = viewState;
      State mailedState = (MutableState) second;
      MutableState forgetState = (MutableState) account;
      ColumnScope scopeInfo = (ColumnScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int flags = (Integer) flagsArg;
      // getClass is called only to force a NullPointerException when scopeArg is null, before
      // anything is drawn.
      scopeInfo.getClass();
      // The second argument is false only when bit 4 is set and bit 0 is clear. For example, flags
      // 16 gives (16 & 0x11) == 16, so false; flags 17 or 0 gives true. When shouldExecute returns
      // false, the whole block is skipped through skipToGroupEnd.
      if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
         String suggestTitle = StringResources.stringResource(R.string.suggest_recipients, composer);
         String suggestSubtitle = StringResources.stringResource(R.string.suggest_recipients_subtitle, composer);
         // The switch's checked state is taken straight from the current NotifySettings, so it
         // follows that state.
         boolean suggestEnabled = ((AccountSettings) settingsState.getValue()).suggestRecipients;
         // The icon is built the first time this static is found null and is then stored back.
         // Later passes reuse the same ImageVector and skip all the path building below.
         ImageVector searchIcon = SuggestIconCache.icon;
         if (searchIcon == null) {
            // Uses a 24 by 24 viewport with the defaults carried in the trailing arguments. Each
            // of the three contours below gets its own SolidColorBrush of the same onSurface
            // colour.
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.PersonSearch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultSize = IconDefaults.size;
            long color = Palette.onSurface;
            SolidColorBrush headBrush = new SolidColorBrush(color);
            // The head is an outer round contour followed by a second contour started with moveTo,
            // both added as one path.
            PathBuilder headPath = PathBuilderFactory.create(10.0F, 12.0F);
            headPath.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            headPath.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
            headPath.smoothCurveTo(6.0F, 5.79F, 6.0F, 8.0F);
            headPath.curveTo(6.0F, 10.21F, 7.79F, 12.0F, 10.0F, 12.0F);
            headPath.close();
            headPath.moveTo(10.0F, 6.0F);
            headPath.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
            headPath.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
            headPath.smoothCurveTo(8.0F, 9.1F, 8.0F, 8.0F);
            headPath.curveTo(8.0F, 6.9F, 8.9F, 6.0F, 10.0F, 6.0F);
            headPath.close();
            // addPath copies the builder's accumulated nodes into the icon. The path must be fully
            // closed before this call.
            ImageVectorBuilder.addPath(builder, headPath.nodes, headBrush);
            SolidColorBrush bodyBrush = new SolidColorBrush(color);
            PathBuilder bodyPath = PathBuilderFactory.create(4.0F, 18.0F);
            bodyPath.curveToRelative(0.22F, -0.72F, 3.31F, -2.0F, 6.0F, -2.0F);
            bodyPath.curveToRelative(0.0F, -0.7F, 0.13F, -1.37F, 0.35F, -1.99F);
            bodyPath.curveTo(7.62F, 13.91F, 2.0F, 15.27F, 2.0F, 18.0F);
            bodyPath.verticalLineToRelative(2.0F);
            bodyPath.horizontalLineToRelative(9.54F);
            bodyPath.curveToRelative(-0.52F, -0.58F, -0.93F, -1.25F, -1.19F, -2.0F);
            bodyPath.horizontalLineTo(4.0F);
            bodyPath.close();
            ImageVectorBuilder.addPath(builder, bodyPath.nodes, bodyBrush);
            SolidColorBrush lensBrush = new SolidColorBrush(color);
            // The lens path traces the magnifier's ring and handle, then a second inner contour
            // around the point (16, 18).
            PathBuilder lensPath = PathBuilderFactory.create(19.43F, 18.02F);
            lensPath.curveTo(19.79F, 17.43F, 20.0F, 16.74F, 20.0F, 16.0F);
            lensPath.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
            lensPath.smoothCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
            lensPath.curveToRelative(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
            lensPath.curveToRelative(0.74F, 0.0F, 1.43F, -0.22F, 2.02F, -0.57F);
            lensPath.curveToRelative(0.93F, 0.93F, 1.62F, 1.62F, 2.57F, 2.57F);
            lensPath.lineTo(22.0F, 20.59F);
            lensPath.curveTo(20.5F, 19.09F, 21.21F, 19.79F, 19.43F, 18.02F);
            lensPath.close();
            lensPath.moveTo(16.0F, 18.0F);
            lensPath.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
            lensPath.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
            lensPath.smoothCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
            lensPath.curveTo(18.0F, 17.1F, 17.1F, 18.0F, 16.0F, 18.0F);
            lensPath.close();
            ImageVectorBuilder.addPath(builder, lensPath.nodes, lensBrush);
            searchIcon = builder.build();
            SuggestIconCache.icon = searchIcon;
         }

         // A single | rather than || makes both changed calls run on every pass, whatever the
         // first returns. The number of composer calls therefore stays the same from pass to pass.
         boolean suggestChanged = composer.changed(scope) | composer.changed(app);
         Object onSuggest = composer.rememberedValue();
         Object empty = Composition.empty;
         // The handler is rebuilt when scope or app has changed or when no value has been stored
         // yet. Otherwise the handler from the previous pass is reused, and the row sees the same
         // instance.
         if (suggestChanged || onSuggest == empty) {
            ClickHandler handler = new ClickHandler((byte) 1);
            onSuggest = handler;
            handler.scope = scope;
            handler.app = app;
            // The fence orders the two field stores before the handler is published through
            // updateRememberedValue. Any reader of the stored handler then sees scope and app
            // already set.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(onSuggest);
         }

         // The switch gets a fixed false in the fifth position, where the autocrypt switch in kind
         // 0 passes hasKey.
         SettingsItem.switchItem(suggestTitle, suggestSubtitle, suggestEnabled, searchIcon, false, (ClickAction) onSuggest, composer, 0, 16);
         String undoTitle = StringResources.stringResource(R.string.undo_send, composer);
         // The loop sits in its own replace group so that the number of undo options can change
         // without shifting the slots of the rows after it.
         composer.startReplaceGroup(785382800);
         Iterable undoOptions = ReminderOptions.options;
         // capacityFor sizes the list from the options iterable, with 10 as the second argument,
         // so the list need not grow while options are appended.
         ArrayList undoItems = new ArrayList<>(CollectionSizes.capacityFor(undoOptions, 10));
         for (Number number : (Iterable<Number>) undoOptions) {
            int seconds = number.intValue();
            Integer key = seconds;
            String label;
            // Zero seconds gets the dedicated off label. Any other value uses the plural resource;
            // for example, 5 picks the quantity form for 5 and substitutes 5 into it.
            if (seconds == 0) {
               // The zero branch and the nonzero branch each open a group under its own key, so
               // their slots stay apart when an option changes between the two cases.
               label = HashUtils.keyedStringResource(composer, -374735822, R.string.undo_send_off, composer, false);
            } else {
               composer.startReplaceGroup(-374734397);
               label = StringResources.pluralStringResource(R.plurals.undo_send_seconds, seconds, new Object[]{seconds}, composer);
               composer.endReplaceGroup();
            }

            undoItems.add(new LabeledOption(key, label));
         }

         composer.endReplaceGroup();
         // The selected key is the boxed Integer from the settings. It is matched against option
         // keys, which are also boxed seconds values.
         Integer undoSeconds = ((AccountSettings) settingsState.getValue()).undoSendSeconds;
         // Same lazy static caching as the suggest icon, but this builder passes true for its
         // boolean argument where the other icons pass false.
         ImageVector undoIcon = ComposeKt.icon;
         if (undoIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Outlined.Undo", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int defaultSize = IconDefaults.size;
            SolidColorBrush brush = new SolidColorBrush(Palette.onSurface);
            PathBuilder path = PathBuilderFactory.create(12.5F, 8.0F);
            path.curveToRelative(-2.65F, 0.0F, -5.05F, 0.99F, -6.9F, 2.6F);
            path.lineTo(2.0F, 7.0F);
            path.verticalLineToRelative(9.0F);
            path.horizontalLineToRelative(9.0F);
            path.lineToRelative(-3.62F, -3.62F);
            path.curveToRelative(1.39F, -1.16F, 3.16F, -1.88F, 5.12F, -1.88F);
            path.curveToRelative(3.54F, 0.0F, 6.55F, 2.31F, 7.6F, 5.5F);
            path.lineToRelative(2.37F, -0.78F);
            path.curveTo(21.08F, 11.03F, 17.15F, 8.0F, 12.5F, 8.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            undoIcon = builder.build();
            ComposeKt.icon = undoIcon;
         }

         // The subtitle uses undoSendSeconds both as the plural quantity and as the format
         // argument. For example, 10 yields the form for 10 with 10 inserted.
         String undoSubtitle = StringResources.pluralStringResource(R.plurals.undo_send_seconds, ((AccountSettings) settingsState.getValue()).undoSendSeconds, new Object[]{((AccountSettings) settingsState.getValue()).undoSendSeconds}, composer);
         // The dropdown's handler is kept in its own remembered slot, separate from the suggest
         // handler, even though both depend on the same scope and app.
         boolean undoChanged = composer.changed(scope) | composer.changed(app);
         Object onUndo = composer.rememberedValue();
         if (undoChanged || onUndo == empty) {
            ClickHandler handler = new ClickHandler((byte) 2);
            onUndo = handler;
            handler.scope = scope;
            handler.app = app;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(onUndo);
         }

         SettingsItem.dropdownItem(undoTitle, undoItems, undoSeconds, undoIcon, undoSubtitle, (ClickAction) onUndo, composer, 0, 0);
         String forgetTitle = StringResources.stringResource(R.string.mailed_forget, composer);
         // The count is read twice from the mailed list's current value. With three entries, the
         // plural form for 3 is chosen and 3 is inserted.
         String forgetSubtitle = StringResources.pluralStringResource(R.plurals.mailed_n, ((List) mailedState.getValue()).size(), new Object[]{((List) mailedState.getValue()).size()}, composer);
         ImageVector removeIcon = PersonRemoveIcon.icon;
         if (removeIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.PersonRemove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultSize = IconDefaults.size;
            long color = Palette.onSurface;
            SolidColorBrush headBrush = new SolidColorBrush(color);
            PathBuilder headPath = PathBuilderFactory.create(14.0F, 8.0F);
            headPath.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
            headPath.curveTo(7.79F, 4.0F, 6.0F, 5.79F, 6.0F, 8.0F);
            headPath.curveToRelative(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
            headPath.curveTo(12.21F, 12.0F, 14.0F, 10.21F, 14.0F, 8.0F);
            headPath.close();
            headPath.moveTo(12.0F, 8.0F);
            headPath.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
            headPath.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
            headPath.smoothCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
            headPath.curveTo(11.1F, 6.0F, 12.0F, 6.9F, 12.0F, 8.0F);
            headPath.close();
            ImageVectorBuilder.addPath(builder, headPath.nodes, headBrush);
            SolidColorBrush bodyBrush = new SolidColorBrush(color);
            // The body path is started with an explicit moveTo on a plain PathBuilder, where the
            // head path starts through the factory.
            PathBuilder bodyPath = new PathBuilder((byte) 1);
            bodyPath.moveTo(2.0F, 18.0F);
            bodyPath.verticalLineToRelative(2.0F);
            bodyPath.horizontalLineToRelative(16.0F);
            bodyPath.verticalLineToRelative(-2.0F);
            bodyPath.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            bodyPath.curveTo(7.33F, 14.0F, 2.0F, 15.34F, 2.0F, 18.0F);
            bodyPath.close();
            bodyPath.moveTo(4.0F, 18.0F);
            bodyPath.curveToRelative(0.2F, -0.71F, 3.3F, -2.0F, 6.0F, -2.0F);
            bodyPath.curveToRelative(2.69F, 0.0F, 5.77F, 1.28F, 6.0F, 2.0F);
            bodyPath.horizontalLineTo(4.0F);
            bodyPath.close();
            ImageVectorBuilder.addPath(builder, bodyPath.nodes, bodyBrush);
            SolidColorBrush minusBrush = new SolidColorBrush(color);
            // The minus bar is built from raw segments: move to (17, 10), 6 right, 2 down, 6 left,
            // then close. That makes a 6 by 2 rectangle.
            ArrayList minusSegments = new ArrayList<>(32);
            minusSegments.add(new PathNode.MoveTo(17.0F, 10.0F));
            minusSegments.add(new PathNode.RelativeHorizontalTo(6.0F));
            minusSegments.add(new PathNode.RelativeVerticalTo(2.0F));
            minusSegments.add(new PathNode.RelativeHorizontalTo(-6.0F));
            minusSegments.add(PathNode.Close.INSTANCE);
            ImageVectorBuilder.addPath(builder, minusSegments, minusBrush);
            removeIcon = builder.build();
            PersonRemoveIcon.icon = removeIcon;
         }

         ActionCallback forgetAction;
         // With an empty mailed list the row gets a null action. Both branches open and close a
         // group with distinct keys, so the slot layout stays consistent when the list turns empty
         // or non-empty.
         if (((List) mailedState.getValue()).isEmpty()) {
            composer.startReplaceGroup(-1422269266);
            composer.endReplaceGroup();
            forgetAction = null;
         } else {
            composer.startReplaceGroup(-1422257640);
            Object remembered = composer.rememberedValue();
            // Unlike the other handlers, this one is created only when the slot is empty. A later
            // forgetState instance is not picked up.
            if (remembered == empty) {
               DeleteHandler handler = new DeleteHandler((byte) 14);
               remembered = handler;
               handler.state = forgetState;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(remembered);
            }

            forgetAction = (ActionCallback) remembered;
            composer.endReplaceGroup();
         }

         // The icon slot gets the cached remove icon, and the two zero longs are passed where kind
         // 5 passes theme colours.
         SettingsItem.actionItem(forgetTitle, forgetSubtitle, removeIcon, 0L, 0L, false, forgetAction, null, composer, 0, 184);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The block as content without a receiver: a settings group calls its content so, inside the
    * group's column, whose scope the block gets.
    */
   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      return invoke(ColumnScopeInstance.INSTANCE, composerArg, flagsArg);
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // The composer's empty marker is the sentinel for a slot that has not been filled. Every
      // remembered-handler check below compares against it by identity.
      Object empty = Composition.empty;
      switch (kind) {
         case 0:
            {
               ArrayList keys = (ArrayList) items;
               MutableState selectedKey = viewState;
               MutableState autocryptEnabled = (MutableState) second;
               RouteNavigator router = (RouteNavigator) third;
               Account account = (Account) this.account;
               ColumnScope scopeInfo = (ColumnScope) scopeArg;
               Composer composer = (Composer) composerArg;
               int flags = (Integer) flagsArg;
               // Same null check on the scope argument as in the other branches.
               scopeInfo.getClass();
               // Same skip rule as suggestRecipientsRow: a false result means skipToGroupEnd and
               // nothing drawn.
               if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                  String keyTitle = StringResources.stringResource(R.string.setup_pgp_key, composer);
                  String noneLabel = StringResources.stringResource(R.string.setup_pgp_none, composer);
                  // The "none" choice has a null key, so a null selected key shows it as chosen.
                  List noneOption = FolderUtils.listOfSingle(new LabeledOption(null, noneLabel));
                  ArrayList keyOptions = new ArrayList<>(CollectionSizes.capacityFor(keys, 10));
                  int size = keys.size();
                  int i = 0;
                  // An indexed loop over the key list. Each option's key is the key's fingerprint,
                  // and its label is built from the user IDs plus the formatted key id.
                  while (i < size) {
                     Object element = keys.get(i);
                     i++;
                     StoredKey entry = (StoredKey) element;
                     KeyInfo info = entry.info;
                     String id = info.fingerprint;
                     String label = PathBuilderFactory.join(info.userIds(), "  \u00b7  ", PgpComposables.formatKeyId(entry.info.id));
                     keyOptions.add(new LabeledOption(id, label));
                  }

                  // Places the "none" option first, ahead of every generated key option.
                  ArrayList options = CollectionUtils.plus(noneOption, keyOptions);
                  String selected = (String) selectedKey.getValue();
                  ImageVector keyIcon = SettingsIcons.keyIcon();
                  // changedInstance on selectedKey means the handler is rebuilt only when the
                  // state object itself is replaced, not when its value changes.
                  boolean keyChanged = composer.changedInstance(selectedKey);
                  Object onKeySelect = composer.rememberedValue();
                  if (keyChanged || onKeySelect == empty) {
                     ClickHandler2 handler = new ClickHandler2((byte) 12);
                     onKeySelect = handler;
                     handler.state = selectedKey;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onKeySelect);
                  }

                  // The current value of selectedKey picks the highlighted option. It may be null,
                  // which matches the "none" entry.
                  SettingsItem.dropdownItem(keyTitle, options, selected, keyIcon, null, (ClickAction) onKeySelect, composer, 0, 16);
                  String autocryptTitle = StringResources.stringResource(R.string.setup_autocrypt, composer);
                  String autocryptSubtitle = StringResources.stringResource(R.string.setup_autocrypt_subtitle, composer);
                  // The switch shows on only when autocrypt is enabled and a key is selected. With
                  // no key it shows off even if the stored flag is true.
                  boolean autocryptOn = (Boolean) autocryptEnabled.getValue() && (String) selectedKey.getValue() != null;
                  ImageVector autocryptIcon = ComposeNodes.shareIcon();
                  // hasKey is passed as the switch's fifth argument, where the suggest switch
                  // passes false.
                  boolean hasKey = (String) selectedKey.getValue() != null;
                  boolean autocryptChanged = composer.changedInstance(autocryptEnabled);
                  Object onAutocrypt = composer.rememberedValue();
                  if (autocryptChanged || onAutocrypt == empty) {
                     ClickHandler2 handler = new ClickHandler2((byte) 13);
                     onAutocrypt = handler;
                     handler.state = autocryptEnabled;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onAutocrypt);
                  }

                  SettingsItem.switchItem(autocryptTitle, autocryptSubtitle, autocryptOn, autocryptIcon, hasKey, (ClickAction) onAutocrypt, composer, 0, 0);
                  // An empty key list switches both the title and the icon to the generate
                  // variants. A non-empty list shows the keys variants.
                  String keysTitle = StringResources.stringResource(keys.isEmpty() ? R.string.pgp_generate : R.string.pgp_keys, composer);
                  ImageVector keysIcon = keys.isEmpty() ? ModifierUtils.generateIcon() : ResourceIcons.keyIcon();
                  // The task captures router, keys and account, so a change to any of them
                  // replaces the remembered task.
                  boolean keysChanged = composer.changed(router) | composer.changed(keys) | composer.changed(account);
                  Object onKeys = composer.rememberedValue();
                  if (keysChanged || onKeys == empty) {
                     StatefulTask task = new StatefulTask((byte) 0);
                     onKeys = task;
                     task.first = router;
                     task.second = keys;
                     task.third = account;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onKeys);
                  }

                  // This action row passes true where most rows pass false, and it uses the same
                  // numeric arguments as the navigation rows in kind 3.
                  SettingsItem.actionItem(keysTitle, null, keysIcon, 0L, 0L, true, (ActionCallback) onKeys, null, composer, 196608, 154);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 1:
            {
               // Kind 1 draws the notification block: a check-interval dropdown, push and idle
               // sections, and a check-now action that summarises the last check and push times.
               CoroutineScope scope = (CoroutineScope) items;
               AppComponent app = (AppComponent) second;
               Context context = (Context) third;
               State settingsState = viewState;
               IntState refresh = (IntState) account;
               ColumnScope scopeInfo = (ColumnScope) scopeArg;
               Composer composer = (Composer) composerArg;
               int flags = (Integer) flagsArg;
               scopeInfo.getClass();
               if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                  String intervalTitle = StringResources.stringResource(R.string.notify_interval, composer);
                  composer.startReplaceGroup(521637931);
                  Iterable intervals = NotificationsKt.intervalsMinutes;
                  ArrayList intervalOptions = new ArrayList<>(CollectionSizes.capacityFor(intervals, 10));
                  // Each interval in minutes becomes an option keyed by the Integer minutes and
                  // labelled through formatInterval.
                  for (Number number : (Iterable<Number>) intervals) {
                     int minutes = number.intValue();
                     Integer key = minutes;
                     String label = NotificationsKt.formatInterval(minutes, composer);
                     intervalOptions.add(new LabeledOption(key, label));
                  }

                  composer.endReplaceGroup();
                  // The selected option is the settings' notifyInterval, matched against the
                  // Integer minute keys.
                  Integer interval = ((AccountSettings) settingsState.getValue()).notifyIntervalMinutes;
                  ImageVector clockIcon = CommonIcons.clockIcon();
                  boolean intervalChanged = composer.changed(scope) | composer.changed(app);
                  Object onInterval = composer.rememberedValue();
                  if (intervalChanged || onInterval == empty) {
                     ClickHandler handler = new ClickHandler((byte) 0);
                     onInterval = handler;
                     handler.scope = scope;
                     handler.app = app;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onInterval);
                  }

                  SettingsItem.dropdownItem(intervalTitle, intervalOptions, interval, clockIcon, null, (ClickAction) onInterval, composer, 0, 16);
                  AccountSettings pushSettings = (AccountSettings) settingsState.getValue();
                  // The refresh counter's value is passed into PushSection, so a new refresh value
                  // reaches that section on the next pass.
                  int pushRefresh = refresh.getValue();
                  boolean pushChanged = composer.changed(scope) | composer.changed(app);
                  Object onPush = composer.rememberedValue();
                  if (pushChanged || onPush == empty) {
                     // NotifyScopeHandler is built from its constructor with scope, app and a
                     // byte, then stored without a fence, unlike the handlers filled in by field.
                     onPush = new NotifyScopeHandler(scope, app, (byte) 0);
                     composer.updateRememberedValue(onPush);
                  }

                  NotificationsKt.PushSection(pushSettings, pushRefresh, (ClickAction) onPush, composer, 0);
                  AccountSettings idleSettings = (AccountSettings) settingsState.getValue();
                  boolean idleChanged = composer.changed(scope) | composer.changed(app);
                  Object onIdle = composer.rememberedValue();
                  if (idleChanged || onIdle == empty) {
                     onIdle = new NotifyScopeHandler(scope, app, (byte) 1);
                     composer.updateRememberedValue(onIdle);
                  }

                  NotificationsKt.IdleSection(idleSettings, (ClickAction) onIdle, composer, 0);
                  int checkRefresh = refresh.getValue();
                  AccountSettings checkSettings = (AccountSettings) settingsState.getValue();
                  // The stored timestamp is re-read when the refresh counter changes or when a new
                  // NotifySettings instance arrives. Bumping the refresh value is enough to force
                  // a fresh read.
                  boolean checkChanged = composer.changed(checkRefresh) | composer.changedInstance(checkSettings);
                  Object lastCheckValue = composer.rememberedValue();
                  if (checkChanged || lastCheckValue == empty) {
                     context.getClass();
                     // Mode 0 is Context.MODE_PRIVATE. A missing "last_check" entry reads as 0,
                     // which later counts as never checked. The boxed Long is what gets
                     // remembered.
                     lastCheckValue = context.getSharedPreferences("notify_state", 0).getLong("last_check", 0L);
                     composer.updateRememberedValue(lastCheckValue);
                  }

                  long lastCheck = ((Number) lastCheckValue).longValue();
                  int pushStateRefresh = refresh.getValue();
                  AccountSettings pushStateSettings = (AccountSettings) settingsState.getValue();
                  boolean lastPushChanged = composer.changed(pushStateRefresh) | composer.changedInstance(pushStateSettings);
                  Object lastPushValue = composer.rememberedValue();
                  if (lastPushChanged || lastPushValue == empty) {
                     context.getClass();
                     // Same caching as the last check, but for the "last_push" entry of the same
                     // preferences file.
                     lastPushValue = context.getSharedPreferences("notify_state", 0).getLong("last_push", 0L);
                     composer.updateRememberedValue(lastPushValue);
                  }

                  long lastPush = ((Number) lastPushValue).longValue();
                  String checkNowTitle = StringResources.stringResource(R.string.notify_check_now, composer);
                  Number checkTime = lastCheck;
                  // A non-positive timestamp is treated as absent, so no last-check text is
                  // produced.
                  if (lastCheck <= 0L) {
                     checkTime = null;
                  }

                  String checkText;
                  // Both branches open a group with adjacent keys, so the check text can appear
                  // and disappear without shifting later slots.
                  if (checkTime == null) {
                     composer.startReplaceGroup(-1008439377);
                     composer.endReplaceGroup();
                     checkText = null;
                  } else {
                     composer.startReplaceGroup(-1008439376);
                     // getRelativeTimeSpanString measures from the current time. For example, a
                     // check three minutes ago renders relative to now, and the result is inserted
                     // into notify_last_check.
                     checkText = StringResources.formattedStringResource(R.string.notify_last_check, new Object[]{DateUtils.getRelativeTimeSpanString(checkTime.longValue()).toString()}, composer);
                     composer.endReplaceGroup();
                  }

                  Number pushTime = lastPush;
                  // The push text is also dropped when push is disabled in the settings, even when
                  // a positive last_push is stored.
                  if (lastPush <= 0L || !((AccountSettings) settingsState.getValue()).pushEnabled) {
                     pushTime = null;
                  }

                  String pushText;
                  if (pushTime == null) {
                     composer.startReplaceGroup(-1008263824);
                     composer.endReplaceGroup();
                     pushText = null;
                  } else {
                     composer.startReplaceGroup(-1008263823);
                     pushText = StringResources.formattedStringResource(R.string.notify_last_push, new Object[]{DateUtils.getRelativeTimeSpanString(pushTime.longValue()).toString()}, composer);
                     composer.endReplaceGroup();
                  }

                  // Joins the check and push texts with a middle-dot separator.
                  String joined = CollectionUtils.joinToString(ListUtils.listOfNotNull(new String[]{checkText, pushText}), " \u00b7 ", null, null, null, 62);
                  // When the joined text is blank, summary is null and the row has no subtitle.
                  String summary = StringUtils.isBlank(joined) ? null : joined;
                  ImageVector refreshIcon = SettingsIcons.refreshIcon();
                  // The check-now handler captures only the context and is rebuilt when the
                  // context changes.
                  boolean contextChanged = composer.changed(context);
                  Object onCheckNow = composer.rememberedValue();
                  if (contextChanged || onCheckNow == empty) {
                     ContextHandler handler = new ContextHandler((byte) 3);
                     onCheckNow = handler;
                     handler.context = context;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onCheckNow);
                  }

                  SettingsItem.actionItem(checkNowTitle, summary, refreshIcon, 0L, 0L, false, (ActionCallback) onCheckNow, null, composer, 0, 184);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 2:
            {
               // Kind 2 draws key generation options: an account chooser, an algorithm choice and
               // a validity period. It is the only kind that accepts a null account.
               Account selectedAccount = (Account) account;
               MutableState accountState = viewState;
               MutableState algorithmState = (MutableState) second;
               IntState validity = (IntState) items;
               State accounts = (MutableState) third;
               ColumnScope scopeInfo = (ColumnScope) scopeArg;
               Composer composer = (Composer) composerArg;
               int flags = (Integer) flagsArg;
               scopeInfo.getClass();
               if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                  // With more than one account, a dropdown of all accounts is shown. With at most
                  // one account and a selected account, a read-only row shows that address.
                  // Otherwise nothing is drawn. Each case has its own group key.
                  if (((List) accounts.getValue()).size() > 1) {
                     composer.startReplaceGroup(-1624150068);
                     String accountTitle = StringResources.stringResource(R.string.pgp_for_account, composer);
                     Iterable accountList = (List) accounts.getValue();
                     ArrayList accountOptions = new ArrayList<>(CollectionSizes.capacityFor(accountList, 10));
                     // Options are keyed by account id and labelled by address. The selected id
                     // below must match one of these keys.
                     for (Account option : (Iterable<Account>) accountList) {
                        String id = option.id;
                        String address = option.email;
                        accountOptions.add(new LabeledOption(id, address));
                     }

                     // A null selectedAccount leaves the dropdown with no matching key.
                     String selectedId = selectedAccount != null ? selectedAccount.id : null;
                     boolean accountChanged = composer.changedInstance(accountState);
                     Object onAccount = composer.rememberedValue();
                     if (accountChanged || onAccount == empty) {
                        ContactsSorter handler = new ContactsSorter((byte) 3);
                        onAccount = handler;
                        handler.state = accountState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onAccount);
                     }

                     SettingsItem.dropdownItem(accountTitle, accountOptions, selectedId, null, null, (ClickAction) onAccount, composer, 0, 24);
                     composer.endReplaceGroup();
                  } else if (selectedAccount != null) {
                     composer.startReplaceGroup(-1623968191);
                     // The row has a null action and a null icon, and it shows the account address
                     // as its subtitle.
                     SettingsItem.actionItem(StringResources.stringResource(R.string.pgp_for_account, composer), selectedAccount.email, null, 0L, 0L, false, null, null, composer, 0, 252);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(-1623867286);
                     composer.endReplaceGroup();
                  }

                  String typeTitle = StringResources.stringResource(R.string.pgp_key_type, composer);
                  // Exactly two algorithm options, in fixed order: CURVE25519 first, then
                  // RSA_4096. Their enum values serve as the keys.
                  LabeledOption[] typeOptions = new LabeledOption[2];
                  KeyAlgorithm curve = KeyAlgorithm.CURVE25519;
                  String curveLabel = StringResources.stringResource(R.string.pgp_type_25519, composer);
                  typeOptions[0] = new LabeledOption(curve, curveLabel);
                  KeyAlgorithm rsa = KeyAlgorithm.RSA_4096;
                  String rsaLabel = StringResources.stringResource(R.string.pgp_type_rsa, composer);
                  typeOptions[1] = new LabeledOption(rsa, rsaLabel);
                  List types = FolderUtils.listOf(typeOptions);
                  KeyAlgorithm algorithm = (KeyAlgorithm) algorithmState.getValue();
                  boolean algorithmChanged = composer.changedInstance(algorithmState);
                  Object onAlgorithm = composer.rememberedValue();
                  // Rebuilt only when algorithmState is replaced as an object, as with the other
                  // changedInstance checks.
                  if (algorithmChanged || onAlgorithm == empty) {
                     ContactsSorter handler = new ContactsSorter((byte) 4);
                     onAlgorithm = handler;
                     handler.state = algorithmState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onAlgorithm);
                  }

                  SettingsItem.dropdownItem(typeTitle, types, algorithm, null, null, (ClickAction) onAlgorithm, composer, 0, 24);
                  String validTitle = StringResources.stringResource(R.string.pgp_valid_for, composer);
                  composer.startReplaceGroup(-329464019);
                  Iterable validityYears = PgpComposables.validityYears;
                  ArrayList validOptions = new ArrayList<>(CollectionSizes.capacityFor(validityYears, 10));
                  for (Number number : (Iterable<Number>) validityYears) {
                     int years = number.intValue();
                     Integer key = years;
                     String label;
                     // Zero years maps to the never label. Any other count uses the plural years
                     // form; for example, 2 picks the form for 2 with 2 inserted.
                     if (years == 0) {
                        label = HashUtils.keyedStringResource(composer, -2008594956, R.string.pgp_never, composer, false);
                     } else {
                        composer.startReplaceGroup(-2008593663);
                        label = StringResources.pluralStringResource(R.plurals.pgp_years, years, new Object[]{years}, composer);
                        composer.endReplaceGroup();
                     }

                     validOptions.add(new LabeledOption(key, label));
                  }

                  composer.endReplaceGroup();
                  // IntState's value is boxed to an Integer so that it matches the Integer option
                  // keys.
                  Integer selectedYears = validity.getValue();
                  boolean validityChanged = composer.changedInstance(validity);
                  Object onValidity = composer.rememberedValue();
                  if (validityChanged || onValidity == empty) {
                     ValueChangeHandler2 handler = new ValueChangeHandler2((byte) 4);
                     onValidity = handler;
                     handler.state = validity;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onValidity);
                  }

                  SettingsItem.dropdownItem(validTitle, validOptions, selectedYears, null, null, (ClickAction) onValidity, composer, 0, 24);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 3:
            {
               // Kind 3 draws the navigation list: settings, notifications, scheduled and outbox,
               // local drafts, PGP keys and S/MIME certificates. Each entry is a NavigationHandler
               // bound to the router.
               RouteNavigator router = (RouteNavigator) third;
               State settingsState = viewState;
               State outboxState = (MutableState) second;
               State laterState = (MutableState) items;
               State draftsState = (MutableState) account;
               ColumnScope scopeInfo = (ColumnScope) scopeArg;
               Composer composer = (Composer) composerArg;
               int flags = (Integer) flagsArg;
               scopeInfo.getClass();
               if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                  String settingsTitle = StringResources.stringResource(R.string.settings, composer);
                  ImageVector settingsIcon = CommonIcons.settingsIcon();
                  // Every navigation handler depends only on the router. A new router rebuilds all
                  // six on the next pass.
                  boolean settingsChanged = composer.changed(router);
                  Object onSettings = composer.rememberedValue();
                  if (settingsChanged || onSettings == empty) {
                     NavigationHandler handler = new NavigationHandler((byte) 8);
                     onSettings = handler;
                     handler.router = router;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onSettings);
                  }

                  SettingsItem.actionItem(settingsTitle, null, settingsIcon, 0L, 0L, true, (ActionCallback) onSettings, null, composer, 196608, 154);
                  String notificationsTitle = StringResources.stringResource(R.string.notifications, composer);
                  // The notifications subtitle is computed from the current NotifySettings on each
                  // pass.
                  String notificationsSummary = NotificationsKt.buildSummary((AccountSettings) settingsState.getValue(), composer);
                  ImageVector notificationsIcon = ActionIcons.notificationsIcon();
                  boolean notificationsChanged = composer.changed(router);
                  Object onNotifications = composer.rememberedValue();
                  if (notificationsChanged || onNotifications == empty) {
                     NavigationHandler handler = new NavigationHandler((byte) 9);
                     onNotifications = handler;
                     handler.router = router;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onNotifications);
                  }

                  SettingsItem.actionItem(notificationsTitle, notificationsSummary, notificationsIcon, 0L, 0L, true, (ActionCallback) onNotifications, null, composer, 196608, 152);
                  String laterTitle = StringResources.stringResource(R.string.later_title, composer);
                  List outboxItems = (List) outboxState.getValue();
                  // Counts outbox items that are not still waiting for a future scheduled send.
                  int pending;
                  // A non-null empty list gives zero without creating an iterator.
                  if (outboxItems != null && outboxItems.isEmpty()) {
                     pending = 0;
                  } else {
                     Iterator iterator = outboxItems.iterator();
                     pending = 0;
                     while (iterator.hasNext()) {
                        OutboxItem item = (OutboxItem) iterator.next();
                        // An item counts when it is not scheduled, already has a result, or has a
                        // sendAt at or before now. For example, a scheduled item due in an hour
                        // with no result is skipped. If the count ever wraps past
                        // Integer.MAX_VALUE, the increment goes negative and an
                        // ArithmeticException is thrown.
                        if ((item.undoSend || item.error != null || item.sendAt <= System.currentTimeMillis()) && ++pending < 0) {
                           throw new ArithmeticException("Count overflow has happened.");
                        }
                     }
                  }

                  // The subtitle takes two numbers: the pending outbox count and the size of the
                  // later list.
                  String laterSubtitle = StringResources.formattedStringResource(R.string.later_subtitle, new Object[]{pending, ((List) laterState.getValue()).size()}, composer);
                  ImageVector clockIcon = CommonIcons.clockIcon();
                  boolean laterChanged = composer.changed(router);
                  Object onLater = composer.rememberedValue();
                  if (laterChanged || onLater == empty) {
                     NavigationHandler handler = new NavigationHandler((byte) 10);
                     onLater = handler;
                     handler.router = router;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onLater);
                  }

                  SettingsItem.actionItem(laterTitle, laterSubtitle, clockIcon, 0L, 0L, true, (ActionCallback) onLater, null, composer, 196608, 152);
                  String draftsTitle = StringResources.stringResource(R.string.drafts_local, composer);
                  // The drafts subtitle shows the current size of the drafts list.
                  String draftsSubtitle = StringResources.formattedStringResource(R.string.drafts_local_subtitle, new Object[]{((List) draftsState.getValue()).size()}, composer);
                  ImageVector folderIcon = FolderUtils.folderIcon();
                  boolean draftsChanged = composer.changed(router);
                  Object onDrafts = composer.rememberedValue();
                  if (draftsChanged || onDrafts == empty) {
                     NavigationHandler handler = new NavigationHandler((byte) 11);
                     onDrafts = handler;
                     handler.router = router;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onDrafts);
                  }

                  SettingsItem.actionItem(draftsTitle, draftsSubtitle, folderIcon, 0L, 0L, true, (ActionCallback) onDrafts, null, composer, 196608, 152);
                  String keysTitle = StringResources.stringResource(R.string.pgp_keys, composer);
                  String keysSubtitle = StringResources.stringResource(R.string.pgp_keys_subtitle, composer);
                  ImageVector keyIcon = SettingsIcons.keyIcon();
                  boolean keysChanged = composer.changed(router);
                  Object onKeys = composer.rememberedValue();
                  if (keysChanged || onKeys == empty) {
                     NavigationHandler handler = new NavigationHandler((byte) 12);
                     onKeys = handler;
                     handler.router = router;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onKeys);
                  }

                  SettingsItem.actionItem(keysTitle, keysSubtitle, keyIcon, 0L, 0L, true, (ActionCallback) onKeys, null, composer, 196608, 152);
                  String smimeTitle = StringResources.stringResource(R.string.smime_certs, composer);
                  String smimeSubtitle = StringResources.stringResource(R.string.smime_certs_subtitle, composer);
                  ImageVector smimeIcon = LayoutModifiers.smimeIcon();
                  boolean smimeChanged = composer.changed(router);
                  Object onSmime = composer.rememberedValue();
                  if (smimeChanged || onSmime == empty) {
                     NavigationHandler handler = new NavigationHandler((byte) 13);
                     onSmime = handler;
                     handler.router = router;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onSmime);
                  }

                  SettingsItem.actionItem(smimeTitle, smimeSubtitle, smimeIcon, 0L, 0L, true, (ActionCallback) onSmime, null, composer, 196608, 152);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 4:
            return suggestRecipientsRow(scopeArg, composerArg, flagsArg);
         case 5:
            {
               // Kind 5 draws the S/MIME certificate actions: share, then delete.
               CertificateInfo source = (CertificateInfo) items;
               AppComponent app = (AppComponent) second;
               Context context = (Context) third;
               RecipientInfo recipient = (RecipientInfo) account;
               MutableState deleteState = viewState;
               ColumnScope scopeInfo = (ColumnScope) scopeArg;
               Composer composer = (Composer) composerArg;
               int flags = (Integer) flagsArg;
               scopeInfo.getClass();
               if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                  String shareTitle = StringResources.stringResource(R.string.smime_share_cert, composer);
                  ImageVector shareIcon = ComposeNodes.shareIcon();
                  // The share handler captures four values and is replaced when any of them
                  // changes.
                  boolean shareChanged = composer.changed(source) | composer.changed(app) | composer.changed(context) | composer.changed(recipient);
                  Object onShare = composer.rememberedValue();
                  if (shareChanged || onShare == empty) {
                     AccountTask2 handler = new AccountTask2((byte) 11);
                     onShare = handler;
                     handler.ctx = source;
                     handler.a2 = app;
                     handler.a1 = context;
                     handler.a3 = recipient;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onShare);
                  }

                  SettingsItem.actionItem(shareTitle, null, shareIcon, 0L, 0L, false, (ActionCallback) onShare, null, composer, 0, 186);
                  String deleteTitle = StringResources.stringResource(R.string.smime_delete, composer);
                  ImageVector deleteIcon = ActionIcons.deleteIcon();
                  int colorSlot = ThemeColors.slot;
                  // Both the text colour and the icon colour come from the same currentColor
                  // lookup. They are passed into the delete row, where other rows pass zeros.
                  long textColor = ThemeColors.currentColor(composer);
                  long iconColor = ThemeColors.currentColor(composer);
                  Object onDelete = composer.rememberedValue();
                  // The delete handler is created once, when the slot is empty, and keeps the
                  // first deleteState it received.
                  if (onDelete == empty) {
                     DeleteHandler handler = new DeleteHandler((byte) 25);
                     onDelete = handler;
                     handler.state = deleteState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onDelete);
                  }

                  SettingsItem.actionItem(deleteTitle, null, deleteIcon, textColor, iconColor, false, (ActionCallback) onDelete, null, composer, 1572864, 162);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         default:
            {
               // The default branch draws a scrollable column: a title, one clickable row for each
               // date option, and a final row that opens a custom picker.
               String title = (String) items;
               Iterable options = (List) second;
               Context context = (Context) third;
               ClickAction onPick = (ClickAction) account;
               MutableState pickerState = viewState;
               ColumnScope scopeInfo = (ColumnScope) scopeArg;
               Composer composer = (Composer) composerArg;
               int flags = (Integer) flagsArg;
               scopeInfo.getClass();
               if (ComposerChecks.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                  // The scroll state is remembered through the composer, so the scroll position
                  // survives recomposition.
                  ScrollState scrollState = Scrolling.rememberScrollState(composer);
                  Modifier.Companion baseModifier = Modifier.Companion;
                  Modifier columnModifier = LayoutModifiers.padding(ModifierUtils.toModifier(Scrolling.scroll(baseModifier, scrollState, true)), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                  MeasurePolicy policy = Columns.columnMeasurePolicy(Arrangements.top, NodeProps.startAlignment, composer, 0);
                  // The compound key hash is captured before the node starts, then written into it
                  // through setKeyHash.
                  int keyHash = composer.getCompoundKeyHash();
                  CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                  Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                  NodeFactories.DEFAULT.getClass();
                  composer.startNode();
                  // On first insertion a new layout node is created. On later passes the existing
                  // node is reused.
                  if (composer.getInserting()) {
                     composer.createNode(NodeConstructors.layoutNode);
                  } else {
                     composer.useNode();
                  }

                  // The measure policy, composition locals, key hash and materialized modifier are
                  // written in this order onto the node just started or reused.
                  ComposeNodes.set(NodeProps.setPolicy, composer, policy);
                  ComposeNodes.set(NodeProps.setLocals, composer, locals);
                  Integer hash = keyHash;
                  ComposeNodes.set(NodeProps.setKeyHash, composer, hash);
                  ComposeNodes.applyKeyHash(composer);
                  ComposeNodes.set(NodeProps.setModifier, composer, materialized);
                  // The title sits above the options with symmetric padding of 24 and 8.
                  TextKit.text(title, LayoutModifiers.paddingSymmetric(baseModifier, 24.0F, 8.0F), 0L, composer, 48, 4);
                  composer.startReplaceGroup(-822559618);
                  for (LabeledOption option : (Iterable<LabeledOption>) options) {
                     // Each option pairs a WhenOption in first with a ZonedDateTime in second.
                     WhenOption when = (WhenOption) option.first;
                     ChronoZonedDateTime time = (ZonedDateTime) option.second;
                     // Ordinal 0 maps to later today, 1 to this evening, 2 to tomorrow and 3 to
                     // next week. Any other ordinal calls ErrorLog.report and returns null
                     // straight out of invoke.
                     int ordinal = when.ordinal();
                     int labelRes;
                     if (ordinal != 0) {
                        if (ordinal != 1) {
                           if (ordinal != 2) {
                              if (ordinal != 3) {
                                 ErrorLog.report();
                                 return null;
                              }

                              labelRes = R.string.when_next_week;
                           } else {
                              labelRes = R.string.when_tomorrow;
                           }
                        } else {
                           labelRes = R.string.when_this_evening;
                        }
                     } else {
                        labelRes = R.string.when_later_today;
                     }

                     String label = StringResources.stringResource(labelRes, composer);
                     // The chosen time is turned into epoch milliseconds. That value drives both
                     // the displayed date and the handler's captured millis.
                     long millis = time.toInstant().toEpochMilli();
                     ImageVector clockIcon = CommonIcons.clockIcon();
                     context.getClass();
                     // DateUtils.formatDateTime formats the instant with the context's locale
                     // settings, using the given flag set.
                     String formatted = DateUtils.formatDateTime(context, millis, 524307);
                     formatted.getClass();
                     String text = label + "  \u00b7  " + formatted;
                     // Rebuilt when either the pick callback instance or the millis change, so
                     // each row's handler carries its own time.
                     boolean pickChanged = composer.changedInstance(onPick) | composer.changed(millis);
                     Object onSelect = composer.rememberedValue();
                     if (pickChanged || onSelect == empty) {
                        DateSelectHandler handler = new DateSelectHandler((byte) 1);
                        onSelect = handler;
                        handler.state = onPick;
                        handler.millis = millis;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onSelect);
                     }

                     ListUtils.listItem(clockIcon, text, 0L, 0L, (ActionCallback) onSelect, composer, 0, 12);
                  }

                  composer.endReplaceGroup();
                  // The calendar icon is cached in a static field the same way as the icons above.
                  // It has three closed contours: the calendar body, its header bar, and the
                  // pencil pieces.
                  ImageVector calendarIcon = CalendarIcon.icon;
                  if (calendarIcon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.EditCalendar", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int defaultSize = IconDefaults.size;
                     SolidColorBrush brush = new SolidColorBrush(Palette.onSurface);
                     PathBuilder path = new PathBuilder((byte) 1);
                     path.moveTo(5.0F, 10.0F);
                     path.horizontalLineToRelative(14.0F);
                     path.verticalLineToRelative(2.0F);
                     path.horizontalLineToRelative(2.0F);
                     path.verticalLineTo(6.0F);
                     path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                     path.horizontalLineToRelative(-1.0F);
                     path.verticalLineTo(2.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.verticalLineToRelative(2.0F);
                     path.horizontalLineTo(8.0F);
                     path.verticalLineTo(2.0F);
                     path.horizontalLineTo(6.0F);
                     path.verticalLineToRelative(2.0F);
                     path.horizontalLineTo(5.0F);
                     path.curveTo(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                     path.lineTo(3.0F, 20.0F);
                     path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                     path.horizontalLineToRelative(7.0F);
                     path.verticalLineToRelative(-2.0F);
                     path.horizontalLineTo(5.0F);
                     path.verticalLineTo(10.0F);
                     path.close();
                     path.moveTo(5.0F, 6.0F);
                     path.horizontalLineToRelative(14.0F);
                     path.verticalLineToRelative(2.0F);
                     path.horizontalLineTo(5.0F);
                     path.verticalLineTo(6.0F);
                     path.close();
                     path.moveTo(22.84F, 16.28F);
                     path.lineToRelative(-0.71F, 0.71F);
                     path.lineToRelative(-2.12F, -2.12F);
                     path.lineToRelative(0.71F, -0.71F);
                     path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                     path.lineToRelative(0.71F, 0.71F);
                     path.curveTo(23.23F, 15.26F, 23.23F, 15.89F, 22.84F, 16.28F);
                     path.close();
                     path.moveTo(19.3F, 15.58F);
                     path.lineToRelative(2.12F, 2.12F);
                     path.lineToRelative(-5.3F, 5.3F);
                     path.horizontalLineTo(14.0F);
                     path.verticalLineToRelative(-2.12F);
                     path.lineTo(19.3F, 15.58F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, brush);
                     calendarIcon = builder.build();
                     CalendarIcon.icon = calendarIcon;
                  }

                  String pickLabel = StringResources.stringResource(R.string.when_pick, composer);
                  Object onCustomPick = composer.rememberedValue();
                  // The custom-pick handler is created once and holds pickerState. It is not
                  // rebuilt if a different state arrives later.
                  if (onCustomPick == empty) {
                     DeleteHandler handler = new DeleteHandler((byte) 29);
                     onCustomPick = handler;
                     handler.state = pickerState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onCustomPick);
                  }

                  ListUtils.listItem(calendarIcon, pickLabel, 0L, 0L, (ActionCallback) onCustomPick, composer, 24576, 12);
                  // The only endGroup in this file that passes true. It pairs with the startNode
                  // call that opened the column.
                  composer.endNode();
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
      }
   }
}
