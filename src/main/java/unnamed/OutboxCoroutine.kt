/*
 * Runs one of two suspend lambdas chosen by kind. Kind 0 sweeps the outbox: it loads items through
 * a StoreCall and keeps those due by now under the locked label. For each kept item it awaits an
 * OutboxMark and reports it through OutboxEvents.report. Kind 1 looks up cached entries for
 * labelName under key type, and under message too if set. It groups them and gives the
 * ProduceStateScope producer the group holding the entry matching type and itemType. Between suspensions the fields
 * act as saved locals, and label says where s resumes.
 */
package unnamed

import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.local.OutboxItem
import unnamed.AppStrings as StringLookup
import unnamed.MessageInfo as CachedEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.ProduceStateScope

class OutboxCoroutine : wh3, u01 {
	/**
	 * Resume point of s. It is 0 at the start, 1 after the first load or lookup, and 2 after an
	 * outbox mark or the second lookup.
	 */
	@JvmField
	var label: Byte = 0

	@JvmField
	var receiver: Any? = null

	/**
	 * 0 for the outbox sweep built by the two-argument constructor and 1 for the lookup built by
	 * the six-argument one. d, q and s all branch on it.
	 */
	@JvmField
	val kind: Byte

	@JvmField
	var group: Any? = null

	lateinit var manager: MailSyncManager

	@JvmField
	var labelName: String? = null

	@JvmField
	var type: Any? = null

	@JvmField
	var message: Any? = null

	/**
	 * In kind 1, the stamp matched against cached entries. In kind 0, it is reused to carry now
	 * across suspensions.
	 */
	@JvmField
	var itemType: Long = 0

	constructor(
		lg1: MailSyncManager,
		s: String?,
		s1: String?,
		s2: String?,
		l: Long,
		completion: Continuation<Any?>?,
	) : super(2, completion) {
		kind = 1
		manager = lg1
		labelName = s
		type = s1
		message = s2
		itemType = l
	}

	constructor(lg1: MailSyncManager, completion: Continuation<Any?>?) : super(2, completion) {
		kind = 0
		group = lg1
	}

	override fun d(o: Any?, o1: Any?): Any? {
		val done = Unit
		return when (kind.toInt()) {
			0 -> {
				val scope = o as CoroutineScope
				(q(o1 as Continuation<Any?>, scope) as OutboxCoroutine).s(done)
			}

			else -> {
				val producer = o as ProduceStateScope<Any?>
				(q(o1 as Continuation<Any?>, producer) as OutboxCoroutine).s(done)
			}
		}
	}

	/**
	 * Copies this coroutine's arguments into a fresh one and keeps the lambda argument as
	 * receiver. Kind 1 reads receiver as its ProduceStateScope producer.
	 */
	override fun q(g: Continuation<Any?>, o: Any?): Continuation<Any?> =
		when (kind.toInt()) {
			0 -> {
				val co = OutboxCoroutine(group as MailSyncManager, g)
				co.receiver = o
				co
			}

			else -> {
				val co = OutboxCoroutine(manager, labelName, type as String?, message as String?, itemType, g)
				co.receiver = o
				co
			}
		}

