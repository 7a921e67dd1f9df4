/*
 * Turns a domain Wi-Fi configuration into the access screen's parcelable model. All network
 * mapping is handed to WifiConfigurationModelToNetworks with the MAIN network type.
 */
package networkapp.presentation.network.wifisharing.access.mapper

import androidx.annotation.StringRes

import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.presentation.network.wifisharing.access.model.WifiSharingConfiguration
import networkapp.presentation.network.wifisharing.common.mapper.WifiConfigurationModelToNetworks
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

class WifiConfigurationModelToPresentation : (WifiConfigurationModel, Int) -> WifiSharingConfiguration {

    /**
     * Built once per mapper and reused by every invocation.
     */
    val networksMapper = WifiConfigurationModelToNetworks()

    /**
     * editButtonText is a string resource id passed on unchanged, and the result wraps only the
     * mapped networks.
     */
    override operator fun invoke(
        config: WifiConfigurationModel,
        @StringRes editButtonText: Int,
    ): WifiSharingConfiguration =
        WifiSharingConfiguration(
            networks = networksMapper.invoke(
                config,
                WifiSharingNetworks.NetworkType.MAIN,
                editButtonText,
            ),
        )
}
