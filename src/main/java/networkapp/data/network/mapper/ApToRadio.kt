/*
 * Builds the domain Radio for one access point by running the state, band, effective-info and
 * requested-configuration mappers on the AP's status and config.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio

class ApToRadio : (WifiConfiguration.AccessPoint) -> Radio {

    override operator fun invoke(ap: WifiConfiguration.AccessPoint): Radio = Radio(
        apId = ap.id,
        state = ap.status.let(ApStatusToWifiState),
        band = ap.config.band.let(ApBandToWifiInfoBand),
        info = ap.status.let(ApStatusToRadioInfo),
        configuration = ap.config.let(ApConfigurationToDomain)
    )
}