	override fun s(o: Any?): Any? {
		val done: Any = Unit
		when (kind.toInt()) {
			0 -> {
				val obj = CoroutineState.COROUTINE_SUSPENDED
				val step = label.toInt()
				val owner: MailSyncManager
				var now = 0L
				var lockedLabel: String? = null
				var pending: Iterator<*>? = null
				var sentItem: OutboxItem? = null
				when (step) {
					0 -> {
						zc2.L(o)
						owner = group as MailSyncManager
					}

					1 -> {
						now = itemType
						lockedLabel = labelName
						owner = manager
					}

					2 -> {
						now = itemType
						sentItem = message as OutboxItem
						pending = type as Iterator<*>
						owner = manager
					}

					else -> {
						q.n("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// Any Throwable in the sweep, including from a resumed step, goes to zc2.l and
				// ends the sweep with done. Items not yet reached are then neither marked nor
				// reported.
				try {
					// Step 2 reports the item whose mark just finished, then continues the loop
					// with the saved iterator.
					if (step == 2) {
						zc2.L(o)
						OutboxEvents.report(owner.context, sentItem!!.id, now)
					} else {
						val loaded: Any?
						if (step == 0) {
							// now and lockedLabel are saved into fields before suspending, so step
							// 1 can restore them.
							now = System.currentTimeMillis()
							lockedLabel = StringLookup.get(R.string.later_locked)
							val store = owner.outbox()
							receiver = null
							manager = owner
							labelName = lockedLabel
							itemType = now
							label = 1
							loaded = xb1.F1(Dispatchers.IO, StoreCall(store, null, 29.toByte()), this)
							if (loaded === obj) {
								return obj
							}
						} else {
							zc2.L(o)
							loaded = o
						}
						// Keeps the items that are due and still carry the locked label.
						val due = ArrayList<Any?>()
						for (element in loaded as Iterable<*>) {
							val item = element as OutboxItem
							if (item.dueAt <= now && item.label == lockedLabel) {
								due.add(element)
							}
						}
						pending = due.iterator()
					}
					// Before each mark, the iterator and item are saved in type and message, so
					// step 2 can resume the loop.
					val iterator = pending!!
					while (iterator.hasNext()) {
						val item = iterator.next() as OutboxItem
						val store = owner.outbox()
						val id = item.id
						receiver = null
						manager = owner
						labelName = null
						type = iterator
						message = item
						itemType = now
						label = 2
						if (xb1.F1(Dispatchers.IO, OutboxMark(store, id, now, null), this) === obj) {
							return obj
						}
						OutboxEvents.report(owner.context, item.id, now)
					}
					return done
				} catch (exc: Throwable) {
					zc2.l(exc)
					return done
				}
			}

			else -> {
				val owner = manager
				val producer = receiver as ProduceStateScope<Any?>
				val obj = CoroutineState.COROUTINE_SUSPENDED
				val step = label.toInt()
				val primary: List<*>
				val secondary: List<*>?
				when (step) {
					0, 1 -> {
						val first: Any?
						if (step == 0) {
							zc2.L(o)
							val cache = owner.cache()
							val folder = labelName
							val accountKey = type as String?
							receiver = producer
							label = 1
							first = xb1.F1(Dispatchers.IO, CacheLookup(false, cache, 600, folder, accountKey, null), this)
							if (first === obj) {
								return obj
							}
						} else {
							zc2.L(o)
							first = o
						}
						primary = first as List<*>
						// When message is null, the 300 lookup is skipped and secondary stays
						// null, so step 2 is never reached.
						val otherKey = message as String?
						if (otherKey == null) {
							secondary = null
						} else {
							val folder = labelName
							val cache = owner.cache()
							receiver = producer
							group = primary
							label = 2
							val second = xb1.F1(Dispatchers.IO, CacheLookup(false, cache, 300, folder, otherKey, null), this)
							if (second === obj) {
								return obj
							}
							secondary = second as List<*>
						}
					}

					2 -> {
						primary = group as List<*>
						zc2.L(o)
						secondary = o as List<*>
					}

					else -> {
						q.n("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// The primary list and secondary list (or emptyList()) are joined, sorted by EntryOrder
				// and grouped by EntryGrouping with three EntryKey selectors.
				val empty = emptyList<Any?>()
				val groups = vo3.a(
					kx.g1(kx.b1(primary, secondary ?: empty), EntryOrder(8.toByte())),
					EntryGrouping(29.toByte()),
					EntryKey(0.toByte()),
					EntryKey(1.toByte()),
					EntryKey(2.toByte()),
				)
				val accountKey = type as String?
				val stamp = itemType
				// Picks the first group that contains the entry with this key and time.
				var match: Any? = null
				search@ for (element in groups) {
					val entries = element as List<*>?
					if (entries != null && entries.isEmpty()) {
						continue
					}
					for (entry in entries!!) {
						val cached = entry as CachedEntry
						if (cached.key == accountKey && cached.stamp == stamp) {
							match = element
							break@search
						}
					}
				}
				// With no matching group, the producer gets emptyList(), the same fallback used for a
				// missing secondary list.
				val found = match as List<*>?
				producer.setValue(found ?: empty)
				return done
			}
		}
	}
}
