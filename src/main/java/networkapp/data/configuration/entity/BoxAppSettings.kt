/*
 * Holds per-box warning and notice state and saves it to SharedPreferences through one editor in
 * update.
 */
package networkapp.data.configuration.entity

import android.content.SharedPreferences

private const val WIFI_WARNING_DISMISSED_TIMESTAMP_KEY = "boxWifiWarningDismissed--temp"
private const val REPEATERS_POSSIBLE_ISSUE_DISPLAYED_KEY = "boxRepeaterTooCloseDisplayed"
private const val REPEATERS_INSTALL_REMINDER_DISPLAYED_KEY = "boxRepeaterInstallationWarningDismissed"
private const val SERVER_STORAGE_INFO_DISPLAYED_KEY = "boxServerStorageInfoDismissed"
private const val BOX_UPDATE_SHARED_PREF_KEY = "boxUpdateNotificationDisplayed"

data class BoxAppSettings(
    val wifiWarningDismissedTimestamp: Long?,
    val repeaterInstallationWarningDisplayed: Boolean,
    val serverStorageInfoDisplayed: Boolean,
    val repeaterTooCloseDisplayDate: Long,
    val updateNotificationDisplayed: Boolean
) {
    fun update(preferences: SharedPreferences) {
        with(preferences.edit()) {
            // Written only when non-null, so a null timestamp leaves any earlier stored value in
            // place rather than clearing it.
            wifiWarningDismissedTimestamp?.let { putLong(WIFI_WARNING_DISMISSED_TIMESTAMP_KEY, it) }
            // The key's name suggests a flag, but the value stored is a Long date, so reads of
            // this key must use getLong.
            putLong(REPEATERS_POSSIBLE_ISSUE_DISPLAYED_KEY, repeaterTooCloseDisplayDate)
            putBoolean(REPEATERS_INSTALL_REMINDER_DISPLAYED_KEY, repeaterInstallationWarningDisplayed)
            putBoolean(SERVER_STORAGE_INFO_DISPLAYED_KEY, serverStorageInfoDisplayed)
            putBoolean(BOX_UPDATE_SHARED_PREF_KEY, updateNotificationDisplayed)
            apply()
        }
    }
}
