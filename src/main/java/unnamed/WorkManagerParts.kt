/*
 * The parts AbstractDecoder.createWorkManager assembles by hand, as WorkManager's own set-up
 * does: the task executor (also used as the greedy scheduler's time limiter), Room's database
 * builder and configuration for the WorkDatabase, the constraint trackers, processor, schedulers,
 * logger, force-stop check and the unfinished-work observer flow. Each holds the values the set-up
 * gives it and does the work the set-up calls it for; the WorkDatabase extensions reach the
 * RoomDatabase members that Room's init writes (private ones reflectively, as R8 inlined them).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import androidx.room.DatabaseConfiguration as RoomConfiguration
import androidx.room.DelegatingOpenHelper
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.RunnableScheduler
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkMigration9To10
import androidx.work.impl.background.systemjob.SystemJobScheduler as RealSystemJobScheduler
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.utils.PreferenceUtils
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

/**
 * WorkManager's task executor: a main-thread handler and executor, the serial background executor
 * and a coroutine dispatcher over it. The greedy scheduler's time limiter is another instance
 * whose slots hold the runnable scheduler, the work launcher, a lock and its timeout map.
 */
class TaskExecutor {
    @JvmField
    var handlerRef: Any? = null

    @JvmField
    var executorRef: Any? = null

    @JvmField
    var taskSource: Any? = null

    @JvmField
    var dispatcherRef: Any? = null

    /** Runs the task on the serial background executor. */
    fun execute(task: Runnable) {
        (taskSource as Executor).execute(task)
    }
}

/** Runs tasks on the main thread through the owning task executor's handler (kind 1). */
class MainThreadExecutor(@JvmField val kind: Byte) : Executor {
    lateinit var owner: TaskExecutor

    override fun execute(command: Runnable) {
        (owner.handlerRef as Handler).post(command)
    }
}

/** The state of Room's database builder for the WorkDatabase, as the set-up fills it. */
class DatabaseBuilder(@JvmField val context: Context, @JvmField val name: String?) {
    @JvmField
    var allowMainThreadQueries: Boolean = false

    @JvmField
    var factory: SupportSQLiteOpenHelper.Factory? = null

    @JvmField
    val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()

    @JvmField
    var queryExecutor: Executor? = null

    @JvmField
    var transactionExecutor: Executor? = null

    @JvmField
    val migrationsNotRequiredFrom: MutableSet<Int> = LinkedHashSet()

    @JvmField
    var migrationStartAndEndVersions: HashSet<Int>? = null

    @JvmField
    var requireMigration: Boolean = true

    @JvmField
    var allowDestructiveMigrationOnDowngrade: Boolean = false

    @JvmField
    var autoCloseTimeout: Long = -1L

    @JvmField
    val migrationContainer: RoomDatabase.MigrationContainer = RoomDatabase.MigrationContainer()

    /** Room's JournalMode as ordinal + 1: 1 automatic, 2 truncate, 3 write-ahead logging. */
    @JvmField
    var journalMode: Int = 1

    @JvmField
    val typeConverters: MutableList<Any> = ArrayList()

    @JvmField
    val autoMigrationSpecs: MutableList<AutoMigrationSpec> = ArrayList()

    fun addMigrations(migration: Migration) {
        addMigrations(arrayOf<Migration?>(migration))
    }

    /** Registers the migrations and remembers every start and end version they name. */
    fun addMigrations(migrations: Array<Migration?>) {
        val versions = migrationStartAndEndVersions ?: HashSet<Int>().also { migrationStartAndEndVersions = it }
        for (migration in migrations) {
            migration!!
            versions.add(migration.startVersion)
            versions.add(migration.endVersion)
            migrationContainer.addMigrations(migration)
        }
    }
}

/** The resolved builder settings handed to the database, convertible to Room's configuration. */
class DatabaseConfiguration {
    lateinit var context: Context
    var name: String? = null
    lateinit var factory: SupportSQLiteOpenHelper.Factory
    lateinit var migrationContainer: RoomDatabase.MigrationContainer
    var callbacks: List<RoomDatabase.Callback>? = null
    var allowMainThreadQueries: Boolean = false
    var journalMode: Int = 1
    lateinit var queryExecutor: Executor
    var transactionExecutor: Executor? = null
    var requireMigration: Boolean = true
    var allowDestructiveMigrationOnDowngrade: Boolean = false
    var migrationsNotRequiredFrom: Set<Int>? = null

    fun toRoom(): RoomConfiguration = RoomConfiguration(
        context, name, factory, migrationContainer, callbacks, allowMainThreadQueries,
        RoomDatabase.JournalMode.values()[journalMode - 1], queryExecutor, transactionExecutor!!, null,
        requireMigration, allowDestructiveMigrationOnDowngrade, migrationsNotRequiredFrom, null, null, null, null,
        emptyList<Any>(), emptyList<AutoMigrationSpec>()
    )
}

