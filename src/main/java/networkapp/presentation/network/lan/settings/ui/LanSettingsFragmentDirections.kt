/*
 * Builds the navigation actions that leave the LAN settings screen. Each nested class pairs one
 * action id with a Bundle that carries the box identifier under the "boxId" key. The companion
 * functions return them typed only as NavDirections, so callers can pass the result to navigation
 * without naming the concrete class.
 */
package networkapp.presentation.network.lan.settings.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

/**
 * The private constructor means this class is never instantiated; only its nested classes and
 * companion functions are used.
 */
class LanSettingsFragmentDirections private constructor() {
    data class LanSettingsToWakeOnLan(
        val boxId: String
    ) : NavDirections {
        /**
         * The action id picks which navigation action runs, and the boxId passes unchanged into
         * the Bundle below.
         */
        override val actionId: Int = R.id.lanSettingsToWakeOnLan

        /**
         * The key string is the only link between this Bundle and whatever reads it, so it must
         * stay "boxId" in all five classes.
         */
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle never affects
                // later reads.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    data class LanSettingsToPortForward(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int = R.id.lanSettingsToPortForward

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    /**
     * These three use the advancedLanSettingsFragment action ids while the first two use
     * lanSettings ids, yet all carry the same single argument.
     */
    data class ActionAdvancedLanSettingsFragmentToDhcpSettings(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_advancedLanSettingsFragment_to_dhcpSettings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    data class ActionAdvancedLanSettingsFragmentToVpnServer(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_advancedLanSettingsFragment_to_vpn_server

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    data class ActionAdvancedLanSettingsFragmentToVpnClient(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_advancedLanSettingsFragment_to_vpn_client

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    companion object {
        /**
         * Because these are data classes, two directions built with the same boxId compare equal,
         * e.g. lanSettingsToWakeOnLan("a") == lanSettingsToWakeOnLan("a").
         */
        fun lanSettingsToWakeOnLan(boxId: String): NavDirections = LanSettingsToWakeOnLan(boxId)

        fun lanSettingsToPortForward(boxId: String): NavDirections = LanSettingsToPortForward(boxId)

        fun actionAdvancedLanSettingsFragmentToDhcpSettings(boxId: String): NavDirections =
            ActionAdvancedLanSettingsFragmentToDhcpSettings(boxId)

        fun actionAdvancedLanSettingsFragmentToVpnServer(boxId: String): NavDirections =
            ActionAdvancedLanSettingsFragmentToVpnServer(boxId)

        fun actionAdvancedLanSettingsFragmentToVpnClient(boxId: String): NavDirections =
            ActionAdvancedLanSettingsFragmentToVpnClient(boxId)
    }
}
