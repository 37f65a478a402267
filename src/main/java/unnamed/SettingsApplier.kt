/*
 * Puts the settings into effect outside the app's own screens after the device boots
 * (SuspendTaskContinuation case 1, from BootReceiver): the periodic new-mail check at the chosen
 * interval (or none) and the IMAP IDLE service.
 */
package unnamed

import android.content.Context

class SettingsApplier {
    companion object {
        @JvmField
        val INSTANCE = SettingsApplier()

        @JvmStatic
        fun applyTo(context: Context, settings: AccountSettings) {
            scheduleMailCheck(context, settings)
            updateIdleService(context, settings)
        }
    }
}