/**
 * Open-helper factories. Kind 7 is the WorkDatabase's: framework SQLite on the application
 * context, with the database kept out of backups and recoverable after data loss.
 */
class OpenHelperFactoryLambda(@JvmField val kind: Byte) : SupportSQLiteOpenHelper.Factory {
    lateinit var context: Context

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val workConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(workConfiguration)
    }
}

/** Shared stateless objects; kind 22 is the default open-helper factory (framework SQLite). */
class SharedObject(@JvmField val kind: Byte) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}

/** Prunes finished work older than WorkManager keeps it whenever the database opens. */
class CleanupCallback : RoomDatabase.Callback() {
    lateinit var clock: Clock

    override fun onOpen(db: SupportSQLiteDatabase) {
        androidx.work.impl.CleanupCallback(clock).onOpen(db)
    }
}

/**
 * WorkManager's migrations that need the application context: kind 0 reschedules work after the
 * version step, kind 1 moves the id preferences into the database (9 to 10).
 */
class ContextMigration(startVersion: Int, endVersion: Int, @JvmField val kind: Byte) : Migration(startVersion, endVersion) {
    lateinit var context: Context

    override fun migrate(db: SupportSQLiteDatabase) {
        if (kind.toInt() == 1) {
            WorkMigration9To10(context).migrate(db)
        } else {
            RescheduleMigration(context, startVersion, endVersion).migrate(db)
        }
    }
}

/**
 * A constraint tracker driven by a sticky broadcast: kind 0 battery charging, 1 battery not low,
 * 2 storage not low.
 */
class BroadcastTracker(@JvmField val appContext: Context, @JvmField val taskExecutor: TaskExecutor, @JvmField val kind: Byte)

/** The network constraint tracker: the connectivity manager and the callback that keeps the state. */
class NetworkStateTracker(@JvmField val appContext: Context, @JvmField val taskExecutor: TaskExecutor) {
    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkCallback: NetworkCallbackImpl

    /** The latest capabilities of the default network, or null while there is none. */
    @Volatile
    @JvmField
    var capabilities: NetworkCapabilities? = null
}

/** Keeps the tracker's view of the default network current. */
class NetworkCallbackImpl(private val tracker: NetworkStateTracker) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        tracker.capabilities = networkCapabilities
    }

    override fun onLost(network: Network) {
        tracker.capabilities = null
    }
}

/** The four constraint trackers. */
class Trackers {
    lateinit var context: Context
    lateinit var batteryCharging: BroadcastTracker
    lateinit var batteryNotLow: BroadcastTracker
    lateinit var network: NetworkStateTracker
    lateinit var storageNotLow: BroadcastTracker
}

/** The constraints tracker of the greedy scheduler, over the trackers. */
class ConstraintsTracker(@JvmField val trackers: Trackers)

/** Runs and tracks work: its work maps, cancelled ids and execution listeners under one lock. */
class Processor {
    lateinit var context: Context
    lateinit var config: Configuration
    lateinit var taskExecutor: TaskExecutor
    lateinit var database: WorkDatabase
    lateinit var foregroundWork: HashMap<Any?, Any?>
    lateinit var backgroundWork: HashMap<Any?, Any?>
    lateinit var cancelledIds: HashSet<Any?>
    lateinit var listeners: ArrayList<Any?>
    lateinit var lock: Any
    lateinit var workRuns: HashMap<Any?, Any?>

    fun addListener(listener: Any) {
        synchronized(lock) {
            listeners.add(listener)
        }
    }
}

/** Builds JobInfos for work, aimed at WorkManager's SystemJobService. */
class JobInfoConverter {
    lateinit var clock: Clock
    lateinit var component: ComponentName
    var markImportant: Boolean = false
}

/** The JobScheduler-backed scheduler. */
class SystemJobScheduler {
    lateinit var context: Context
    lateinit var scheduler: android.app.job.JobScheduler
    lateinit var converter: JobInfoConverter
    lateinit var database: WorkDatabase
    lateinit var config: Configuration
}

/** Starts and stops work through the processor on the task executor. */
class WorkLauncher(@JvmField val processor: Processor, @JvmField val taskExecutor: TaskExecutor)

/** Runs work with met constraints in this process, with delays and time limits. */
class GreedyScheduler {
    lateinit var constraintsJobs: HashMap<Any?, Any?>
    lateinit var lock: Any
    lateinit var startStopTokens: androidx.work.impl.StartStopTokens
    lateinit var firstRunAttempts: HashMap<Any?, Any?>
    lateinit var context: Context
    lateinit var delayedTracker: DelayedWorkTracker
    lateinit var timeLimiter: TaskExecutor
    lateinit var taskExecutor: TaskExecutor
    lateinit var constraintsTracker: ConstraintsTracker
    lateinit var config: Configuration
    lateinit var processor: Processor
    lateinit var launcher: WorkLauncher
}

