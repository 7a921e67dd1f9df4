/*
 * Reads and changes the LED strip settings of the box identified by boxId. Animation and enabled
 * changes first write an updated copy of the repository's LCD config, then send a request carrying
 * only that field through the box API and run it with exec(). Brightness changes only send the
 * request.
 */
package networkapp.domain.equipment.usecase

import fr.evlevel.android.fbxosapi.api.requestdata.LcdConfigurationData
import networkapp.data.device.repository.ServerRepositoryImpl
import networkapp.domain.equipment.model.ServerLcdConfig

class LedStripUseCase(val serverRepo: ServerRepositoryImpl) {

    suspend fun getLedStripConfiguration(boxId: String): ServerLcdConfig.LedStrip? =
        serverRepo.getLcdConfig(boxId).ledStrip

    suspend fun setLedStripAnimation(boxId: String, animation: ServerLcdConfig.LedStrip.Animation) {
        val oldConfig = serverRepo.getLcdConfig(boxId)
        // If ledStrip is null, the safe call keeps it null, so the config is stored back
        // unchanged.
        val newConfig = oldConfig.copy(ledStrip = oldConfig.ledStrip?.copy(animation = animation))
        serverRepo.setLcdConfig(boxId, newConfig)

        serverRepo.getApi(boxId).setLcdConfig(
            LcdConfigurationData(
                ledStripAnimation = when (animation) {
                    ServerLcdConfig.LedStrip.Animation.STATIC -> "static"
                    ServerLcdConfig.LedStrip.Animation.ORGANIC -> "organic"
                    ServerLcdConfig.LedStrip.Animation.BREATHING -> "breathing"
                    ServerLcdConfig.LedStrip.Animation.RAIN -> "rain"
                    ServerLcdConfig.LedStrip.Animation.TRAIL -> "trail"
                    ServerLcdConfig.LedStrip.Animation.WAVE -> "wave"
                    // Reached after the updated config was already stored, so throwing only stops
                    // the API request.
                    ServerLcdConfig.LedStrip.Animation.UNKNOWN ->
                        throw UnsupportedOperationException("Unknown animation can't be set")
                }
            )
        ).exec()
    }

    suspend fun setLedStripEnabled(boxId: String, enabled: Boolean) {
        val oldConfig = serverRepo.getLcdConfig(boxId)
        val newConfig = oldConfig.copy(ledStrip = oldConfig.ledStrip?.copy(enabled = enabled))
        serverRepo.setLcdConfig(boxId, newConfig)

        serverRepo.getApi(boxId).setLcdConfig(
            LcdConfigurationData(
                ledStripEnabled = enabled
            )
        ).exec()
    }

    /**
     * The value is sent unchecked, with no range applied, and the stored config stays as it was.
     */
    suspend fun setLedStripBrightness(boxId: String, newValue: Int) {
        serverRepo.getApi(boxId).setLcdConfig(
            LcdConfigurationData(
                ledStripBrightness = newValue
            )
        ).exec()
    }
}
