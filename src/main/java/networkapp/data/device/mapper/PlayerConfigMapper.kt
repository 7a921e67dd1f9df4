package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.PlayerSystemConfiguration
import networkapp.domain.equipment.model.PlayerSystemConfiguration as PlayerSystemConfig

/**
 * To Domain Mapper
 * Maps [PlayerSystemConfiguration] as provided from framework model to networkapp domain model.
 */
class PlayerConfigMapper : (PlayerSystemConfiguration) -> PlayerSystemConfig {
    /**
     * firmwareVersion is exposed as version, and uptimeVal goes through toLong() because the
     * domain field is a Long.
     */
    override fun invoke(config: PlayerSystemConfiguration) = with(config) {
        PlayerSystemConfig(
                firmwareVersion = firmwareVersion,
                serial = serial,
                uptimeVal = uptimeVal.toLong()
        )
    }
}
