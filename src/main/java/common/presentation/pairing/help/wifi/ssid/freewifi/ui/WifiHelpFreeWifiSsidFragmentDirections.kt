/*
 * Builds the navigation action from this screen to the box-choice confirmation, carrying boxType
 * in a Bundle under the key "boxType".
 */
package common.presentation.pairing.help.wifi.ssid.freewifi.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

object WifiHelpFreeWifiSsidFragmentDirections {

    data class ActionWifiHelpFreewifiSsidToHelpConfirmBoxChoice(
        val boxType: BoxType,
    ) : NavDirections {

        /**
         * This is the navigation resource id of the action that this direction triggers.
         */
        override val actionId get() = R.id.action_wifiHelpFreewifiSsid_to_helpConfirmBoxChoice

        /**
         * Each read builds a fresh Bundle. Parcelable is tested first, so a BoxType implementing
         * both interfaces is written with putParcelable.
         */
        override val arguments
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(BoxType::class.java) -> {
                        putParcelable("boxType", boxType as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(BoxType::class.java) -> {
                        putSerializable("boxType", boxType as Serializable)
                    }

                    else -> throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
