/*
 * The app's settings DataStore (Jetpack DataStore preferences, file "settings"), one per process,
 * under the short name the callers use.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

object ai {
    @JvmStatic
    fun a(context: Context): DataStore<Preferences> = context.applicationContext.settingsDataStore
}
