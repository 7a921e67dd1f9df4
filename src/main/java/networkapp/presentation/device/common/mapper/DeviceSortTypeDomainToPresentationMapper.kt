/*
 * Translates the domain sort type into the presentation sort type of the same name, one to one.
 * DeviceCollectionDomainToPresentation uses it to carry the collection's sort type into the list
 * model.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.DeviceSortType
import networkapp.presentation.device.common.model.DeviceSortType as PresentationDeviceSortType

class DeviceSortTypeDomainToPresentationMapper : (DeviceSortType) -> PresentationDeviceSortType {

    override fun invoke(sortType: DeviceSortType): PresentationDeviceSortType {
        // This only relabels the value; nothing is sorted, and the missing else branch forces
        // every new domain value to be mapped.
        return when (sortType) {
            DeviceSortType.NAME -> PresentationDeviceSortType.NAME
            DeviceSortType.DEVICE_TYPE -> PresentationDeviceSortType.DEVICE_TYPE
            DeviceSortType.CONNEXION_TYPE -> PresentationDeviceSortType.CONNEXION_TYPE
            DeviceSortType.FIRST_CONNECTION -> PresentationDeviceSortType.FIRST_CONNECTION
            DeviceSortType.DISCONNECTION -> PresentationDeviceSortType.DISCONNECTION
        }
    }
}
