/*
 * Re-stores a box record that getBox supplies and putBox writes back. Along the way it
 * reclassifies a V9 box as REVOLUTION when that box's capabilities report an LED strip.
 */
package common.domain.box.usecase


import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.box.model.BoxModel
import common.domain.box.repository.BoxCapabilitiesRepository

import javax.inject.Inject

class SaveBoxUseCase @Inject constructor(
    private val boxCapabilitiesRepository: BoxCapabilitiesRepository,
    private val boxRepository: BoxRepositoryImpl,
) {
    suspend fun saveBox(boxId: String) {
        boxRepository.getBox(boxId).also {
            // Only V9 records trigger the capability lookup; any other model is written back
            // unchanged.
            if (it.model == BoxModel.Type.V9) {
                boxRepository.putBox(
                    it.copy(
                        model =
                            when {
                                // A V9 box without an LED strip stays V9, and the copy changes
                                // only the model field.
                                boxCapabilitiesRepository.getBoxCapabilities(boxId).hasLedStrip -> BoxModel.Type.REVOLUTION
                                else -> BoxModel.Type.V9
                            },
                    ),
                )
            } else {
                boxRepository.putBox(it)
            }
        }
    }
}
