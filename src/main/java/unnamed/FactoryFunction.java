/*
 * Implements many zero-argument factories in one Factory, choosing the result of create by the
 * kind byte. Results include serializer wrappers for account and backup types, initial observable
 * state, random ids and numbers, a frame clock tied to the main looper, and fixed default values.
 * Kinds 7 to 11 never return: each names a composition local to CompositionLocals.error and then
 * throws. Kinds 20 and 21 leave the switch and return Unit, and any kind above 28 returns TRUE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.Identity;
import com.raldevex.mailctrl.data.settings.BackupAccount;
import com.raldevex.mailctrl.data.settings.BackupFile;
import com.raldevex.mailctrl.data.settings.BackupIdentity;

import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.CreationExtras.Key;

import java.util.UUID;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.internal.StringSerializer;

public final class FactoryFunction implements Factory {
    public final byte kind;
    public FactoryFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Account.Companion companion = Account.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                // Kind 0 wraps Serializer.INSTANCE and kind 1 wraps the Identity serializer, each
                // in a new SerializerImpl.
                return new SerializerImpl(serializer);
            }
            case 1: {
                Account.Companion companion = Account.Companion;
                Identity.$serializer serializer1 = Identity.$serializer.INSTANCE;
                return new SerializerImpl(serializer1);
            }
            case 2: {
                return Strings.stateOf("");
            }
            case 3: {
                return Strings.stateOf(Boolean.FALSE);
            }
            case 4: {
                SecureRandomProvider provider = SecureRandomHolder.provider;
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives a value from
                // 65536 up to Integer.MAX_VALUE with no overflow.
                return Integer.valueOf(
                        SecureRandomHolder.provider.get().nextInt(2147418112) + 65536);
            }
            case 5: {
                // Kind 5 returns the UUID as a string, while kinds 12 and 13 return the UUID
                // object.
                return UUID.randomUUID().toString();
            }
            case 7: {
                CompositionLocals.error("LocalConfiguration");
                throw null;
            }
            case 8: {
                CompositionLocals.error("LocalContext");
                throw null;
            }
            case 9: {
                CompositionLocals.error("LocalImageVectorCache");
                throw null;
            }
            case 10: {
                CompositionLocals.error("LocalResourceIdCache");
                throw null;
            }
            case 11: {
                CompositionLocals.error("LocalView");
                throw null;
            }
            case 12: {
                return UUID.randomUUID();
            }
            case 13: {
                return UUID.randomUUID();
            }
            case 14: {
                return "DEFAULT_TEST_TAG";
            }
            case 15: {
                Object unused = Choreo.INSTANCE;
                Choreographer instance;
                // On the main thread the Choreographer is read directly. From any other thread,
                // runBlocking blocks the caller until the Suspension produces one.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    instance = Choreographer.getInstance();
                } else {
                    CoroutineDispatcher dispatcher = Dispatchers.Default;
                    instance = (Choreographer) Coroutines.runBlocking(
                            Contexts.INSTANCE,
                            new Suspension(2, null, (byte) 0));
                }

                // An asynchronous main-looper handler, whose messages are not held back by
                // synchronization barriers, is paired with the Choreographer.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                Choreo choreo = new Choreo(instance, handler);
                // The result combines the Choreo with its clock through FieldElement.combine.
                return FieldElement.combine(choreo, choreo.clock);
            }
            case 16: {
                return unit;
            }
            case 17: {
                return unit;
            }
            case 18: {
                return unit;
            }
            case 6: {
                Key key = LocalKeys.INSTANCE;
                return Empty.INSTANCE;
            }
            case 20: {
                break;
            }
            case 19: {
                return Boolean.FALSE;
            }
            case 21: {
                Checks.check(null);
                break;
            }
            case 22: {
                Checks.check(null);
                return unit;
            }
            case 23: {
                Checks.check(null);
                return unit;
            }
            case 24: {
                // The seed is Hashing.hash of a fixed int rather than anything read at call time.
                long seed = Hashing.hash(1308617531);
                return ColorValues.boxed(seed);
            }
            case 25: {
                BackupAccount.Companion companion = BackupAccount.Companion;
                // Kind 25 wraps the BackupIdentity serializer and kind 26 the BackupAccount
                // serializer.
                BackupIdentity.$serializer serializer1 = BackupIdentity.$serializer.INSTANCE;
                return new SerializerImpl(serializer1);
            }
            case 26: {
                BackupFile.Companion companion = BackupFile.Companion;
                BackupAccount.$serializer serializer1 = BackupAccount.$serializer.INSTANCE;
                return new SerializerImpl(serializer1);
            }
            case 27: {
                return null;
            }
            case 28: {
                // Every argument is zero except the last two, -1 and 65535.
                return Colors.create(
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        -1,
                        65535);
            }
            default: {
                return Boolean.TRUE;
            }
        }
        // Only kinds 20 and 21 reach this line, after breaking out of the switch.
        return unit;
    }
}
