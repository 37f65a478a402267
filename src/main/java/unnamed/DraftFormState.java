/*
 * Binary callback that renders the draft form from the field values it holds. invoke copies every
 * field to a local, casts the first argument to Event and requires the second to be a non-null
 * Integer. It then passes everything to DraftFormUi.render and returns UnitResult.INSTANCE.
 */
package unnamed;

public final class DraftFormState implements BinaryFunction {

    public String subject;

    public String recipient;
    public String sender;
    public String signature;

    public float fontScale;

    public boolean isDraft;

    public boolean isSending;

    public boolean isLoading;
    public boolean isEncrypted;

    public Factory sendTime;

    public Factory scheduleTime;

    public Factory attachmentSize;

    public UnaryFunction attachments;

    public Priority priority;

    public int flags;

    public short colorIndex;
    @Override
    public final Object invoke(Object event, Object changed) {
        String subject = this.subject;
        String recipient = this.recipient;
        boolean isDraft = this.isDraft;
        String signature = this.signature;
        float fontScale = this.fontScale;
        boolean isLoading = this.isLoading;
        boolean isSending = this.isSending;
        UnaryFunction attachments = this.attachments;
        Factory  sendTime = this.sendTime;
        Factory  scheduleTime = this.scheduleTime;
        boolean isEncrypted = this.isEncrypted;
        String sender = this.sender;
        Factory  attachmentSize = this.attachmentSize;
        Priority priority = this.priority;
        int flags = this.flags;
        short colorIndex = this.colorIndex;
        // The cast throws ClassCastException for a non-Event, and the following getClass call
        // throws on a null changed, both before render is reached.
        Event draftEvent = (Event) event;
        ((Integer) changed).getClass();
        // Bit 0 is always set in flags before Bits.adjust transforms the value; for example, flags
        // 4 passes 5 to adjust.
        DraftFormUi.render(
                subject, recipient, isDraft, signature, fontScale,
                isLoading, isSending, attachments, sendTime, scheduleTime,
                isEncrypted, sender, attachmentSize, priority, draftEvent,
                Bits.adjust(flags | 1),
                colorIndex
                );

        return UnitResult.INSTANCE;
    }
}
