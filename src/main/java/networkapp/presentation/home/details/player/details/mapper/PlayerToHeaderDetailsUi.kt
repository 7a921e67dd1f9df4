/*
 * Builds the header of the player details screen from an Equipment.Player. Icon and status follow
 * whether the player is connected. The name is a string resource chosen for the payload model,
 * with a default equipment name as fallback. The reboot action button may be null.
 */
package networkapp.presentation.home.details.player.details.mapper

import android.content.Context
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.common.mapper.EquipmentStateToHeaderStatusUiTypeMapper
import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

internal class PlayerToHeaderDetailsUi(
    private val context: Context,
) : (Equipment.Player) -> EquipmentHeaderDetailsUi {
    private val iconMapper = EquipmentPlayerToIcon()
    private val nameMapper = PlayerModelToUi()
    private val statusMapper = EquipmentStateToHeaderStatusUiTypeMapper()
    private val defaultNameMapper = EquipmentToDefaultNameMapper()
    private val rebootActionButtonMapper = PlayerToRebootActionButton()

    /**
     * with(player.payload) puts the payload in scope, so this and model refer to it, while
     * player.status is still read from the outer equipment.
     */
    override fun invoke(player: Equipment.Player) = with(player.payload) {
        EquipmentHeaderDetailsUi(
            iconRes = PlayerToIcon(this, player.status == EquipmentStatus.CONNECTED),

            status = statusMapper(player.status),

            name = context.getString(nameMapper(model)),
            fallbackName = defaultNameMapper(player),

            actionButton1 = rebootActionButtonMapper(player),
        )
    }
}
