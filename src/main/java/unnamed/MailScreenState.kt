/*
 * What the message screen shows: the message, its loaded body, its attachments, the PGP/S/MIME
 * view of it, an error text, whether it is loading and whether remote content is shown.
 */
package unnamed

data class MailScreenState(
    @JvmField val message: MessageInfo?,
    @JvmField val body: Any?,
    @JvmField val attachments: Any?,
    @JvmField val crypto: Any?,
    @JvmField val error: String?,
    @JvmField val loading: Boolean,
    @JvmField val remoteContent: Boolean,
) {
    companion object {
        /** A copy in which each field whose bit is set in keep keeps the state's value. */
        @JvmStatic
        fun copy(
            state: MailScreenState,
            message: MessageInfo?,
            body: Any?,
            attachments: Any?,
            crypto: Any?,
            error: String?,
            loading: Boolean,
            remoteContent: Boolean,
            keep: Int,
        ): MailScreenState = MailScreenState(
            if (keep and 1 != 0) state.message else message,
            if (keep and 2 != 0) state.body else body,
            if (keep and 4 != 0) state.attachments else attachments,
            if (keep and 8 != 0) state.crypto else crypto,
            if (keep and 16 != 0) state.error else error,
            if (keep and 32 != 0) state.loading else loading,
            if (keep and 64 != 0) state.remoteContent else remoteContent,
        )
    }
}
