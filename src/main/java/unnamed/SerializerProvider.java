/*
 * Acts as a family of zero-argument factories: the variant byte fixed at construction picks what
 * create returns. The choices range over serializers for route objects and an enum, initial state
 * holders, design-token sets and plain defaults. Many branches build a new object per call, while
 * others hand back a shared instance, Unit or null, so callers must handle null for variants 1,
 * 12, 20 and 21. Any variant outside 0 to 28, negative bytes included, yields the YouRoute
 * serializer.
 */
package unnamed;

import com.raldevex.mailctrl.data.cache.SealedHeader;
import com.raldevex.mailctrl.mail.Address;
import com.raldevex.mailctrl.mail.ServerConfig;
import com.raldevex.mailctrl.ui.nav.SearchRoute;
import com.raldevex.mailctrl.ui.nav.SettingsRoute;
import com.raldevex.mailctrl.ui.nav.SmimeCertsRoute;
import com.raldevex.mailctrl.ui.nav.YouRoute;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import kotlin.Unit;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Factory {
    public final byte variant;

    public SerializerProvider(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A new LinkedHashMap per call, so separate stores never share entries and iterate
                // in insertion order.
                return new MapStore(new LinkedHashMap());
            case 1:
                return null;
            case 2:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 3:
                SealedHeader.Companion companion = SealedHeader.Companion;
                return new ArrayListSerializer(Address.$serializer.INSTANCE);
            case 4:
                SealedHeader.Companion companion2 = SealedHeader.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                // Each ObjectTypeSerializer pairs a fully qualified name with its singleton
                // instance and an empty annotation array.
                return new ObjectSerializer("com.raldevex.mailctrl.ui.nav.SearchRoute", SearchRoute.INSTANCE, new Annotation[0]);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Strings.stateOf("");
            case 8:
                return Strings.stateOf(null);
            case 9:
                return Strings.stateOf(SearchScope.INBOX);
            case 10:
                // Security.values() supplies every enum constant in declaration order.
                return new EnumSerializer("com.raldevex.mailctrl.mail.Security", Security.values());
            case 11:
                return SnapshotLongStateKt.mutableLongStateOf(1L);
            case 12:
                return null;
            case 13:
                return new StateStore();
            case 14:
                ServerConfig.Companion companion3 = ServerConfig.Companion;
                return Security.Companion.serializer();
            case 15:
                return new ObjectSerializer("com.raldevex.mailctrl.ui.nav.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
            case 16:
                // Unlike the other branches, this one has a side effect: every create call posts
                // ChangeType.CHANGE through EventBus before returning Unit.
                MutableState channelHolder = EventBus.channel;
                EventBus.post(ChangeType.CHANGE);
                return Unit.INSTANCE;
            case 17:
                return new Shapes(ShapeScaleTokens.level1, ShapeScaleTokens.level2, ShapeScaleTokens.level3, ShapeScaleTokens.level4, ShapeScaleTokens.level5);
            case 18:
                return new ObjectSerializer("com.raldevex.mailctrl.ui.nav.SmimeCertsRoute", SmimeCertsRoute.INSTANCE, new Annotation[0]);
            case 19:
                return Dimension.of(0.0f);
            case 20:
            case 21:
                return null;
            case 22:
                return DefaultConfigHolder.DEFAULT_CONFIG;
            case 23:
                // Variants 23 and 24 produce the same PackedValue.of(0L).
                return PackedValue.of(0L);
            case 24:
                return PackedValue.of(0L);
            case 25:
                return EmptyValue.INSTANCE;
            case 26:
                // The result comes from TimeUtils.now() on each call, so repeated calls can
                // differ.
                int zoneOffset = TimeUtils.zoneOffset;
                return TimeUtils.now();
            case 27:
                // Material 3 1.3's Typography takes the fifteen styles once (the same fifteen filled
                // both halves of a later version's set)
                return new Typography(TypeTokens.displayLarge, TypeTokens.displayMedium, TypeTokens.displaySmall, TypeTokens.headlineLarge, TypeTokens.headlineMedium, TypeTokens.headlineSmall, TypeTokens.titleLarge, TypeTokens.titleMedium, TypeTokens.titleSmall, TypeTokens.bodyLarge, TypeTokens.bodyMedium, TypeTokens.bodySmall, TypeTokens.labelLarge, TypeTokens.labelMedium, TypeTokens.labelSmall);
            case 28:
                return Unit.INSTANCE;
            default:
                return new ObjectSerializer("com.raldevex.mailctrl.ui.nav.YouRoute", YouRoute.INSTANCE, new Annotation[0]);
        }
    }
}
