/*
 * How a mail connection is secured: TLS from the first byte (SSL), an upgrade with STARTTLS, or
 * none. Serialized by constant name; the serializer is made once, on first use, through
 * serializerLazy$delegate, which Companion.serializer() reads.
 */
package unnamed;

import com.raldevex.mailctrl.mail.Security$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.EnumsKt;

public enum Security {
    SSL,
    STARTTLS,
    NONE;

    public static final Security$Companion Companion = new Security$Companion();

    /** The constants in declaration order. */
    public static final EntryList<Security> entries = new EntryList<>(values());

    public static final Lazy serializerLazy$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("com.raldevex.mailctrl.mail.Security", values()));
}
