/*
 * Stores in-app update settings; clearInAppUpdateSettings resets them.
 */
package common.data.update.inapp.repository

import common.data.update.inapp.entity.AppUpdateSettings

interface AppUpdateSettingsRepository {
    var inAppUpdateSettings: AppUpdateSettings
    fun clearInAppUpdateSettings()
}
