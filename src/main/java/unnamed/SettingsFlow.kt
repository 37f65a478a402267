/*
 * The settings as a flow: every snapshot of the settings DataStore (source) becomes an
 * AccountSettings through the repository's reader, and a DataStore that cannot be read yields the
 * defaults. MailCtrlApp makes two on the same source: kind 0 feeds the repository's settings
 * state, kind 1 is the repository's cold path (updates) that reads the stored values afresh.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class SettingsFlow(@JvmField val kind: Byte) : AbstractFlow<AccountSettings>() {
    @JvmField
    var source: Flow<Preferences> = emptyFlow()

    @JvmField
    var repository: SettingsRepository? = null

    override suspend fun collectSafely(collector: FlowCollector<AccountSettings>) {
        source
            .catch { error -> if (error is IOException) emit(androidx.datastore.preferences.core.emptyPreferences()) else throw error }
            .map { SettingsRepository.read(it) }
            .distinctUntilChanged()
            .collect(collector)
    }
}
