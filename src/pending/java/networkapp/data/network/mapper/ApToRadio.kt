package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio

class ApToRadio : (WifiConfiguration.AccessPoint) -> Radio {

    /**
     * State and band use the same mappers as WifiInfoModel, so radio and network views agree.
     */
    override operator fun invoke(ap: WifiConfiguration.AccessPoint): Radio = Radio(
        id = ap.id,
        state = ap.status.let(ApStatusToWifiState),
        band = ap.config.band.let(ApBandToWifiInfoBand),
        radioInfo = ap.status.let(ApStatusToRadioInfo),
        radioConfig = ap.config.let(ApConfigurationToDomain)
    )
}
