/*
 * Holds the state of a pending password reset on the box and saves it to SharedPreferences in one
 * chained edit.
 */
package networkapp.data.configuration.entity

import android.content.SharedPreferences

private const val PASSWORD_RESET_DEVICE_ID_KEY = "passwordResetDeviceId"
private const val PASSWORD_RESET_LAN_INTERFACE_KEY = "passwordResetLanInterface"
private const val PASSWORD_RESET_DATE_KEY = "passwordResetDate"
private const val PASSWORD_CHANGED_KEY = "passwordChanged"

data class BoxTemporaryRecords(
    val passwordResetDeviceId: String?,
    val passwordResetLanInterface: String?,
    val passwordResetDate: Long?,
    val passwordChanged: Boolean
) {
    fun save(preferences: SharedPreferences) {
        // A null passwordResetDate is stored as -1 because putLong cannot hold null, while a null
        // String field removes its key.
        preferences.edit()
                .putString(PASSWORD_RESET_DEVICE_ID_KEY, passwordResetDeviceId)
                .putString(PASSWORD_RESET_LAN_INTERFACE_KEY, passwordResetLanInterface)
                .putLong(PASSWORD_RESET_DATE_KEY, passwordResetDate ?: -1)
                .putBoolean(PASSWORD_CHANGED_KEY, passwordChanged)
                .apply()
    }
}
