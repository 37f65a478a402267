/*
 * Supplies default values for composition locals, with the byte index fixed at construction
 * choosing which value createDefault returns. Some indexes return shared constants. Others build a
 * new object on each call, such as navigation-route serializers, a buffer, an anchor or a haze
 * style. Indexes 19 and 28 return null. Index 13 and every index without a case throw, because
 * those locals have no default.
 */
package unnamed;

import com.raldevex.mailctrl.data.drafts.Draft;
import com.raldevex.mailctrl.mail.Address;
import com.raldevex.mailctrl.ui.nav.DraftsRoute;
import com.raldevex.mailctrl.ui.nav.FoldersRoute;
import com.raldevex.mailctrl.ui.nav.InboxRoute;
import com.raldevex.mailctrl.ui.nav.LaterRoute;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;
import java.util.List;

public final class DefaultLocalProvider implements Factory {
    /**
     * Chooses the switch branch and never changes after construction.
     */
    public final byte index;

    public DefaultLocalProvider(byte b) {
        this.index = b;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 7 and 8 return the shared Boolean constants, not new objects.
            case 7:
                return Boolean.TRUE;
            case 8:
                return Boolean.FALSE;
            // Cases 1 and 2 give the same zero float. Cases 3, 4 and 5 each build a new serializer
            // around the Address serializer, so every call returns a distinct instance.
            case 1:
                return Float.valueOf(0.0f);
            case 2:
                return Float.valueOf(0.0f);
            case 3: {
                Draft.Companion companion = Draft.Companion;
                Address.$serializer serializer = Address.$serializer.INSTANCE;
                return new SerializerImpl(serializer);
            }
            case 4: {
                Draft.Companion companion = Draft.Companion;
                Address.$serializer serializer = Address.$serializer.INSTANCE;
                return new SerializerImpl(serializer);
            }
            case 5: {
                Draft.Companion companion = Draft.Companion;
                Address.$serializer serializer = Address.$serializer.INSTANCE;
                return new SerializerImpl(serializer);
            }
            // Each route serializer pairs the route's fully qualified name with its singleton and
            // an empty annotation array.
            case 14: {
                InboxRoute inboxRoute = InboxRoute.INSTANCE;
                return new ObjectSerializer(
                        "com.raldevex.mailctrl.ui.nav.InboxRoute",
                        inboxRoute,
                        new Annotation[0]
                );
            }
            // Cases 15 to 17 all wrap null, while case 0 wraps Boolean.FALSE.
            case 15:
                return Strings.wrap(null);
            case 16:
                return Strings.wrap(null);
            case 17:
                return Strings.wrap(null);
            case 12: {
                Palette palette = PaletteHolder.PALETTE;
                long background = Color.BACKGROUND;
                Object tintDefaults = HazeTint.DEFAULT;
                // The tint is the background colour with its alpha scaled to 70 percent, so an
                // alpha of 1.0 becomes 0.7. The value 16L is passed through unscaled.
                long tint = background != 16L
                        ? Color.copyWithAlpha(Color.alpha(background) * 0.7f, background)
                        : background;
                HazeTint hazeTint = new HazeTint(tint);
                Object styleDefaults = HazeStyle.DEFAULTS;
                HazeTint fallback = HazeTint.DEFAULT;
                List list = FolderUtils.listOf(hazeTint);
                // The style combines the unscaled background, a one-element tint list, 20.0f and
                // 0.15f, with HazeTint.DEFAULT as the fallback.
                return new HazeStyle(
                        background,
                        list,
                        20.0f,
                        0.15f,
                        fallback
                );
            }
            case 6: {
                DraftsRoute draftsRoute = DraftsRoute.INSTANCE;
                return new ObjectSerializer(
                        "com.raldevex.mailctrl.ui.nav.DraftsRoute",
                        draftsRoute,
                        new Annotation[0]
                );
            }
            case 0:
                return Strings.wrap(Boolean.FALSE);
            case 9: {
                FoldersRoute foldersRoute = FoldersRoute.INSTANCE;
                return new ObjectSerializer(
                        "com.raldevex.mailctrl.ui.nav.FoldersRoute",
                        foldersRoute,
                        new Annotation[0]
                );
            }
            // Keys.COMPANION is read, but the value returned is always NoOpDefaults.INSTANCE.
            case 18: {
                KeyCompanion keyCompanion = Keys.COMPANION;
                return NoOpDefaults.INSTANCE;
            }
            case 22:
                return ProvidedTypography.DEFAULT;
            case 24:
                return ProvidedElevation.DEFAULT;
            case 19:
                return null;
            case 10:
                return new EmptyState();
            // Cases 10, 11 and 27 build a new object on every call, using 50 for the buffer and 3
            // for the anchor.
            case 11:
                return new SizedBuffer(50);
            case 27:
                return ComposeAnchor.NODE_FACTORY.invoke();
            case 26: {
                LaterRoute laterRoute = LaterRoute.INSTANCE;
                return new ObjectSerializer(
                        "com.raldevex.mailctrl.ui.nav.LaterRoute",
                        laterRoute,
                        new Annotation[0]
                );
            }
            case 20:
                return Dimens.dp(48.0f);
            case 21:
                return ProvidedShapes.DEFAULT;
            case 25:
                return ProvidedIcons.DEFAULT;
            case 23:
                return ProvidedColors.DEFAULT;
            case 28:
                return null;
            // The default branch covers every index without a case, including negative values and
            // values above 28.
            case 13:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider" +
                        " not present"
                );
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner" +
                        " not present"
                );
        }
    }
}
