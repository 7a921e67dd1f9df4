/*
 * Builds the connectivity card from device details, showing the download rate only for a device
 * with a non-Ethernet access point.
 */
package networkapp.presentation.device.detail.mapper

import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.device.detail.model.ConnectivityCardUi
import networkapp.presentation.device.detail.model.DeviceDetails

/**
 * Mapper to [ConnectivityCardUi]
 */
class DeviceDetailsConnectivityToUi : (DeviceDetails) -> ConnectivityCardUi {
    override fun invoke(details: DeviceDetails): ConnectivityCardUi {
        val device = details.device

        // Ethernet or no access point gives a null rate, so the card has no speed; any other
        // access point uses rateDown.
        val networkRateUi = if (device.accessPoint is AccessPoint.Ethernet || device.accessPoint == null) {
            null
        } else {
            device.rateDown
        }

        return ConnectivityCardUi(
            device.accessPoint,
            networkRateUi,
        )
    }
}
