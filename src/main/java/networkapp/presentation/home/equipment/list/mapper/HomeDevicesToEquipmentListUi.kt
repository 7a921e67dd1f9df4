/*
 * Turns home devices into equipment list items by sorting them by equipment kind (servers first,
 * phones last) and then wrapping each device's HomeDeviceToUi result.
 */
package networkapp.presentation.home.equipment.list.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.equipment.list.model.EquipmentListItem
import networkapp.presentation.home.home.mappers.HomeDeviceToUi
import networkapp.presentation.home.home.model.HomeDevice

class HomeDevicesToEquipmentListUi : (List<HomeDevice>) -> List<EquipmentListItem> {

    private fun getPriority(device: HomeDevice) = when (device.equipment) {
        is Equipment.Server -> 1
        is Equipment.Player -> 2
        is Equipment.Repeater -> 3
        is Equipment.Camera -> 4
        is Equipment.Phone -> 5
    }

    override fun invoke(homeDevices: List<HomeDevice>): List<EquipmentListItem> {
        val homeDeviceToUi = HomeDeviceToUi()
        // sortedBy is stable, so devices of the same kind keep their input order; for example,
        // Phone A, Server, Phone B becomes Server, Phone A, Phone B.
        return homeDevices.sortedBy { device ->
            getPriority(device)
        }.map { EquipmentListItem(homeDeviceToUi.invoke(it)) }
    }
}
