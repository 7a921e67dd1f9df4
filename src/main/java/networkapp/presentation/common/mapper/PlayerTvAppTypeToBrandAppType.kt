/*
 * Chooses which brand application a player's TV app type maps to: one specific type gives the TV
 * app, and any other type, including null, gives the records app.
 */
package networkapp.presentation.common.mapper

import common.presentation.installapp.model.BrandApplicationType
import networkapp.domain.equipment.model.Equipment

class PlayerTvAppTypeToBrandAppType : (Equipment.Station.Player.PlayerTvAppType?) -> BrandApplicationType {
    override fun invoke(playerTvAppType: Equipment.Station.Player.PlayerTvAppType?) = when (playerTvAppType) {
        Equipment.Station.Player.PlayerTvAppType.OQEE -> BrandApplicationType.TV
        else -> BrandApplicationType.RECORDS
    }
}
