package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import networkapp.domain.common.model.MacFilterType

/**
 * To Domain Mapper
 * Maps [WifiMacFilter.Type] MAC filter value (Blacklist, Whitelist) as provided from framework model to [MacFilterType].
 */
class MacFilterTypeToDomain : (WifiMacFilter.Type) -> MacFilterType {
    /**
     * Any framework value other than whitelist or blacklist becomes UNKNOWN instead of throwing.
     */
    override fun invoke(type: WifiMacFilter.Type) =
            when (type) {
                WifiMacFilter.Type.whitelist -> MacFilterType.WHITELIST
                WifiMacFilter.Type.blacklist -> MacFilterType.BLACKLIST
                else -> MacFilterType.UNKNOWN
            }
}
