/*
 * Builds the navigation request from the at-home Wi-Fi help screen to the box-choice confirmation,
 * packing the chosen box type into the argument bundle under the key "boxType".
 */
package common.presentation.pairing.help.wifi.error.athome.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

object WifiHelpErrorAtHomeFragmentDirections {
    fun actionWifiHelpErrorAtHomeToHelpConfirmBoxChoice(boxType: BoxType): NavDirections  =
        ActionWifiHelpErrorAtHomeToHelpConfirmBoxChoice(boxType)

    /**
     * As a data class, two actions compare equal when their box types are equal.
     */
    private data class ActionWifiHelpErrorAtHomeToHelpConfirmBoxChoice(val boxType: BoxType) : NavDirections {
        override val actionId: Int = R.id.action_wifiHelpErrorAtHome_to_helpConfirmBoxChoice
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable. An enum BoxType is Serializable in Java
                // and goes through putSerializable, and a type that is neither throws when the
                // bundle is built.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }
}
