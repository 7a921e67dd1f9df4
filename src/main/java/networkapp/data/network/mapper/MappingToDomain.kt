/*
 * Declares a mapper from a box Wi-Fi planning to its domain form, a list of lists of booleans.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiPlanning

/**
 * Transform [WifiPlanning] to domain
 */
class MappingToDomain : (WifiPlanning) -> List<List<Boolean>> {
    override fun invoke(wifiPlanning: WifiPlanning): List<List<Boolean>> = TODO()
}
