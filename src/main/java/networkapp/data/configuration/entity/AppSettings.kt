/*
 * Holds app-wide version, sort and notification flags as one immutable snapshot and writes them
 * back to SharedPreferences under fixed string keys. A changed value can be made with the data
 * class copy() and then persisted by update, which writes every field in one edit.
 */
package networkapp.data.configuration.entity

import android.content.SharedPreferences

private const val CONNECTED_VERSION_KEY = "lastAppVersion"
private const val CHANGELOG_DISPLAYED_VERSION_KEY = "lastChangelogVersion"
private const val SORT_TYPE_KEY = "deviceSortType"
private const val NEW_DEVICE_DISPLAYED_KEY = "newDeviceSubscriptionsDisplay"
private const val UPDATE_DISPLAYED_KEY = "updateSubscriptionsDisplay"
private const val PASSWORD_RESET_DISPLAYED_KEY = "passwordResetSubscriptionsDisplay"
private const val APP_LAUNCH_COUNT_KEY = "appLaunchCount"
private const val APP_VERSION_KEY = "appVersion"

data class AppSettings(
    val lastConnectedVersion: String?,
    val lastChangelogVersion: String?,
    val updateNotificationDisplayed: Boolean,
    val deviceSortType: String?,
    val newDeviceNotificationDisplayed: Boolean,
    val passwordResetNotificationDisplayed: Boolean,
    val appLaunchCount: Int = 0,
    val appVersion: String? = null
) {
    /**
     * Overwrites all eight keys through a single editor; a null String field removes its key
     * instead of storing null, so a later read finds the key absent.
     */
    fun update(preferences: SharedPreferences) {
        with(preferences.edit()) {
            putString(CONNECTED_VERSION_KEY, lastConnectedVersion)
            putString(CHANGELOG_DISPLAYED_VERSION_KEY, lastChangelogVersion)
            putString(SORT_TYPE_KEY, deviceSortType)
            putBoolean(UPDATE_DISPLAYED_KEY, updateNotificationDisplayed)
            putBoolean(NEW_DEVICE_DISPLAYED_KEY, newDeviceNotificationDisplayed)
            putBoolean(PASSWORD_RESET_DISPLAYED_KEY, passwordResetNotificationDisplayed)
            putInt(APP_LAUNCH_COUNT_KEY, appLaunchCount)
            putString(APP_VERSION_KEY, appVersion)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without reporting a failure.
            apply()
        }
    }
}
