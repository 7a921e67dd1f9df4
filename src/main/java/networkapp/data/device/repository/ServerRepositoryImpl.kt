/*
 * Reads and writes a box's server state through an API client built for that box. Each call
 * resolves the client from the stored configuration for boxId, runs one request with exec, and
 * maps the response into a domain model. getServer combines the stored box, its system
 * configuration and its connection status. The LCD methods translate between the domain LCD config
 * and request data, and setLcdConfig returns the box's reply mapped back the same way.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.requestdata.LcdConfigurationData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import networkapp.data.device.mapper.LcdConfigToDomainMapper
import networkapp.data.device.mapper.SystemConfigurationToServerConfigurationMapper
import networkapp.domain.equipment.model.ServerLcdConfig

class ServerRepositoryImpl(val preferences: FbxConfigurationRepository) {

    /**
     * Builds a client from the stored configuration for boxId on every call, and every request
     * method goes through it.
     */
    fun getApi(boxId: String) = EvlevelOsService[preferences.loadBoxConfiguration(boxId)]

    suspend fun getServer(boxId: String) = SystemConfigurationToServerConfigurationMapper().let { mapper ->
        // Connection status is fetched before the box and its system configuration
        val connectionStatus = getApi(boxId).getConnectionStatus().exec()
        mapper(
            preferences.getBox(boxId),
            getApi(boxId).getSystemConfiguration().exec(),
            connectionStatus
        )
    }

    suspend fun getLcdConfig(boxId: String) = getApi(boxId).run {
        LcdConfigToDomainMapper()(getLcdConfig().exec())
    }

    // region SET

    suspend fun setLcdConfig(boxId: String, config: ServerLcdConfig) = run {
        // Maps the orientation enum to degrees: STANDARD is 0, UPSIDE_DOWN is 180, ROTATED_RIGHT
        // is 90 and ROTATED_LEFT is 270.
        val orientation = when(config.orientation) {
            ServerLcdConfig.Orientation.STANDARD -> 0
            ServerLcdConfig.Orientation.UPSIDE_DOWN -> 180
            ServerLcdConfig.Orientation.ROTATED_RIGHT -> 90
            ServerLcdConfig.Orientation.ROTATED_LEFT -> 270
        }
        val brightness: Int?
        val hideWifiKey: Boolean
        val orientationForced: Boolean?
        val ledStripEnabled: Boolean?
        val ledStripBrightness: Int?
        val ledStripAnimation: String?
        with(config) {
            brightness = this.brightness
            // The request field is the inverse of the domain flag, so an enabled Wi-Fi key is sent
            // as hideWifiKey false.
            hideWifiKey = !isWifiKeyEnabled
            orientationForced = this.orientationForced

            // When ledStrip is null, all three strip fields are sent as null.
            ledStripEnabled = this.ledStrip?.enabled
            ledStripBrightness = this.ledStrip?.brightness
            ledStripAnimation = this.ledStrip?.animation?.let {
                when(it) {
                    ServerLcdConfig.LedStrip.Animation.ORGANIC -> "organic"
                    ServerLcdConfig.LedStrip.Animation.STATIC -> "static"
                    ServerLcdConfig.LedStrip.Animation.BREATHING -> "breathing"
                    ServerLcdConfig.LedStrip.Animation.RAIN -> "rain"
                    ServerLcdConfig.LedStrip.Animation.TRAIL -> "trail"
                    ServerLcdConfig.LedStrip.Animation.WAVE -> "wave"
                    // UNKNOWN has no request value, so choosing it throws here, before any request
                    // is sent.
                    ServerLcdConfig.LedStrip.Animation.UNKNOWN -> throw UnsupportedOperationException("Unknown animation can't be set")
                }
            }
        }
        val data = LcdConfigurationData(
            orientation = orientation,
            brightness = brightness,
            hideWifiKey = hideWifiKey,
            orientationForced = orientationForced,
            ledStripEnabled = ledStripEnabled,
            ledStripBrightness = ledStripBrightness,
            ledStripAnimation = ledStripAnimation
            )
        // Returns the configuration the box sends back, passed through the same mapper that
        // getLcdConfig uses.
        LcdConfigToDomainMapper()(getApi(boxId).setLcdConfig(data).exec())
    }

    suspend fun reboot(boxId: String) {
        getApi(boxId).reboot().exec()
    }

    //endregion
}
