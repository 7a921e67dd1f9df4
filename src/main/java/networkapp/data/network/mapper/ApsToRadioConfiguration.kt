/*
 * Maps each access point to a Radio with a single shared ApToRadio and wraps the list, in input
 * order, in a RadioConfiguration.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.RadioConfiguration

class ApsToRadioConfiguration : (List<WifiConfiguration.AccessPoint>) -> RadioConfiguration {

    private val radioMapper = ApToRadio()

    override fun invoke(aps: List<WifiConfiguration.AccessPoint>): RadioConfiguration = aps.mapTo(ArrayList(), radioMapper).let(::RadioConfiguration)
}
