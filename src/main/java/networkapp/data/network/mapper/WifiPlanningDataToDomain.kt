/*
 * Converts the API Wi-Fi schedule into the domain planning, splitting the flat list of on/off
 * slots into seven lists of booleans.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiPlanning
import networkapp.domain.network.model.WifiPlanning as OtherWifiPlanning

object WifiPlanningDataToDomain : (WifiPlanning) -> OtherWifiPlanning {
    private const val NUMBER_OF_SEGMENTS_PER_DAY = 7

    override fun invoke(planning: WifiPlanning): OtherWifiPlanning = with(planning) {
        OtherWifiPlanning(
            isEnabled = usePlanning,
            resolution = resolution ?: 0,
            // Split the flat slot mapping into 7 lists of `resolution` slots each
            planning = mapping
                .foldIndexed(
                    List(NUMBER_OF_SEGMENTS_PER_DAY) { mutableListOf<Boolean>() }
                ) { index, acc, slot ->
                    val day = index / (resolution ?: 1)
                    // With resolution 48, slot index 100 goes to list 2 (100 / 48 = 2). When
                    // resolution is null the divisor is 1, so each slot gets its own list while
                    // the reported resolution is 0.
                    acc[day].add(slot == WifiPlanning.MappingItem.on)
                    acc
                }
        )
    }
}
