package common.data.update.inapp.repository

import common.data.update.inapp.entity.AppUpdateSettings
import common.domain.system.repository.AppUpdateRepository

/**
 * Remembers when the user last declined an in-app update.
 */
class AppUpdateRepositoryImpl(
    private val settingsRepository: AppUpdateSettingsRepository,
) : AppUpdateRepository {
    override fun getLastDisplayInMs(): Long? = settingsRepository.inAppUpdateSettings.lastInAppUpdateDisplayDate

    override fun onUpToDate() = settingsRepository.clearInAppUpdateSettings()

    override fun onUpdateCanceled(timeInMs: Long) {
        settingsRepository.inAppUpdateSettings = AppUpdateSettings(timeInMs)
    }
}
