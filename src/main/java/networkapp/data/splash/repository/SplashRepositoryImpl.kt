/*
 * Keeps launch bookkeeping in the stored app settings: the launch counter and the saved app
 * version. Each write reads the current settings, copies them with one field changed and writes
 * the copy back through the preferences, so all other settings keep their values.
 */
package networkapp.data.splash.repository

import common.data.system.repository.DependenciesRepositoryImpl
import common.domain.system.repository.DependenciesRepository
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.domain.splash.repository.SplashRepository

class SplashRepositoryImpl(
    private val appConfigRepository: AppConfigurationRepository,
    dependenciesRepository: DependenciesRepositoryImpl,
) : SplashRepository {

    override fun getAppLaunchCount(): Int = appConfigRepository.getAppSettings().appLaunchCount

    /**
     * Holds the constructor argument under the domain interface type, so only interface methods
     * are used here.
     */
    private val dependenciesRepository: DependenciesRepository = dependenciesRepository

    override fun incrementAppStartCount() {
        val appSettings = appConfigRepository.getAppSettings()
        // For example, a stored count of 0 is written back as 1 after one call.
        val appLaunchCount = appSettings.appLaunchCount + 1
        appSettings.copy(appLaunchCount = appLaunchCount).update(appConfigRepository.appPreferences)
    }

    override fun saveAppVersion() {
        val appSettings = appConfigRepository.getAppSettings()
        val appVersion = dependenciesRepository.getAppVersion()
        appSettings.copy(appVersion = appVersion).update(appConfigRepository.appPreferences)
    }
}
