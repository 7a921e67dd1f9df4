package common.data.update.inapp.repository

import common.data.update.inapp.entity.AppUpdateSettings
import common.domain.system.repository.AppUpdateRepository
import networkapp.data.configuration.repository.AppConfigurationRepository

/**
 * Remembers when the user last declined an in-app update.
 */
class AppUpdateRepositoryImpl(
    val settingsRepository: AppConfigurationRepository,
) : AppUpdateRepository {
    override fun getLastDisplayInMs(): Long? = settingsRepository.getInAppUpdateSettings().lastInAppUpdateDisplayDate

    override fun onUpToDate() = settingsRepository.clearInAppUpdateSettings()

    override fun onUpdateCanceled(timeInMs: Long) {
        settingsRepository.setInAppUpdateSettings(AppUpdateSettings(timeInMs))
    }
}
