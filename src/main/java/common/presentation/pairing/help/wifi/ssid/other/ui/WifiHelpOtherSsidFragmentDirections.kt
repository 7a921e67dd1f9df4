/*
 * Describes the navigation action from this screen to the at-home error screen. It carries the box
 * type as the only argument, stored under the "boxType" key.
 */
package common.presentation.pairing.help.wifi.ssid.other.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

object WifiHelpOtherSsidFragmentDirections {

    data class ActionWifiHelpOtherSsidToWifiHelpErrorAtHome(val boxType: BoxType) : NavDirections {

        override val actionId: Int
            get() = R.id.action_wifiHelpOtherSsid_to_wifiHelpErrorAtHome

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The branch is chosen at run time from the BoxType class, and Parcelable is tried
                // before Serializable. A Kotlin enum extends java.lang.Enum, which is
                // Serializable, so an enum goes through the second branch. A type that is neither
                // throws only when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A new Bundle is built on every read, so separate reads never share or mutate one
                // instance.
                return result
            }
    }
}
