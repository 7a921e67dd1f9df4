/*
 * Picks where the Wi-Fi connect help screen goes once the device's QR scanning capability is
 * known, and carries the box type along for the routes that need it.
 */
package common.presentation.pairing.help.wifi.connect.mapper

import common.domain.useaccount.model.QrCodeScanningCapability
import common.presentation.common.model.BoxType
import common.presentation.pairing.help.wifi.connect.model.Route

class QrCodeCapabilityToRoute(
    val boxType: BoxType,
) : (QrCodeScanningCapability) -> Route {
    /**
     * The when has no else branch, so a new capability variant will not compile until it is given
     * a route.
     */
    override fun invoke(capability: QrCodeScanningCapability) =
        when (capability) {
            QrCodeScanningCapability.Custom -> Route.Scan(boxType)
            is QrCodeScanningCapability.NeedPermission ->
                Route.RequestCameraPermission(
                    capability.permission,
                )
            is QrCodeScanningCapability.System -> Route.ScanSystem(capability.intent)
            QrCodeScanningCapability.Unsupported -> Route.Quit(boxType)
        }
}