/** Schedules delayed work with the runnable scheduler. */
class DelayedWorkTracker {
    lateinit var scheduler: GreedyScheduler
    lateinit var runnableScheduler: RunnableScheduler
    lateinit var clock: Clock
    lateinit var runs: HashMap<Any?, Any?>
}

/** WorkManager's preferences, kept in the WorkDatabase. */
class WorkPreferences {
    lateinit var database: WorkDatabase

    fun preferences(): PreferenceUtils = PreferenceUtils(database)
}

/** Reschedules pending work on the schedulers whenever a run ends. */
class SchedulersListener {
    lateinit var executor: SerialExecutor
    lateinit var schedulers: List<*>
    lateinit var config: Configuration
    lateinit var database: WorkDatabase
}

/** The assembled WorkManager. */
class WorkManagerImpl {
    @Volatile
    @JvmField
    var forceStopRunnableCompleted: Boolean = false
    lateinit var context: Context
    lateinit var taskExecutor: TaskExecutor
    lateinit var database: WorkDatabase
    lateinit var processor: Processor
    lateinit var trackers: Trackers
    lateinit var config: Configuration
    lateinit var schedulers: List<*>
    lateinit var preferences: WorkPreferences
}

/**
 * The start-up check after WorkManager is built: drops JobScheduler jobs the database no longer
 * knows and marks that work needs rescheduling, then records that the check ran.
 */
class ForceStopRunnable : Runnable {
    lateinit var context: Context
    lateinit var workManager: WorkManagerImpl
    lateinit var preferences: WorkPreferences
    @JvmField
    var retryCount: Int = 0

    override fun run() {
        val database = workManager.database
        if (RealSystemJobScheduler.reconcileJobs(context, database)) {
            preferences.preferences().setNeedsReschedule(true)
        }
        workManager.forceStopRunnableCompleted = true
    }
}

/** WorkManager's logger at a minimum level; the first one installed stays (under LOCK). */
class WorkLog(@JvmField val kind: Byte, level: Int) : androidx.work.Logger.LogcatLogger(level) {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmStatic
        var instance: WorkLog? = null
            set(value) {
                field = value
                if (value != null) {
                    androidx.work.Logger.setLogger(value)
                }
            }

        fun get(): androidx.work.Logger = androidx.work.Logger.get()
    }
}

/** What the set-up's scheduler list holds: the system job scheduler and the greedy scheduler. */
typealias Scheduler = Any

/** The WorkDatabase and its work-spec DAO, for queries that go through the database directly. */
class WorkSpecDaoHandle(@JvmField val db: WorkDatabase, @JvmField val dao: WorkSpecDao)

/**
 * Runs the pooled query on the database and reads its first column as a boolean. The query is not
 * given back to the pool: the flow that runs it runs it again on each change and on a retry.
 */
class QueryCallable : Callable<Boolean> {
    lateinit var dao: WorkSpecDaoHandle
    lateinit var query: RoomSQLiteQuery

    override fun call(): Boolean {
        val cursor = dao.db.query(query)
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
        }
    }
}

/**
 * A flow body (kind 7): emits the callable's result now and again each time one of the tables
 * changes, running the query on the database's query executor.
 */
class CreateFlowBlock(
    private val database: RoomDatabase,
    private val tables: Array<String>,
    private val callable: Callable<*>,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : (FlowCollector<Any?>, Continuation<Unit>) -> Any? {
    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { emitQueryResults(collector) }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun emitQueryResults(collector: FlowCollector<Any?>) {
        val signals = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                signals.trySend(Unit)
            }
        }
        signals.trySend(Unit)
        val dispatcher = database.queryExecutor.asCoroutineDispatcher()
        database.invalidationTracker.addObserver(observer)
        try {
            for (signal in signals) {
                collector.emit(withContext(dispatcher) { callable.call() })
            }
        } finally {
            database.invalidationTracker.removeObserver(observer)
        }
    }
}

/**
 * The retry rule of the unfinished-work observer (a retryWhen predicate of arity 4): wait longer
 * after each failed attempt, up to five minutes, then try again.
 */
class MapLambda(@JvmField val arity: Int, continuation: Continuation<*>?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(collector: Any?, cause: Any?, attempt: Any?, completion: Any?): Any? {
        val body: suspend () -> Boolean = {
            WorkLog.get().error("WM-UnfinishedWorkListener", "Cannot check for unfinished work", cause as Throwable)
            delay(Math.min((attempt as Long) * 30_000L, 300_000L))
            true
        }
        return (body as Function1<Continuation<Boolean>, Any?>).invoke(completion as Continuation<Boolean>)
    }
}

