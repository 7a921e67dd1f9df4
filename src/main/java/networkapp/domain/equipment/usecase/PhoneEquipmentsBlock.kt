/*
 * Loads the box's phone account and its voicemails when voicemail is available; when it is not, or
 * on any failure, it returns no account and an empty list.
 */
package networkapp.domain.equipment.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import networkapp.data.device.repository.PhoneRepositoryImpl

class PhoneEquipmentsBlock(
    private val isVoicemailAvailable: Boolean,
    private val phoneRepository: PhoneRepositoryImpl,
    private val boxId: String,
    private val euc: EquipmentUseCase
) {
    suspend fun load(): Pair<Any?, List<Any?>> =
        if (isVoicemailAvailable) {
            try {
                // Voicemails load on Dispatchers.Default after the account call returns; if either
                // call throws, both results are dropped.
                phoneRepository.getPhoneAccount(boxId) to withContext(Dispatchers.Default) {
                    euc.voicemailUseCase.getVoicemails(boxId)
                }
            } catch (e: Exception) {
                null to emptyList()
            }
        } else {
            null to emptyList()
        }
}
