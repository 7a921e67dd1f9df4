/*
 * Assembles the edit state for a profile's device list from domain data. The profile's own devices
 * are joined with all other devices, then ordered and converted to presentation models. Each
 * device is given a selection state in a map keyed by device id. The result carries the ordered
 * list, that map and the incoming status map, which is passed through unchanged.
 */
package networkapp.presentation.profile.edit.devices.mapper

import networkapp.domain.profile.model.Profile
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.DeviceSorter
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.profile.common.model.ProfileDevice
import networkapp.presentation.profile.devices.mapper.ProfileDeviceToPresentation
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceList
import networkapp.domain.device.main.model.Device as DomainDevice
import networkapp.domain.profile.model.ProfileDevice as DomainProfileDevice

class ProfileDevicesEditToPresentation : (Profile, List<DomainProfileDevice>, Map<Device.Status, Boolean>) -> ProfileDeviceEdit {

    val deviceMapper = DeviceDomainToPresentationMapper()
    val profileDeviceMapper = ProfileDeviceToPresentation()
    /**
     * Sort key extractor for the mixed list: profile devices are sorted by their inner device and
     * bare devices by themselves. Any other type throws IllegalArgumentException.
     */
    val allDeviceSorter = DeviceSorter<Any> { item ->
        when (item) {
            is DomainProfileDevice -> item.device
            is DomainDevice -> item
            else -> throw IllegalArgumentException("Unsupported device type : ${item::class.java.simpleName}")
        }
    }

    override fun invoke(profile: Profile, allDevices: List<DomainProfileDevice>, statusMap: Map<Device.Status, Boolean>): ProfileDeviceEdit {
        val profileId = profile.id

        // Devices already tied to this profile are dropped from allDevices so that they appear
        // once, through the profile's own list. For example, with profile id p, an entry whose
        // networkControl.profileId is p is removed, while one with another id or no networkControl
        // stays.
        val devices = (profile.networkControl?.devices ?: emptyList()) + allDevices.filterNot {
            it.device.networkControl?.profileId == profileId
        }

        // Players first, then known devices, then unknown ones
        val allDevicesSorted = allDeviceSorter.invoke(devices).map { device ->
            when (device) {
                is DomainProfileDevice -> profileDeviceMapper(device)
                is DomainDevice -> ProfileDevice.SingleDevice(deviceMapper(device), false, false)
                else -> throw IllegalArgumentException("Unsupported device type : ${device.javaClass.simpleName}")
            }
        }.sortedBy { device ->
            when (device) {
                is ProfileDevice.SingleDevice -> if (!device.isUnknown) 2 else 3
                is ProfileDevice.Player -> 1
            }
        }

        // sortedBy is stable, so the rank pass above keeps the DeviceSorter order inside each of
        // the groups ranked 1, 2 and 3.
        val initialSelection = allDevicesSorted.filter { it.device.networkControl?.profileId == profileId }
        // Keyed by device id; if two entries share an id, associate keeps the state of the later
        // one.
        val selectionMap = allDevicesSorted.associate { profileDevice ->
            profileDevice.device.id to when {
                // A networkControl carrying this profile's id gives SELECTED, any other non-null
                // networkControl gives SELECTED_BY_OTHER, and no networkControl gives UNSELECTED.
                // For example, with profile p, a device tied to profile q becomes
                // SELECTED_BY_OTHER.
                profileDevice in initialSelection || profileDevice.device.networkControl?.profileId == profileId -> ProfileDeviceEdit.SelectionState.SELECTED
                profileDevice.device.networkControl != null -> ProfileDeviceEdit.SelectionState.SELECTED_BY_OTHER
                else -> ProfileDeviceEdit.SelectionState.UNSELECTED
            }
        }

        // profile.name is stored both on the device list and on the edit state itself.
        return ProfileDeviceEdit(
            deviceList = ProfileDeviceList(
                devices = allDevicesSorted,
                statusMap = statusMap,
                profileName = profile.name
            ),
            selectionMap = selectionMap,
            profileName = profile.name
        )
    }
}
