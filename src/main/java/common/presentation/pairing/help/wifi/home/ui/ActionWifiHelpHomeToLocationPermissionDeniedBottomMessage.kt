/*
 * Navigation directions from the Wi-Fi help home screen to the location-permission-denied bottom
 * message. They take no constructor values, and every arguments bundle holds the same fixed
 * "resultKey" string.
 */
package common.presentation.pairing.help.wifi.home.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionWifiHelpHomeToLocationPermissionDeniedBottomMessage : NavDirections {
    override val actionId: Int get() = R.id.action_wifiHelpHome_to_locationPermissionDeniedBottomMessage

    override val arguments: Bundle get() {
        return bundleOf("resultKey" to "x-WifiHelpHomeFragment-permission-denied-message-result")
    }

    // The result key is fixed, so every instance is equal
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ActionWifiHelpHomeToLocationPermissionDeniedBottomMessage
    }

    /**
     * A constant hash keeps hashCode consistent with equals, which treats all instances as equal.
     */
    override fun hashCode(): Int = -2037954230

    /**
     * Reports the fixed result key as if it were a property, since the class has no fields to
     * print.
     */
    override fun toString(): String =
        "ActionWifiHelpHomeToLocationPermissionDeniedBottomMessage(resultKey=x-WifiHelpHomeFragment-permission-denied-message-result)"
}
