/*
 * Groups the device list, a Boolean for each collapsable section, the blocking state and the sort
 * type.
 */
package networkapp.domain.device.main.model

data class DeviceCollection(
    val deviceList: List<Device>,
    val sectionStatus: Map<CollapsableDeviceSection, Boolean>,
    val blockingState: DeviceBlockingState,
    val sortType: DeviceSortType
)
