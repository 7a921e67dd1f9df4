/*
 * Builds the navigation action from the Wi-Fi QR scan screen to box discovery, carrying the chosen
 * BoxType as its only argument.
 */
package common.presentation.pairing.help.wifi.scan.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

public class ScanWifiFragmentDirections private constructor() {
    public companion object {
        /**
         * The private constructor and the private action class make this factory the way to obtain
         * the action.
         */
        public fun actionHelpWifiScanQrCodeToBoxDiscovery(boxType: BoxType):
                NavDirections = ActionHelpWifiScanQrCodeToBoxDiscovery(boxType)
    }

    private data class ActionHelpWifiScanQrCodeToBoxDiscovery(
        public val boxType: BoxType,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_helpWifiScanQrCode_to_boxDiscovery

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // Each read of arguments builds a fresh Bundle, and the "boxType" key must match
                // the one ScanWifiFragmentArgs.fromBundle reads.
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
