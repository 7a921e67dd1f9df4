/*
 * Builds the rows of a player's details list in display order: an information header, the model, a
 * records-app row only for players that support the TV app, and an other-information row. Every
 * title and value is a localized string read through the Context given at construction.
 */
package networkapp.presentation.home.details.player.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem
import networkapp.presentation.home.details.player.details.model.InfoHeaderItem
import networkapp.presentation.home.details.player.details.model.ModelItem
import networkapp.presentation.home.details.player.details.model.OtherInformationItem
import networkapp.presentation.home.details.player.details.model.RecordsAppItem

class PlayerToDetailsItems(private val context: Context) : (Equipment.Player) -> List<EquipmentDetailsItem> {

    /**
     * Made once and reused for every player; it turns the model into a string resource id that
     * getString then resolves.
     */
    private val modelMapper = PlayerModelToUi()

    /**
     * The records slot holds null when the TV app is unsupported, and filterNotNull drops it. The
     * list then has three items, and four otherwise.
     */
    override fun invoke(player: Equipment.Player): List<EquipmentDetailsItem> = listOf(
        InfoHeaderItem(
            type = 0,
            title = context.getString(R.string.equipment_information),
            hasDivider = true
        ),
        ModelItem(
            type = 8,
            title = context.getString(R.string.equipment_model),
            value = context.getString(modelMapper(player.payload.model)),
            hasDivider = false
        ),
        if (player.isTvAppSupported) RecordsAppItem(
            title = context.getString(R.string.equipment_player_records),
            iconRes = R.drawable.logo_oqee,
            value = context.getString(
                if (player.isTvAppAvailable) R.string.equipment_player_open_tv_app
                else R.string.equipment_player_discover_tv_app
            )
        ) else null,
        OtherInformationItem(
            type = 12,
            value = null,
            title = context.getString(R.string.other_info),
            hasDivider = true
        ),
    ).filterNotNull()
}
