/*
 * Builds the device-list screen model from a domain collection. It runs one sub-mapper on each
 * part: the devices, the collapsed-section flags, the blocking state and the sort type.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.DeviceCollection
import networkapp.presentation.device.list.model.DeviceList

class DeviceCollectionDomainToPresentation : (DeviceCollection) -> DeviceList {

    /**
     * These mappers are created once per instance and reused on every call; deviceMapper uses its
     * default, so a device of unknown type counts as unknown even when it has a name.
     */
    private val deviceMapper = DeviceDomainToPresentationMapper()
    private val collapsedSectionsMapper = CollapsedSectionsToPresentation()
    private val blockingStateMapper = DeviceBlockingStateMapper()
    private val deviceSorter = DeviceSortTypeDomainToPresentationMapper()

    override fun invoke(deviceCollection: DeviceCollection): DeviceList {
        // Devices keep the order they arrive in; the sort type is only carried along and is not
        // applied here.
        return DeviceList(
                deviceCollection.deviceList.map(deviceMapper),
                collapsedSectionsMapper(deviceCollection.sectionStatus),
                blockingStateMapper(deviceCollection.blockingState),
                deviceSorter(deviceCollection.sortType)
        )
    }
}
