/*
 * Supplies small composable pieces for mail screens: labels, action icons, empty-state panels and
 * progress indicators. The type byte, fixed at construction, selects which piece invoke emits.
 * Every branch follows the same pattern: cast the scope to Event, ask it whether to compose from
 * the low bits of the flags, then either emit content or call skipGroup, and always return Unit.
 * Only case 8 keeps shared state, a lazily built edit icon held in IconCache.edit.
 */
package unnamed;

import com.raldevex.mailctrl.R;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConfirmationDialogContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case; any other byte, including
     * negatives, falls to the default.
     */
    public final byte type;

    public ConfirmationDialogContent(byte type) {
        this.type = type;
    }

    /**
     * Every branch casts scope to Event and flags to Integer, so wrong argument types fail with
     * ClassCastException, and a null flags value fails with NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object scope, Object flags) {
        // base is the starting modifier for the fixed sizes in cases 2 and 8.
        Modifier base = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // otherwise is always false, so each condition reduces to (flags & 3) != 2: flags 2 gives
        // false, while 0, 1 and 3 give true.
        boolean otherwise = false;
        switch (type) {
            // Subject label: the field_subject string as plain text, with every other text option
            // at its zero or null value and the trailing 262142 shared by all text cases.
            case 0:
                Composer composer = (Composer) scope;
                int updatedFlags = (Integer) flags;
                // The first argument passes only bit 0 of the flags; the second is true unless the
                // low two bits equal 2, so flags 5 gives (1, true) and flags 6 gives (0, false).
                if (ComposerChecks.shouldExecute(composer, updatedFlags & 1, (updatedFlags & 3) != 2 ? true : otherwise)) {
                    // The label string is looked up through the composer on each composition that
                    // is not skipped.
                    String description = ResultKt2.getString(R.string.field_subject, composer);
                    TextComposables.text(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When shouldCompose returns false, skipGroup is called and nothing is
                    // emitted, but Unit is still returned.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Body hint label, built the same way as case 0 from the body_hint string.
            case 1:
                Composer composer2 = (Composer) scope;
                int updatedFlags2 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer2, updatedFlags2 & 1, (updatedFlags2 & 3) != 2 ? true : otherwise)) {
                    String description2 = ResultKt2.getString(R.string.body_hint, composer2);
                    TextComposables.text(description2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Clear icon described by the suggestion_forget string, drawn at a fixed size on the
            // base modifier with the action tint; it passes 384 and 0 where other tinted icon
            // cases pass 0 and 4.
            case 2:
                Composer composer3 = (Composer) scope;
                int updatedFlags3 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer3, updatedFlags3 & 1, (updatedFlags3 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon = FieldElement.clearIcon();
                    String description3 = ResultKt2.getString(R.string.suggestion_forget, composer3);
                    // Sizing.size on base with 18 gives the only explicitly sized icon besides
                    // case 8, which uses 20.
                    Modifier safeSize = Sizing.size(base, 18.0f);
                    int marker = TimeUtils.initMarker;
                    // The tint is read from TimeUtils.actionTint with the current composer on
                    // every call.
                    IconComposables.icon(icon, description3, safeSize, TimeUtils.actionTint(composer3), composer3, 384, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Clear icon described by the remove string, with no modifier and the action tint, so
            // its trailing arguments are 0 and 4.
            case 3:
                Composer composer4 = (Composer) scope;
                int updatedFlags4 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer4, updatedFlags4 & 1, (updatedFlags4 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon2 = FieldElement.clearIcon();
                    String description4 = ResultKt2.getString(R.string.remove, composer4);
                    int marker2 = TimeUtils.initMarker;
                    IconComposables.icon(icon2, description4, null, TimeUtils.actionTint(composer4), composer4, 0, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Empty-state panel for an empty conversation, using the conversation icon and the
            // conversation_empty string with the remaining four options null.
            case 4:
                Composer composer5 = (Composer) scope;
                int updatedFlags5 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer5, updatedFlags5 & 1, (updatedFlags5 & 3) != 2 ? true : otherwise)) {
                    String composable = ResultKt2.getString(R.string.conversation_empty, composer5);
                    // emptyState gets an icon, one string and four null slots, with trailing
                    // arguments 384 and 56; case 9 passes the same pair.
                    ResultFactory.emptyState(ContextKt.conversationIcon(), composable, null, null, null, null, composer5, 384, 56);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Delete icon with the delete description and the action tint.
            case 5:
                Composer composer6 = (Composer) scope;
                int updatedFlags6 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer6, updatedFlags6 & 1, (updatedFlags6 & 3) != 2 ? true : otherwise)) {
                    ImageVector label2 = Hashing.deleteIcon();
                    String description5 = ResultKt2.getString(R.string.delete, composer6);
                    int marker3 = TimeUtils.initMarker;
                    IconComposables.icon(label2, description5, null, TimeUtils.actionTint(composer6), composer6, 0, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Inbox empty-state panel with both a title and a body string, padded by a spacing
            // value taken from the composition.
            case 6:
                Composer composer7 = (Composer) scope;
                int updatedFlags7 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer7, updatedFlags7 & 1, (updatedFlags7 & 3) != 2 ? true : otherwise)) {
                    ImageVector context = Hashing.inboxIcon();
                    String style = ResultKt2.getString(R.string.inbox_empty, composer7);
                    String navController = ResultKt2.getString(R.string.inbox_empty_body, composer7);
                    // The spacing comes from the Dimensions value consumed through
                    // dimensionsLocal, not from a constant.
                    float tintColor = ((Dimensions) composer7.consume(Session2.dimensionsLocal)).spacing;
                    // Geometry.padding starts from ModifierRoot.INSTANCE, the same object as base,
                    // with zeros in the first three padding slots, the spacing in the fourth, and
                    // 7 as the last argument.
                    Modifier alpha = Geometry.padding(ModifierRoot.INSTANCE, 0.0f, 0.0f, 0.0f, tintColor, 7);
                    // Unlike cases 4 and 9, this call fills the third and fourth slots with the
                    // body text and the padding modifier, and passes 0 and 48.
                    ResultFactory.emptyState(context, style, navController, alpha, null, null, composer7, 0, 48);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Write label from the write string, as in case 0.
            case 7:
                Composer composer8 = (Composer) scope;
                int updatedFlags8 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer8, updatedFlags8 & 1, (updatedFlags8 & 3) != 2 ? true : otherwise)) {
                    String description6 = ResultKt2.getString(R.string.write, composer8);
                    TextComposables.text(description6, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Edit icon at size 20 with no description, tint 0 and arguments 432 and 8; the vector
            // is built on first use only.
            case 8:
                Composer composer9 = (Composer) scope;
                int updatedFlags9 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer9, updatedFlags9 & 1, (updatedFlags9 & 3) != 2 ? true : otherwise)) {
                    // Build the edit icon once and cache it.
                    ImageVector imageVector2 = IconCache.edit;
                    // IconCache.edit is static, so the vector built here is shared by every
                    // instance and every later composition.
                    if (imageVector2 == null) {
                        // The builder is named Outlined.Edit and given four size values of 24,
                        // with defaults for the remaining options.
                        ImageVectorBuilder vectorApply = new ImageVectorBuilder("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = IconDefaults.defaultType;
                        SolidColorBrush solidColor = new SolidColorBrush(Palette.onSurface);
                        // Three subpaths follow, each begun with moveTo; the second and third end
                        // with close.
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        pathBuilder.moveTo(14.06f, 9.02f);
                        pathBuilder.lineToRelative(0.92f, 0.92f);
                        pathBuilder.lineTo(5.92f, 19.0f);
                        pathBuilder.lineTo(5.0f, 19.0f);
                        pathBuilder.verticalLineToRelative(-0.92f);
                        pathBuilder.lineToRelative(9.06f, -9.06f);
                        pathBuilder.moveTo(17.66f, 3.0f);
                        pathBuilder.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        pathBuilder.lineToRelative(-1.83f, 1.83f);
                        pathBuilder.lineToRelative(3.75f, 3.75f);
                        pathBuilder.lineToRelative(1.83f, -1.83f);
                        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.lineToRelative(-2.34f, -2.34f);
                        pathBuilder.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.06f, 6.19f);
                        pathBuilder.lineTo(3.0f, 17.25f);
                        pathBuilder.lineTo(3.0f, 21.0f);
                        pathBuilder.lineToRelative(3.75f, 0.0f);
                        pathBuilder.lineTo(17.81f, 9.94f);
                        pathBuilder.lineToRelative(-3.75f, -3.75f);
                        pathBuilder.close();
                        // The path nodes are added with a solid fill of Palette.iconColor before
                        // build produces the IconVector that is cached.
                        ImageVectorBuilder.addPath(vectorApply, pathBuilder.nodes, solidColor);
                        imageVector2 = vectorApply.build();
                        IconCache.edit = imageVector2;
                    }
                    // The cached vector is drawn each time, including on the composition that just
                    // built it.
                    IconComposables.icon(imageVector2, null, Sizing.size(base, 20.0f), 0L, composer9, 432, 8);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Empty-state panel for an empty folder, reusing the inbox icon with the folder_empty
            // string.
            case 9:
                Composer composer10 = (Composer) scope;
                int updatedFlags10 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer10, updatedFlags10 & 1, (updatedFlags10 & 3) != 2 ? true : otherwise)) {
                    ImageVector sender = Hashing.inboxIcon();
                    String messageBody = ResultKt2.getString(R.string.folder_empty, composer10);
                    ResultFactory.emptyState(sender, messageBody, null, null, null, null, composer10, 384, 56);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            // Send icon described by later_send_now, with the action tint.
            case 10:
                Composer composer11 = (Composer) scope;
                int updatedFlags11 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer11, updatedFlags11 & 1, (updatedFlags11 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon3 = SelectionOps.sendIcon();
                    String description7 = ResultKt2.getString(R.string.later_send_now, composer11);
                    int marker4 = TimeUtils.initMarker;
                    IconComposables.icon(icon3, description7, null, TimeUtils.actionTint(composer11), composer11, 0, 4);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Clear icon described by later_cancel, with the action tint.
            case 11:
                Composer composer12 = (Composer) scope;
                int updatedFlags12 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer12, updatedFlags12 & 1, (updatedFlags12 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon4 = FieldElement.clearIcon();
                    String description8 = ResultKt2.getString(R.string.later_cancel, composer12);
                    int marker5 = TimeUtils.initMarker;
                    IconComposables.icon(icon4, description8, null, TimeUtils.actionTint(composer12), composer12, 0, 4);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // Clear icon described by snooze_end, with the action tint.
            case 12:
                Composer composer13 = (Composer) scope;
                int updatedFlags13 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer13, updatedFlags13 & 1, (updatedFlags13 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon5 = FieldElement.clearIcon();
                    String description9 = ResultKt2.getString(R.string.snooze_end, composer13);
                    int marker6 = TimeUtils.initMarker;
                    IconComposables.icon(icon5, description9, null, TimeUtils.actionTint(composer13), composer13, 0, 4);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Placeholder shown with argument 0; its condition unboxes flags twice but gives the
            // same result as the other cases.
            case 13:
                Composer composer14 = (Composer) scope;
                if (ComposerChecks.shouldExecute(composer14, ((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2)) {
                    InlinePlaceholder.show(0, composer14);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            // Inline progress indicator shown with argument 6.
            case 14:
                Composer composer15 = (Composer) scope;
                int updatedFlags14 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer15, updatedFlags14 & 1, (updatedFlags14 & 3) != 2 ? true : otherwise)) {
                    InlineProgress.show(6, composer15);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Import icon described by pgp_import_key; this is the only case that uses the accent
            // tint instead of the action tint.
            case 15:
                Composer composer16 = (Composer) scope;
                int updatedFlags15 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer16, updatedFlags15 & 1, (updatedFlags15 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon6 = CoreUtils.importIcon();
                    String description10 = ResultKt2.getString(R.string.pgp_import_key, composer16);
                    int marker7 = TimeUtils.initMarker;
                    IconComposables.icon(icon6, description10, null, TimeUtils.accentTint(composer16), composer16, 0, 4);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            // Share icon described by the share string, with the action tint.
            case 16:
                Composer composer17 = (Composer) scope;
                int updatedFlags16 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer17, updatedFlags16 & 1, (updatedFlags16 & 3) != 2 ? true : otherwise)) {
                    ImageVector vectorResource = SelectionOps.shareIcon();
                    String description11 = ResultKt2.getString(R.string.share, composer17);
                    int marker8 = TimeUtils.initMarker;
                    IconComposables.icon(vectorResource, description11, null, TimeUtils.actionTint(composer17), composer17, 0, 4);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            // Save icon described by the save string, with the action tint.
            case 17:
                Composer composer18 = (Composer) scope;
                int updatedFlags17 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer18, updatedFlags17 & 1, (updatedFlags17 & 3) != 2 ? true : otherwise)) {
                    ImageVector context2 = ComposeKt.saveIcon();
                    String style2 = ResultKt2.getString(R.string.save, composer18);
                    int marker9 = TimeUtils.initMarker;
                    IconComposables.icon(context2, style2, null, TimeUtils.actionTint(composer18), composer18, 0, 4);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            // pgp_name label as plain text.
            case 18:
                Composer composer19 = (Composer) scope;
                int updatedFlags18 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer19, updatedFlags18 & 1, (updatedFlags18 & 3) != 2 ? true : otherwise)) {
                    String description12 = ResultKt2.getString(R.string.pgp_name, composer19);
                    TextComposables.text(description12, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            // pgp_wkd_title label; case 21 emits the same text.
            case 19:
                Composer composer20 = (Composer) scope;
                int updatedFlags19 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer20, updatedFlags19 & 1, (updatedFlags19 & 3) != 2 ? true : otherwise)) {
                    String style3 = ResultKt2.getString(R.string.pgp_wkd_title, composer20);
                    TextComposables.text(style3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            // pgp_unlock_title label as plain text.
            case 20:
                Composer composer21 = (Composer) scope;
                int updatedFlags20 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer21, updatedFlags20 & 1, (updatedFlags20 & 3) != 2 ? true : otherwise)) {
                    String description13 = ResultKt2.getString(R.string.pgp_unlock_title, composer21);
                    TextComposables.text(description13, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            // Same output as case 19, the pgp_wkd_title label.
            case 21:
                Composer composer22 = (Composer) scope;
                int updatedFlags21 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer22, updatedFlags21 & 1, (updatedFlags21 & 3) != 2 ? true : otherwise)) {
                    String style4 = ResultKt2.getString(R.string.pgp_wkd_title, composer22);
                    TextComposables.text(style4, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            // Search hint label as plain text.
            case 22:
                Composer composer23 = (Composer) scope;
                int updatedFlags22 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer23, updatedFlags22 & 1, (updatedFlags22 & 3) != 2 ? true : otherwise)) {
                    String description14 = ResultKt2.getString(R.string.search_hint, composer23);
                    TextComposables.text(description14, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Divider icon with no description, tint 0 and trailing arguments 48 and 12.
            case 23:
                Composer composer24 = (Composer) scope;
                int updatedFlags23 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer24, updatedFlags23 & 1, (updatedFlags23 & 3) != 2 ? true : otherwise)) {
                    ImageVector divider = TileMode.dividerIcon();
                    IconComposables.icon(divider, null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            // Clear icon described by the clear string, with tint 0 and trailing arguments 0 and
            // 12 rather than the action tint used elsewhere.
            case 24:
                Composer composer25 = (Composer) scope;
                int updatedFlags24 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer25, updatedFlags24 & 1, (updatedFlags24 & 3) != 2 ? true : otherwise)) {
                    ImageVector icon7 = FieldElement.clearIcon();
                    String targetColor = ResultKt2.getString(R.string.clear, composer25);
                    IconComposables.icon(icon7, targetColor, null, 0L, composer25, 0, 12);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            // picture_senders label as plain text.
            case 25:
                Composer composer26 = (Composer) scope;
                int updatedFlags25 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer26, updatedFlags25 & 1, (updatedFlags25 & 3) != 2 ? true : otherwise)) {
                    String style5 = ResultKt2.getString(R.string.picture_senders, composer26);
                    TextComposables.text(style5, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // Same output as case 3: a clear icon described by remove, with the action tint.
            case 26:
                Composer composer27 = (Composer) scope;
                int updatedFlags26 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer27, updatedFlags26 & 1, (updatedFlags26 & 3) != 2 ? true : otherwise)) {
                    ImageVector label3 = FieldElement.clearIcon();
                    String navController2 = ResultKt2.getString(R.string.remove, composer27);
                    int marker10 = TimeUtils.initMarker;
                    IconComposables.icon(label3, navController2, null, TimeUtils.actionTint(composer27), composer27, 0, 4);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            // smime_import_own_title label as plain text.
            case 27:
                Composer composer28 = (Composer) scope;
                int updatedFlags27 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer28, updatedFlags27 & 1, (updatedFlags27 & 3) != 2 ? true : otherwise)) {
                    String description15 = ResultKt2.getString(R.string.smime_import_own_title, composer28);
                    TextComposables.text(description15, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // smime_import_contact_title label as plain text.
            case 28:
                Composer composer29 = (Composer) scope;
                int updatedFlags28 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer29, updatedFlags28 & 1, (updatedFlags28 & 3) != 2 ? true : otherwise)) {
                    String description16 = ResultKt2.getString(R.string.smime_import_contact_title, composer29);
                    TextComposables.text(description16, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Every type byte not matched above, 29 and up or negative, emits the
            // smime_password_title label.
            default:
                Composer composer30 = (Composer) scope;
                int updatedFlags29 = (Integer) flags;
                if (ComposerChecks.shouldExecute(composer30, updatedFlags29 & 1, (updatedFlags29 & 3) != 2 ? true : otherwise)) {
                    String description17 = ResultKt2.getString(R.string.smime_password_title, composer30);
                    TextComposables.text(description17, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
