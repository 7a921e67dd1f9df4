/*
 * Closed set of QR scanning options: a system Intent to launch, a permission still needed, a
 * custom scanner, or no support, so a when over it can be exhaustive.
 */
package common.domain.useaccount.model

import android.content.Intent

sealed interface QrCodeScanningCapability {
    data class System(val intent: Intent) : QrCodeScanningCapability
    data class NeedPermission(val permission: String) : QrCodeScanningCapability
    data object Custom : QrCodeScanningCapability
    data object Unsupported : QrCodeScanningCapability
}
