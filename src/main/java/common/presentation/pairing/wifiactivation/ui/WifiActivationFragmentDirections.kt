/*
 * Builds the navigation action from Wi-Fi activation to box discovery, carrying the chosen box
 * type in the argument bundle under the key "boxType".
 */
package common.presentation.pairing.wifiactivation.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.BoxType

import fr.evlevel.network.R

import java.io.Serializable

object WifiActivationFragmentDirections {

    data class ActionWifiActivationToBoxDiscovery(val boxType: BoxType) : NavDirections {
        override val actionId = R.id.action_wifiActivation_to_boxDiscovery

        /**
         * A new bundle is built on every read. Parcelable is checked before Serializable, so a box
         * type implementing both is stored as Parcelable. If BoxType implements neither, reading
         * this throws UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putParcelable("boxType", this.boxType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putSerializable("boxType", this.boxType as Serializable)
            } else {
                throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
