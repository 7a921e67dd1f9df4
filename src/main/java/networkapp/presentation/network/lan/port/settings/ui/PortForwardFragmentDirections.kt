/*
 * Describes the navigation actions that leave the port-forward fragment, with one NavDirections
 * data class per target that pairs an action id with a Bundle of arguments. The companion
 * factories are the entry points. They fill in the required values and leave every resultKey and
 * refreshKey at its default. The navigation controller reads actionId to pick the destination and
 * reads arguments to build what that destination receives, so each Bundle key must match the
 * destination's argument name.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig

/**
 * The private constructor leaves the class as a namespace for the nested actions and the companion
 * factories.
 */
class PortForwardFragmentDirections private constructor() {
    /**
     * Opens IP entry with the box id, gateway address and netmask. resultKey comes first and has a
     * default, so the other values must be passed by name, as the companion does.
     */
    data class ActionPortForwardFragmentToInputIp(
        public val resultKey: String = "x-PortForwardFragment-IpAddResultKey",
        val boxId: String,
        val gatewayIp: String,
        val netmask: String
    ) : NavDirections {
        public override val actionId: Int = R.id.actionPortForwardFragmentToInputIp

        public override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod") get() {
                // A new Bundle is built on each read, so a caller may change the one it gets
                // without affecting later navigations.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("gatewayIp", this.gatewayIp)
                result.putString("netmask", this.netmask)
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    data class ActionPortForwardFragmentToConfig(
        val boxId: String,
        val config: PortForwardingConfig,
        public val refreshKey: String = "x-PortForwardFragment-RefreshKey"
    ) : NavDirections {
        public override val actionId: Int = R.id.actionPortForwardFragmentToConfig

        public override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod") get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The check is made on the declared class, not on the runtime object. If the type
                // is both Parcelable and Serializable, the Parcelable branch wins. A type that is
                // neither makes reading arguments throw, so the error shows up at navigation time.
                if (Parcelable::class.java.isAssignableFrom(PortForwardingConfig::class.java)) {
                    result.putParcelable("config", this.config as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PortForwardingConfig::class.java)) {
                    result.putSerializable("config", this.config as Serializable)
                } else {
                    throw UnsupportedOperationException(PortForwardingConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("refreshKey", this.refreshKey)
                return result
            }
    }

    data class ActionPortForwardFragmentToInputTypePicker(
        public val resultKey: String = "x-PortForwardFragment-InputTypeResultKey"
    ) : NavDirections {
        public override val actionId: Int = R.id.actionPortForwardFragmentToInputTypePicker

        public override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod") get() {
                val result = Bundle()
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    data class ActionPortForwardToDeviceSelection(
        public val resultKey: String = "x-PortForwardFragment-DeviceSelectionResultKey",
        val boxId: String
    ) : NavDirections {
        public override val actionId: Int = R.id.actionPortForwardToDeviceSelection

        public override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod") get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    /**
     * Opens the action picker for one port forwarding; unlike the other actions, it sends no box
     * id.
     */
    data class PortForwardToActionPicker(
        public val resultKey: String = "x-key-action-show-result",
        val portForwarding: PortForwarding
    ) : NavDirections {
        public override val actionId: Int = R.id.portForwardToActionPicker

        public override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod") get() {
                val result = Bundle()
                // Uses the same Parcelable-first choice as the config argument.
                if (Parcelable::class.java.isAssignableFrom(PortForwarding::class.java)) {
                    result.putParcelable("portForwarding", this.portForwarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PortForwarding::class.java)) {
                    result.putSerializable("portForwarding", this.portForwarding as Serializable)
                } else {
                    throw UnsupportedOperationException(PortForwarding::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    companion object {
        fun actionPortForwardFragmentToInputIp(boxId: String, gatewayIp: String, netmask: String): NavDirections =
            ActionPortForwardFragmentToInputIp(boxId = boxId, gatewayIp = gatewayIp, netmask = netmask)

        /**
         * Positional arguments work here because the defaulted refreshKey is the last parameter.
         */
        fun actionPortForwardFragmentToConfig(boxId: String, config: PortForwardingConfig): NavDirections =
            ActionPortForwardFragmentToConfig(boxId, config)

        fun actionPortForwardFragmentToInputTypePicker(): NavDirections = ActionPortForwardFragmentToInputTypePicker()

        /**
         * boxId has to be named because the defaulted resultKey comes before it.
         */
        fun actionPortForwardToDeviceSelection(boxId: String): NavDirections = ActionPortForwardToDeviceSelection(boxId = boxId)

        fun portForwardToActionPicker(portForwarding: PortForwarding): NavDirections =
            PortForwardToActionPicker(portForwarding = portForwarding)
    }
}
