/*
 * Builds Message2 values by editing a mutable copy of an immutable default instance and freezing
 * it on build. buildPartial makes the current instance immutable in place, so ensureMutable must
 * run before further edits to copy it into a fresh mutable instance. clone gives a new builder
 * that shares that frozen instance.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final Message2 defaultInstance;
    public Message2 instance;
    
    public MessageBuilder(final Message2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default instance must already be immutable, because every builder copies from it.
        if (defaultInstance.isMutable()) {
            Preconditions.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    /**
     * Removes elements from index n to the end, last first, then throws. The reported index is
     * relative to n: for size 5 and n 2, the message names index 3.
     */
    public static void throwNullElement(final List2 list, final int n) {
        int size = list.size - n;
        for (int i = list.size - 1; i >= n; --i) {
            list.remove(i);
        }
        throw new NullPointerException("Element at index " + size + " is null.");
    }

    public final Message2 build() {
        final Message2 message2 = this.buildPartial();
        message2.getClass();
        // build rejects messages that are not fully initialized; buildPartial skips that check.
        if (Message2.isInitialized(message2, true)) {
            return message2;
        }
        throw new UninitializedMessageException();
    }

    public final Message2 buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        final Message2 instance = this.instance;
        instance.getClass();
        Schema.INSTANCE.getClass();
        // The schema freezes nested fields first, then the message itself is marked immutable.
        Schema.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.makeImmutable();
        return this.instance;
    }
    
    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            final Message2 mutableInstance = this.defaultInstance.newMutableInstance();
            final Message2 instance = this.instance;
            Schema.INSTANCE.getClass();
            // The frozen instance is merged into a new mutable one, leaving any message returned
            // by buildPartial unchanged.
            Schema.INSTANCE.schemaFor(mutableInstance.getClass()).mergeFrom(mutableInstance, instance);
            this.instance = mutableInstance;
        }
    }
    
    @Override
    public final Object clone() {
        // dynamicMethod(5) on the default instance supplies a fresh builder of the same concrete
        // type.
        final MessageBuilder messageBuilder = (MessageBuilder)this.defaultInstance.dynamicMethod(5);
        messageBuilder.instance = this.buildPartial();
        return messageBuilder;
    }
}
