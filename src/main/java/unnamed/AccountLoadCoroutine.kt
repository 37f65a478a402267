/*
 * Runs one of three suspend bodies per instance, fixed by the constructor, which fills only that
 * body's fields and sets kind for invoke to branch on. The drag body records a start position and
 * hands two callbacks to the session. The credential body stores one new record and then clears
 * the password. The span body looks up a span in ctx's context and writes it to the editor only if
 * the editor still matches.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One of three suspend blocks, chosen by the constructor used: running a drag session,
 * storing a newly sealed credential, or applying a span found in the text to the editor.
 */
class AccountLoadCoroutine : suspend (Any?) -> Any? {

    /**
     * Set once by the constructor: 0 is the drag body, 1 the credential body, and 2 the span body.
     */
    private val kind: Int
    /**
     * Shared by all three bodies: a position argument for the drag, a record field for the
     * credential, and the packed span tested for collapse in the span body.
     */
    private var uid: Long = 0L

    /**
     * Each lateinit group below is set only by its own constructor, so the other bodies' fields
     * stay unset and reading them would throw.
     */
    private lateinit var session: DragSession
    private lateinit var node: DragNode
    private lateinit var handle: LayoutHandle
    private lateinit var listener: DragListener

    private lateinit var alias: String
    private lateinit var address: String
    private lateinit var password: CharArray
    private lateinit var type: CredentialType
    private lateinit var repository: CredentialRepository

    private lateinit var ctx: SelectionFinder
    private lateinit var cacheDao: String
    private var imapHost: TextSpan? = null
    private lateinit var imapUsername: EditorState
    private lateinit var store: OffsetMap

    constructor(ctx: SelectionFinder,
                cacheDao: String,
                uid: Long,
                imapHost: TextSpan?,
                imapUsername: EditorState,
                store: OffsetMap
    ) {
        kind = 2
        this.ctx = ctx
        this.cacheDao = cacheDao
        this.uid = uid
        this.imapHost = imapHost
        this.imapUsername = imapUsername
        this.store = store
    }

    constructor(session: DragSession, node: DragNode, handle: LayoutHandle, uid: Long, listener: DragListener) {
        kind = 0
        this.session = session
        this.node = node
        this.handle = handle
        this.uid = uid
        this.listener = listener
    }

    constructor(alias: String,
                address: String,
                password: CharArray,
                type: CredentialType,
                uid: Long,
                repository: CredentialRepository
    ) {
        kind = 1
        this.alias = alias
        this.address = address
        this.password = password
        this.type = type
        this.uid = uid
        this.repository = repository
    }

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a PointerScope; any other value fails the cast.
                val scope = p1 as PointerScope
                session.startPosition = node.positionIn(handle, uid)
                // the byte selects the variant of the shared callback class
                val onStart = TaggedCallback(8.toByte())
                onStart.third = node
                onStart.first = listener
                onStart.second = scope
                val onEnd = TaggedHandler(6.toByte())
                onEnd.first = node
                onEnd.second = session
                onEnd.third = handle
                session.run(onStart, onEnd)
                return Unit
            }
            1 -> {
                try {
                    val record = CredentialCrypto.createRecord(alias, address, password, type, uid)
                    val dao = repository.dao
                    val records = listOf(record)
                    // The one-element list goes to the task on the IO dispatcher; its result must
                    // be a List or the cast below fails.
                    val stored = withContext(Dispatchers.IO, DatabaseTask(dao, records, null, 4.toByte()))
                    return kx.Q0(stored as List<*>) as StoredCredential?
                } finally {
                    // wipe the password whether storing succeeded or not
                    password.fill('\u0000')
                }
            }
            else -> {
                // The lookup runs only for non-empty text and a non-collapsed span; otherwise
                // found is null and nothing changes.
                val found = if (cacheDao.length != 0 && !TextSpan.isCollapsed(uid)) {
                    withContext(ctx.context, FinderTask(ctx, SelectionLookup(uid, null, ctx, cacheDao), null, 5.toByte()))
                } else {
                    null
                }
                val span = found as TextSpan?
                if (span != null) {
                    // Example: packed (3 shl 32) or 7 gives start 3 and end 7, and each is mapped
                    // through store before the range is rebuilt.
                    val packed = span.packed
                    // start is packed in the high 32 bits, end in the low 32 bits
                    val mapped = UiText.rangeOf(
                        store.toTransformed((packed shr 32).toInt()),
                        store.toTransformed((packed and 0xffffffffL).toInt())
                    )
                    // The write is skipped when the mapped range equals the one already held, or
                    // when the text or the offset map changed while the lookup was suspended, so a
                    // stale result does not overwrite newer editor state.
                    if (!TextSpan.equalsPacked(mapped, imapHost) &&
                        imapUsername.layout().value.text == cacheDao &&
                        store === imapUsername.offsetMap
                    ) {
                        imapUsername.onValueChange(EditorState.withSelection(imapUsername.layout().value, mapped))
                        imapUsername.selection = TextSpan.box(mapped)
                    }
                }
                return Unit
            }
        }
    }
}
