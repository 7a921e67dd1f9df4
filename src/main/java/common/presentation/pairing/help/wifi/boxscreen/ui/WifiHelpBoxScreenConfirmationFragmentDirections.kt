/*
 * Builds the navigation action from the box-screen confirmation to the Wi-Fi connection help. It
 * packs boxType, isLcdWorking and an always-null wifiData into a Bundle. Equality, hash and string
 * forms cover the same three values.
 */
package common.presentation.pairing.help.wifi.boxscreen.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

object WifiHelpBoxScreenConfirmationFragmentDirections {

    fun actionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi(
        boxType: BoxType? = null,
        isLcdWorking: Boolean = false
    ): ActionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi {
        return ActionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi(boxType, isLcdWorking)
    }

    class ActionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi(
        val boxType: BoxType? = null,
        val isLcdWorking: Boolean = false
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_wifiHelpBoxScreenConfirmation_to_helpConnectBoxWifi

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // Parcelable is tried first and Serializable second; if BoxType were neither, no
            // "boxType" entry would be written.
            if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                bundle.putParcelable("boxType", this.boxType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                bundle.putSerializable("boxType", this.boxType as Serializable?)
            }
            bundle.putBoolean("isLcdWorking", this.isLcdWorking)
            // wifiData is always written as an explicit null entry, so the key is present in the
            // Bundle.
            bundle.putString("wifiData", null)
            return bundle
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison keeps subclasses from being considered equal.
            if (other == null || this.javaClass != other.javaClass) return false

            val wifi = other as ActionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi
            // The trailing null == null is always true and stands in for comparing the wifiData
            // values, which are always null.
            return boxType == wifi.boxType &&
                isLcdWorking == wifi.isLcdWorking &&
                (null == null)
        }

        /**
         * For example, with a null boxType and isLcdWorking true, Boolean's hash is 1231, giving
         * (0 * 31 + 1231) * 31 = 38161.
         */
        override fun hashCode(): Int {
            // The trailing "* 31" accounts for the always-null wifiData argument.
            return ((boxType?.hashCode() ?: 0) * 31 + isLcdWorking.hashCode()) * 31
        }

        override fun toString(): String {
            return "ActionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi(boxType=$boxType, isLcdWorking=$isLcdWorking, wifiData=null)"
        }
    }
}
