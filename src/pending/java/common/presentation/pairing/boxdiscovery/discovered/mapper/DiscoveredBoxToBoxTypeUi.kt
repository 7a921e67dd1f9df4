/*
 * Builds the display form of a discovered box. The box type selects a name string resource and an
 * icon drawable, remote support is always set to true, and the original type is kept. A second
 * invoke overload, outside Function1, converts a domain MacFilter into the presentation MacFilter.
 * It keeps the enabled flag and maps the filter type.
 */
package common.presentation.pairing.boxdiscovery.discovered.mapper

import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.model.BoxTypeUi
import fr.evlevel.network.R
import networkapp.domain.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.model.MacFilter

internal class DiscoveredBoxToBoxTypeUi : Function1<Box, BoxTypeUi> {

    /**
     * WHITELIST and BLACKLIST map to the same-named presentation values; any other domain type
     * becomes DISABLED. An enabled BLACKLIST filter therefore yields enabled BLACKLIST.
     */
    fun invoke(macFilter: networkapp.domain.common.model.MacFilter): MacFilter =
        MacFilter(
            macFilter.isEnabled,
            when (macFilter.type) {
                MacFilterType.WHITELIST -> networkapp.presentation.network.common.model.MacFilterType.WHITELIST
                MacFilterType.BLACKLIST -> networkapp.presentation.network.common.model.MacFilterType.BLACKLIST
                else -> networkapp.presentation.network.common.model.MacFilterType.DISABLED
            },
        )

    override fun invoke(box: Box): BoxTypeUi =
        BoxTypeUi(
            name = when (box.type) {
                BoxType.REVOLUTION -> R.string.box_model_revolution
                BoxType.MINI -> R.string.box_model_mini
                BoxType.DELTA -> R.string.box_model_delta
                BoxType.V8 -> R.string.box_model_v8
                BoxType.V9 -> R.string.box_model_v9
                BoxType.CRYSTAL -> R.string.box_model_crystal
                BoxType.ONE -> R.string.box_model_one
                BoxType._4G -> R.string.box_model_4g
                BoxType.UNKNOWN -> R.string.box_model_unknown
                // A PERSISTED box has no display name, so the whole mapping throws here before the
                // icon is chosen.
                BoxType.PERSISTED -> throw IllegalArgumentException(
                    "PERSISTED should be replaced by real persisted box type"
                )
            },
            icon = when (box.type) {
                // Most types get an "on" drawable, while V8 and V9 use "sleep" variants and
                // UNKNOWN uses the generic icon.
                BoxType.REVOLUTION -> R.drawable.ic_server_revolution_on
                BoxType.MINI -> R.drawable.ic_server_mini_4k_on
                BoxType.DELTA -> R.drawable.ic_server_delta_on
                BoxType.V8 -> R.drawable.ic_server_pop_sleep
                BoxType.V9 -> R.drawable.ic_server_v9_sleep
                BoxType.CRYSTAL -> R.drawable.ic_server_crystal
                BoxType.ONE -> R.drawable.ic_server_one_on
                BoxType._4G -> R.drawable.ic_server_4g
                BoxType.UNKNOWN, BoxType.PERSISTED -> R.drawable.ic_server_unknown
            },
            isRemoteSupported = true,
            type = box.type,
        )
}
