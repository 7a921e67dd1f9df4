/*
 * Assembles the display model for one home device by running one small mapper for each field.
 * Name, icon and status come from the equipment itself, while the connection and the badge are
 * taken from the HomeDevice wrapper. Each mapper is created once and reused on every call.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.common.mapper.EquipmentToIconMapper
import networkapp.presentation.home.home.model.HomeDevice
import networkapp.presentation.home.home.model.HomeDeviceUi
import networkapp.presentation.home.common.mapper.EquipmentStateToStatusUiTypeMapper

internal class HomeDeviceToUi : (HomeDevice) -> HomeDeviceUi {

    private val nameMapper: EquipmentToHomeName = EquipmentToHomeName()

    private val defaultNameMapper: EquipmentToDefaultNameMapper = EquipmentToDefaultNameMapper()

    private val stateMapper: EquipmentStateToStatusUiTypeMapper = EquipmentStateToStatusUiTypeMapper()

    private val connectionMapper: HomeDeviceToNetworkConnectionUiMapper = HomeDeviceToNetworkConnectionUiMapper()

    private val iconMapper: EquipmentToIconMapper = EquipmentToIconMapper()

    private val badgeMapper: HomeDeviceBadgeToUi = HomeDeviceBadgeToUi()

    /**
     * Inside run, this and status refer to the equipment, while device still gives the uid and the
     * badge.
     */
    override fun invoke(device: HomeDevice): HomeDeviceUi = device.equipment.run {
        HomeDeviceUi(
            id = device.uid,
            name = nameMapper(this),
            defaultNameRes = defaultNameMapper(this),
            icon = iconMapper(this),
            status = stateMapper(status),
            connection = connectionMapper(device),
            badgeIcon = badgeMapper(device.badge),
        )
    }
}
