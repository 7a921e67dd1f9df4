/*
 * Contract for reading the launch count, bumping it and storing the app version.
 */
package networkapp.domain.splash.repository

interface SplashRepository {
    fun getAppLaunchCount(): Int
    fun incrementAppStartCount()
    fun saveAppVersion()
}
