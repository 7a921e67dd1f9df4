package networkapp.presentation.network.wifisharing.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

/**
 * The networks that can be shared (main or guest) and the one the user picked among them.
 */
@Parcelize
data class WifiSharingNetworks(
    val wifiInfo: List<WifiInfo>,
    val wifiConfigurationType: WifiConfigurationType,
    val networkType: NetworkType,
    val selectedConfigurationIndex: Int,
) : Parcelable {

    val selectedWifiConfiguration: WifiInfo
        get() = wifiInfo[selectedConfigurationIndex]

    enum class NetworkType {
        MAIN,
        GUEST
    }
}
