/*
 * Rewrites one box's saved temporary records so that only the password-changed flag takes the
 * given value.
 */
package networkapp.domain.configuration.usecase

import networkapp.data.configuration.entity.BoxTemporaryRecords
import networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl

class BoxConfigurationUseCase(val boxTemporaryRecordsRepository: BoxTemporaryRecordsRepositoryImpl) {

    fun savePasswordChanged(boxId: String, passwordChanged: Boolean) {
        with(boxTemporaryRecordsRepository.getBoxTemporaryRecordsPreferences(boxId)) {
            // Each field is read back with a default: missing strings become null, a missing or
            // negative date (-1) becomes null and a missing flag is false. copy then swaps in the
            // new flag, and save writes the record to the same preferences.
            BoxTemporaryRecords(
                passwordResetDeviceId = getString("passwordResetDeviceId", null),
                passwordResetLanInterface = getString("passwordResetLanInterface", null),
                passwordResetDate = getLong("passwordResetDate", -1).takeIf { it >= 0 },
                passwordChanged = getBoolean("passwordChanged", false)
            ).copy(
                passwordChanged = passwordChanged
            ).save(this)
        }
    }
}
