/*
 * Builds a MapEntryLite once, at class load, whose metadata declares string keys, message values
 * and the ProtoMessage default instance as the default value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class RegistryHolder {

    public static final MapEntryLite defaultRegistry;

    static {
        StringFieldType stringKind = FieldType.STRING;
        MessageFieldType messageKind = FieldType.MESSAGE;
        ProtoMessage registryLite = ProtoMessage.getDefaultInstance();
        MapEntryLite extensionRegistry = new MapEntryLite();
        MailSyncSettings entryMetadata = new MailSyncSettings((byte) 9);
        entryMetadata.keyType = stringKind;
        entryMetadata.valueType = messageKind;
        entryMetadata.defaultValue = registryLite;
        // Each fence orders the stores before it ahead of the next publication: first into the
        // registry, then into the static field.
        VarHandle.storeStoreFence();
        extensionRegistry.metadata = entryMetadata;
        VarHandle.storeStoreFence();
        defaultRegistry = extensionRegistry;
    }
}
