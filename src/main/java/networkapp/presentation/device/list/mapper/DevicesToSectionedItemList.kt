/*
 * Builds the flat list behind the sectioned device view. Devices are grouped by status, and each
 * status, in enum order, yields a header with its count. The header is followed by the device
 * rows, or by one empty-message item, or by nothing when the section is collapsed.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.model.DeviceEmptyItem
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.device.list.model.DeviceListItem

internal class DevicesToSectionedItemList(
    private val context: Context,
) : Function1<DeviceList, List<DeviceListItem>> {

    private val emptyMapper = DeviceStatusToEmptyMessage()

    override fun invoke(deviceList: DeviceList): List<DeviceListItem> {
        // The item mapper is rebuilt on every call because its basic UI mapper depends on this
        // list's sort type.
        val itemMapper = DeviceListItemToBasicUi(
            context = context,
            sortType = deviceList.sortType,
        )
            .let { basicUiMapper ->
                DeviceToContentItem(
                    context = context,
                    basicUiMapper = basicUiMapper,
                )
            }
        val output = ArrayList<DeviceListItem>()
        val devicesByStatus = deviceList.devices.groupBy(Device::status)
        Device.Status.entries.forEach { status ->
            // The blocked section is only shown when blocking is enabled
            if (status == Device.Status.BLOCKED && deviceList.blockingStateMapper?.isEnabled != true) {
                // Skipping here drops blocked devices from the output altogether, and a null
                // blockingStateMapper counts as disabled.
                return@forEach
            }
            // A status missing from statusMap counts as expanded.
            val isCollapsed = deviceList.statusMap[status] ?: false
            val devices = devicesByStatus[status].orEmpty()
            // The header count is the full group size, even when the section is collapsed.
            output += DeviceHeaderItem(
                status,
                DeviceStatusToHeaderTitle().invoke(status, devices.size),
                isCollapsed,
            )
            // For example, three connected devices, no disconnected ones, blocking disabled and
            // nothing collapsed give a header of 3, three rows, a header of 0 and one empty item.
            if (!isCollapsed) {
                output += devices
                    .takeIf(List<Device>::isNotEmpty)
                    ?.map(itemMapper::invoke)
                    ?: listOf(
                        DeviceEmptyItem(
                            message = emptyMapper(status),
                        )
                    )
            }
        }
        return output
    }
}
