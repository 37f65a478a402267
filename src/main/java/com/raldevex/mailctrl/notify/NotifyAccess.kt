/*
 * The app container's members under the names the notification workers read them by: settings
 * is the settings repository.
 */
package com.raldevex.mailctrl.notify

import unnamed.MailSyncManager
import unnamed.SettingsRepository

internal val MailSyncManager.settings: SettingsRepository
    get() = settingsRepo
