/*
 * Groups the device list's inputs: the devices, a Boolean per Device.Status, the block state from
 * device details, and the chosen sort type.
 */
package networkapp.presentation.device.list.model

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceSortType
import networkapp.presentation.device.detail.model.DeviceDetails

data class DeviceList(
    val devices: List<Device>,
    val statusMap: Map<Device.Status, Boolean>,
    val blockingStateMapper: DeviceDetails.BlockState?,
    val sortType: DeviceSortType,
)
