/*
 * Turns a domain Wi-Fi configuration and a chosen network type into the presentation
 * WifiSharingNetworks model that the sharing screens read, packaged as a callable function object.
 */
package networkapp.presentation.network.wifisharing.common.mapper

import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.presentation.network.common.mapper.WifiInfoListToPresentation
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks.NetworkType

/**
 * Implements a three-argument function type, so an instance is invoked directly as mapper(config,
 * type, size).
 */
class WifiConfigurationModelToNetworks : (WifiConfigurationModel, NetworkType, Int) -> WifiSharingNetworks {

    /**
     * Created once per mapper instance and reused on every call.
     */
    val infoMapper = WifiInfoListToPresentation()

    /**
     * The band layout is SEPARATED when config.distinct is true and UNIFIED otherwise; the network
     * type passes through unchanged.
     */
    override fun invoke(
        config: WifiConfigurationModel,
        networkType: NetworkType,
        qRCodeSize: Int,
    ) = WifiSharingNetworks(
        wifiInfo = infoMapper(config.wifiInfoList),
        wifiConfigurationType = if (config.distinct) WifiConfigurationType.SEPARATED else WifiConfigurationType.UNIFIED,
        networkType = networkType,
        selectedConfigurationIndex = qRCodeSize
    )
}
