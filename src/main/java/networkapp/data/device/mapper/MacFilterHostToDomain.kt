package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.common.model.MacFilteredDevices

/**
 * Groups filters by their list type and maps each group's entries to domain devices. An empty list
 * gives an empty map, and a type with no filters has no key rather than an empty list.
 */
class MacFilterHostToDomain(types: Map<LanHost.Type, LanHostType>) : (List<WifiMacFilter>) -> MacFilteredDevices {
    /**
     * Built once and reused for every filter in each call.
     */
    private val deviceMapper = WifiMacFilterToMacFilterDevice(types)

    override fun invoke(list: List<WifiMacFilter>) =
            MacFilteredDevices(

                    // Take the filter-type, group it together with all the related devices having that filter-type,
                    // and store that data in a dictionary, of aforementioned filter-type to filtered-devices.
                    // This step does not use the already Mapped MAC filter type
                    list.groupBy { it.type }

                            // Translate filter types from framework to domain model representation
                            .mapKeys {
                                when (it.key) {
                                    WifiMacFilter.Type.whitelist -> MacFilterType.WHITELIST
                                    WifiMacFilter.Type.blacklist -> MacFilterType.BLACKLIST
                                    else -> MacFilterType.UNKNOWN
                                }
                            }

                            // Translate devices from framework to domain model representation
                            .mapValues { it.value.map(deviceMapper) })
}
