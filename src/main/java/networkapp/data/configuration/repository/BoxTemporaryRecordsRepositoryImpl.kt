package networkapp.data.configuration.repository

import android.content.Context
import android.content.SharedPreferences
import networkapp.data.configuration.entity.BoxTemporaryRecords
import networkapp.domain.configuration.model.PasswordChangeInfo

/**
 * Reads and writes the per-box file "box-temporary-records-<id>".
 */
class BoxTemporaryRecordsRepositoryImpl(@JvmField val context: Context) {
    fun getBoxTemporaryRecordsPreferences(id: String): SharedPreferences {
        return context.getSharedPreferences("box-temporary-records-$id", Context.MODE_PRIVATE)
    }

    /**
     * A null info sets all three reset fields to null. passwordChanged is always carried over
     * from storage.
     */
    fun setPasswordChangeInfo(boxId: String, info: PasswordChangeInfo?) {
        val preferences = getBoxTemporaryRecordsPreferences(boxId)
        // Stored as -1 when absent, and any negative value becomes null.
        val passwordResetDate = preferences.getLong("passwordResetDate", -1L).let {
            if (it < 0) null else it
        }
        // Replaces the stored password reset info, keeping the stored change flag
        BoxTemporaryRecords(
            passwordResetDeviceId = preferences.getString("passwordResetDeviceId", null),
            passwordResetLanInterface = preferences.getString("passwordResetLanInterface", null),
            passwordResetDate = passwordResetDate,
            passwordChanged = preferences.getBoolean("passwordChanged", false)
        ).copy(
            passwordResetDeviceId = info?.deviceId,
            passwordResetLanInterface = info?.lanInterface,
            passwordResetDate = info?.date
        ).save(preferences)
    }
}
