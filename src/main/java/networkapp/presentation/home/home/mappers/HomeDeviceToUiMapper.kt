/*
 * Wraps each home device in the list item class that matches its equipment type, tagged with a
 * view type so the list can pick a layout per row. All types share one HomeDeviceUi built by
 * HomeDeviceToUi.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.model.CameraItem
import networkapp.presentation.home.home.model.EquipmentItem
import networkapp.presentation.home.home.model.HomeDevice
import networkapp.presentation.home.home.model.PhoneItem
import networkapp.presentation.home.home.model.PlayerItem
import networkapp.presentation.home.home.model.RepeaterItem
import networkapp.presentation.home.home.model.ServerItem

internal class HomeDeviceToUiMapper : (HomeDevice) -> EquipmentItem {
    private val homeDeviceUiMapper = HomeDeviceToUi()

    override fun invoke(device: HomeDevice): EquipmentItem {
        val homeDeviceUi = homeDeviceUiMapper(device)
        // Used as an expression with no else branch, this when must cover every Equipment subtype,
        // so adding a subtype fails to compile until a branch is added here.
        return when (device.equipment) {
            is Equipment.Server -> ServerItem(EquipmentItem.ViewType.SERVER, homeDeviceUi)
            is Equipment.Player -> PlayerItem(EquipmentItem.ViewType.PLAYER, homeDeviceUi)
            is Equipment.Repeater -> RepeaterItem(EquipmentItem.ViewType.REPEATER, homeDeviceUi)
            is Equipment.Phone -> PhoneItem(EquipmentItem.ViewType.PHONE, homeDeviceUi)
            is Equipment.Camera -> CameraItem(EquipmentItem.ViewType.CAMERA, homeDeviceUi)
        }
    }
}
