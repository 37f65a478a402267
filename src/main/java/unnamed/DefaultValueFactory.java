/*
 * Produces a default value or factory chosen by the kind byte, with one Function0 class serving
 * many uses. Some kinds return null, Unit or a shared constant, and others build a fresh object on
 * every call. Kinds 3 and 13 throw instead of returning. Any kind without its own case, including
 * values above 28, gets a new RippleConfiguration.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.raldevex.mailctrl.ui.nav.NotificationsRoute;
import com.raldevex.mailctrl.ui.nav.PgpKeysRoute;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;

import javax.mail.Session;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.AndroidPathMeasure;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DefaultValueFactory implements Function0 {

    /**
     * Fixed at construction; every invoke call switches on it.
     */
    public final byte kind;

    public DefaultValueFactory(byte arg) {
        kind = arg;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                return null;
            }
            case 1: {
                return null;
            }
            case 2: {
                StaticProvidableCompositionLocal local = CompositionLocalHolder.local;
                return SecureMailUtils.defaultLocalValue;
            }
            case 3: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 4: {
                return null;
            }
            case 5: {
                // These properties relax strict address and text decoding and turn on filename
                // decoding for the mail session.
                Properties properties = new Properties();
                properties.put("mail.mime.address.strict", "false");
                properties.put("mail.mime.decodetext.strict", "false");
                properties.put("mail.mime.decodefilename", "true");
                // Session.getInstance builds a new session on each call, so no two invocations
                // share one.
                return Session.getInstance(properties);
            }
            case 6: {
                return Boolean.FALSE;
            }
            case 7: {
                return DefaultState.INSTANCE;
            }
            case 8: {
                // A new random UUID on every call.
                return UUID.randomUUID();
            }
            case 9: {
                FactoryHolder save = new FactoryHolder();
                // The view-model factory is created with a null argument and stored before the
                // holder is returned, and the fence orders that store first.
                save.factory = new AndroidViewModelFactory(null);
                VarHandle.storeStoreFence();
                return save;
            }
            case 10: {
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                InitializerLambda initializer = new InitializerLambda((byte) 8);
                // Registers the initializer under the AppViewModel class before build, so the
                // built factory contains that entry.
                builder.addInitializer(Reflection.getOrCreateKotlinClass(AppViewModel.class), initializer);
                return builder.build();
            }
            case 11: {
                return null;
            }
            case 12: {
                float value = FloatDefaults.VALUE;
                return DefaultValues.DEFAULT;
            }
            case 13: {
                throw new IllegalStateException("No navigator");
            }
            case 14: {
                CoroutineScope scope = Flows.createScope(EmptyCoroutineContext.INSTANCE);
                // The scope is cancelled through Flows.cancel before it is returned, so callers
                // always receive a scope that is already cancelled.
                Flows.cancel(scope, null);
                return scope;
            }
            case 15: {
                NotificationsRoute type = NotificationsRoute.INSTANCE;
                Annotation[] annotations = new Annotation[0];
                // The serial name is the fully qualified name of NotificationsRoute, and no
                // annotations are attached.
                return new ObjectSerializer("com.raldevex.mailctrl.ui.nav.NotificationsRoute", type, annotations);
            }
            case 16: {
                return Strings.mutableStateOf(false);
            }
            case 17: {
                long color = Hashing.color(4284900966L);
                Shape shape = Geometry.roundedShape(3);
                ColorAndShape fluentColors = new ColorAndShape();
                fluentColors.color = color;
                fluentColors.shape = shape;
                VarHandle.storeStoreFence();
                return fluentColors;
            }
            case 18: {
                PathMeasure pathMeasure = new PathMeasure();
                AndroidPathMeasure pathMeasure2 = new AndroidPathMeasure(pathMeasure);
                VarHandle.storeStoreFence();
                return pathMeasure2;
            }
            case 19: {
                return unit;
            }
            case 20: {
                ConfigWrapper wrapper = new ConfigWrapper();
                // All four maps are set before any put call, because putValue and putInt write
                // into them.
                DataHub hub = new DataHub();
                hub.source = new HashMap();
                hub.buffer = new HashMap();
                hub.store = new HashMap();
                hub.first = new HashMap();
                // Keys 14, 12, 10, 9, 8 and 11 are put with null here and are later passed to
                // removeKey in the same order.
                hub.putValue(14, null);
                hub.putValue(12, null);
                hub.putValue(10, null);
                hub.putValue(9, null);
                hub.putValue(8, null);
                hub.putValue(11, null);
                // Keys 2, 3 and 1 receive timestamps parsed from fixed strings.
                hub.putValue(2, Strings.parseDate("2023-02-01 00:00:00 UTC"));
                hub.putValue(3, Strings.parseDate("2023-02-01 00:00:00 UTC"));
                hub.putValue(1, Strings.parseDate("1997-02-01 00:00:00 UTC"));
                hub.removeKey(14);
                hub.removeKey(12);
                hub.removeKey(10);
                hub.removeKey(9);
                hub.removeKey(8);
                hub.removeKey(11);
                // A separate set of integer keys follows. Keys 7 to 13 are removed, then keys 1, 2
                // and 3 get 2000 and keys 18, 19 and 22 get 250.
                hub.removeInt(9);
                hub.removeInt(8);
                hub.removeInt(7);
                hub.removeInt(10);
                hub.removeInt(13);
                hub.removeInt(12);
                hub.removeInt(11);
                hub.putInt(1, 2000);
                hub.putInt(2, 2000);
                hub.putInt(3, 2000);
                hub.putInt(19, 250);
                hub.putInt(22, 250);
                hub.putInt(18, 250);
                // Keys 25 to 28 go straight into the first map with null values, bypassing
                // putValue.
                ((HashMap) hub.first).put(25, null);
                ((HashMap) hub.first).put(26, null);
                ((HashMap) hub.first).put(27, null);
                ((HashMap) hub.first).put(28, null);
                // Orders all writes to the hub before the hub is published through wrapper.
                VarHandle.storeStoreFence();
                wrapper.hub = hub;
                return wrapper;
            }
            case 21: {
                PgpKeysRoute type2 = PgpKeysRoute.INSTANCE;
                Annotation[] annotations = new Annotation[0];
                return new ObjectSerializer("com.raldevex.mailctrl.ui.nav.PgpKeysRoute", type2, annotations);
            }
            case 22: {
                return unit;
            }
            case 23: {
                // Starts with CURVE25519 selected.
                return Strings.mutableStateOf(KeyAlgorithm.CURVE25519);
            }
            case 24: {
                return new IntHolder(0);
            }
            case 25: {
                return null;
            }
            case 26: {
                CoroutineDispatcher dispatcher = Dispatchers.Default;
                // Dispatchers.Default is read, but the value returned is DispatcherKind.IO.
                return DispatcherKind.IO;
            }
            case 27: {
                return null;
            }
            case 28: {
                Object emptyContents = AnimatableHolder.empty;
                Float from = 0.0f;
                TwoWayConverter converter = VectorConverters.FLOAT;
                // A float Animatable that starts at 0, wrapped in a new holder on every call.
                Animatable animatable = new Animatable(from, converter, null, "Animatable");
                return new AnimatableHolder(animatable);
            }
            default: {
                // Any other kind gets a RippleConfiguration with the unspecified color.
                long color = ColorDefaults.unspecified;
                RippleConfiguration config = new RippleConfiguration();
                config.color = color;
                VarHandle.storeStoreFence();
                return config;
            }
        }
    }
}
