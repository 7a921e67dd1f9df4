/*
 * Turns a ProfileDeviceList into a flat list of section items, with one section per device status
 * except BLOCKED, in the order of Device.Status.entries. Devices are grouped by status once. Each
 * section then adds a header with its device count and collapsed flag. Unless the section is
 * collapsed, it also adds either the devices' content items or a single empty-message item. Each
 * content item comes from the generic device mapper and is then rebuilt with the icon from
 * ProfileDeviceToIconUi, so players get their own icon.
 */
package networkapp.presentation.profile.devices.mapper

import android.content.Context
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.list.mapper.DeviceStatusToEmptyMessage
import networkapp.presentation.device.list.mapper.DeviceStatusToHeaderTitle
import networkapp.presentation.device.list.mapper.DeviceToContentItem
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.device.list.model.DeviceEmptyItem
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.list.model.DeviceListItem
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceList

class DevicesToSectionedItemList(
    context: Context,
) : (ProfileDeviceList) -> List<DeviceListItem> {
    val emptyMapper = DeviceStatusToEmptyMessage()
    val deviceMapper = DeviceToContentItem(context)
    val iconMapper = ProfileDeviceToIconUi()

    override fun invoke(deviceList: ProfileDeviceList): List<DeviceListItem> {
        val result = mutableListOf<DeviceListItem>()
        // groupBy keeps input order within each status, so devices inside a section stay in the
        // order of deviceList.devices.
        val devicesByStatus = deviceList.devices.groupBy { it.device.status }
        // BLOCKED never gets a section, so blocked devices in the input never appear in the
        // result; a status missing from statusMap counts as expanded.
        Device.Status.entries
            .filterNot { it == Device.Status.BLOCKED }
            .forEach { status ->
                val collapsed = deviceList.statusMap[status] ?: false
                // A status with no devices gives an empty list, which yields a header count of 0
                // and, when expanded, the empty item.
                val devices = devicesByStatus[status].orEmpty()
                // The header count is the full section size even when the section is collapsed and
                // its devices are hidden.
                result.add(DeviceHeaderItem(status, DeviceStatusToHeaderTitle()(status, devices.size), collapsed))
                // Collapsed sections only show their header
                if (!collapsed) {
                    (devices.takeIf { it.isNotEmpty() })
                        ?.map {
                            // Every field of the generic item is copied unchanged except the icon,
                            // which is replaced from the profile device rather than the plain
                            // device.
                            deviceMapper(it.device).let { genericItem ->
                                DeviceContentItem(
                                    id = genericItem.id,
                                    basic =
                                        DeviceBasicUi(
                                            title = genericItem.basic.title,
                                            subtitle = genericItem.basic.subtitle,
                                            icon = iconMapper(it),
                                        ),
                                    connectivityLabel = genericItem.connectivityLabel,
                                    showNewLabel = genericItem.showNewLabel,
                                    isDisabled = genericItem.isDisabled,
                                    speedRate = genericItem.speedRate,
                                    signal = genericItem.signal,
                                    mac = genericItem.mac,
                                    showConnectivity = genericItem.showConnectivity,
                                )
                            }
                        }
                        ?.let(result::addAll)
                        ?: DeviceEmptyItem(emptyMapper(status)).let(result::add)
                }
            }
        return result
    }
}
