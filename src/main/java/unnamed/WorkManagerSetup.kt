/*
 * Sets up WorkManager for the app when the process starts (run by androidx.startup's
 * InitializationProvider from the manifest, before Application.onCreate): the real WorkManager,
 * with the app's worker factory, which creates each worker from its class name through
 * SecureMailUtils.createWorker2.
 */
package unnamed

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class WorkManagerSetup : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        val configuration = Configuration.Builder().setWorkerFactory(AppWorkerFactory()).build()
        WorkManager.initialize(context, configuration)
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

/** The app's worker factory: a new worker of the named class for every run. */
class AppWorkerFactory : WorkerFactory() {
    private val workers = SecureMailUtils(0)

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker = workers.createWorker2(appContext, workerClassName, workerParameters)
}