/** A flow derived from its upstream (kind 2: retried by the transform's rule while it fails). */
class MappedFlow(@JvmField val kind: Byte) : Flow<Any?> {
    lateinit var upstream: Flow<Any?>
    lateinit var transform: Any

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val predicate = transform as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
        upstream.retryWhen(predicate).collect(collector)
    }
}

/** A flow that runs the action on each value of its flow before passing it on (kind 1). */
class OnEachFlow(@JvmField val kind: Byte) : Flow<Any?> {
    lateinit var flow: Flow<Any?>
    lateinit var action: Any

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val step = action as suspend (Any?) -> Unit
        flow.collect { value ->
            step(value)
            collector.emit(value)
        }
    }
}

/**
 * Blocks of the unfinished-work observer. Kind 17 is the action: enable WorkManager's reschedule
 * receiver exactly while there is unfinished work. Kind 4 collects the observed flow.
 */
class CollectorBlock(private val target: Any, continuation: Continuation<*>?, @JvmField val kind: Byte) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        if (kind.toInt() == 17) {
            PackageManagerHelper.setComponentEnabled(target as Context, androidx.work.impl.background.systemalarm.RescheduleReceiver::class.java,
                receiver as Boolean)
        } else {
            (target as Flow<Any?>).collect { }
        }
    }
}

/** A flow without consecutive repeats (values compared with equals). */
class DistinctFlow : Flow<Any?> {
    lateinit var upstream: Flow<Any?>

    override suspend fun collect(collector: FlowCollector<Any?>) {
        var previous: Any? = AbstractDecoder.NULL_SYMBOL
        upstream.collect { value ->
            if (previous === AbstractDecoder.NULL_SYMBOL || previous != value) {
                previous = value
                collector.emit(value)
            }
        }
    }
}

/** Adds one migration to the container. */
fun RoomDatabase.MigrationContainer.addMigration(migration: Migration) {
    addMigrations(migration)
}

private fun roomField(name: String): java.lang.reflect.Field =
    RoomDatabase::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun roomMethod(name: String, vararg types: Class<*>): java.lang.reflect.Method =
    RoomDatabase::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** RoomDatabase's members that its init sets up, under the short names the set-up uses. */
val WorkDatabase.d: InvalidationTracker
    get() = invalidationTracker

val WorkDatabase.g: MutableMap<Any?, Any?>
    get() = roomField("autoMigrationSpecs").get(this) as MutableMap<Any?, Any?>

var WorkDatabase.c: SupportSQLiteOpenHelper
    get() = openHelper
    set(value) {
        roomField("internalOpenHelper").set(this, value)
    }

fun WorkDatabase.e(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper =
    roomMethod("createOpenHelper", RoomConfiguration::class.java).invoke(this, configuration.toRoom()) as SupportSQLiteOpenHelper

fun WorkDatabase.i(): Set<Class<out AutoMigrationSpec>> = getRequiredAutoMigrationSpecs()

fun WorkDatabase.g(specs: Map<*, *>): List<Migration> =
    getAutoMigrations(specs as Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>)

fun WorkDatabase.h(): SupportSQLiteOpenHelper = openHelper

var WorkDatabase.f: List<RoomDatabase.Callback>?
    get() = roomField("mCallbacks").get(this) as List<RoomDatabase.Callback>?
    set(value) {
        roomField("mCallbacks").set(this, value)
    }

var WorkDatabase.b: Executor
    get() = queryExecutor
    set(value) {
        roomField("internalQueryExecutor").set(this, value)
    }

var WorkDatabase.e: Boolean
    get() = roomField("allowMainThreadQueries").getBoolean(this)
    set(value) {
        roomField("allowMainThreadQueries").setBoolean(this, value)
    }

fun WorkDatabase.j(): Map<Class<*>, List<Class<*>>> =
    roomMethod("getRequiredTypeConverters").invoke(this) as Map<Class<*>, List<Class<*>>>

val WorkDatabase.k: MutableMap<Class<*>, Any>
    get() = roomField("typeConverters").get(this) as MutableMap<Class<*>, Any>

fun WorkDatabase.u(): WorkSpecDaoHandle = WorkSpecDaoHandle(this, workSpecDao())

/** The open helper of the given class inside the helper's delegation chain, or null. */
fun WorkDatabase.Companion.r(type: Class<*>, helper: SupportSQLiteOpenHelper): Any? {
    var current: SupportSQLiteOpenHelper? = helper
    while (current != null) {
        if (type.isInstance(current)) {
            return current
        }
        current = (current as? DelegatingOpenHelper)?.delegate
    }
    return null
}
