package networkapp.presentation.device.detail.model

import networkapp.presentation.common.model.AccessPointUi
import networkapp.presentation.common.model.NetworkRateUi

/**
 * UI model for connectivity card
 */
data class ConnectivityCardUi(
    val accessPoint: AccessPointUi?,
    val speedRate: NetworkRateUi?,
)
