/*
 * Holds the navigation actions that leave the Wi-Fi connect help screen, each carrying the box
 * type as its one argument. Callers use the factory functions at the bottom. Each returns a
 * NavDirections whose actionId selects the navigation graph action and whose arguments bundle
 * holds the box type under the key "boxType". Equality and hashing depend only on the action class
 * and the box type, so two directions built from equal box types compare equal.
 */
package common.presentation.pairing.help.wifi.connect.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.BoxType

import fr.evlevel.network.R

import java.io.Serializable

object WifiHelpConnectFragmentDirections {
    class ActionWifiConnectionToWifiCheck(
        val boxType: BoxType
    ) : NavDirections {

        override val actionId: Int = R.id.actionWifiConnectionToWifiCheck

        /**
         * The getter builds a fresh Bundle on every read. The check is made on the declared
         * BoxType class, not on the instance, so every box type takes the same branch. If BoxType
         * implements Parcelable, the value is stored with putParcelable; otherwise, if it
         * implements Serializable, it is stored with putSerializable; otherwise reading arguments
         * throws UnsupportedOperationException.
         */
        override val arguments: Bundle
            /**
             * The suppression only silences the compiler's static check on the casts below; at
             * runtime each cast is reached only after its matching interface check has passed.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putParcelable("boxType", this.boxType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putSerializable("boxType", this.boxType as Serializable)
            } else {
                throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or" +
                    " Serializable or must be an Enum.")
            }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes keeps the three action classes from equaling each other even
            // when they carry the same box type.
            if (other == null || this::class != other::class) return false

            other as ActionWifiConnectionToWifiCheck

            if (boxType != other.boxType) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals, which compares only boxType once the class check passes.
            return boxType.hashCode()
        }

        override fun toString(): String {
            return "ActionWifiConnectionToWifiCheck(boxType=$boxType)"
        }
    }

    class ActionHelpConnectBoxWifiToBoxDiscovery(
        val boxType: BoxType
    ) : NavDirections {

        override val actionId: Int = R.id.action_helpConnectBoxWifi_to_boxDiscovery

        /**
         * Built the same way as the ActionWifiConnectionToWifiCheck arguments; only actionId
         * differs.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putParcelable("boxType", this.boxType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putSerializable("boxType", this.boxType as Serializable)
            } else {
                throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or" +
                    " Serializable or must be an Enum.")
            }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionHelpConnectBoxWifiToBoxDiscovery

            if (boxType != other.boxType) return false

            return true
        }

        override fun hashCode(): Int {
            return boxType.hashCode()
        }

        override fun toString(): String {
            return "ActionHelpConnectBoxWifiToBoxDiscovery(boxType=$boxType)"
        }
    }

    class ActionHelpConnectToScanQrCode(
        val boxType: BoxType
    ) : NavDirections {

        override val actionId: Int = R.id.actionHelpConnectToScanQrCode

        /**
         * The same bundle rule applies again: the key is "boxType", Parcelable is tried first,
         * then Serializable, and otherwise reading throws an exception.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putParcelable("boxType", this.boxType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                result.putSerializable("boxType", this.boxType as Serializable)
            } else {
                throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or" +
                    " Serializable or must be an Enum.")
            }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionHelpConnectToScanQrCode

            if (boxType != other.boxType) return false

            return true
        }

        override fun hashCode(): Int {
            return boxType.hashCode()
        }

        override fun toString(): String {
            return "ActionHelpConnectToScanQrCode(boxType=$boxType)"
        }
    }

    /**
     * The factories return the NavDirections interface, so callers never depend on the concrete
     * action classes.
     */
    fun actionWifiConnectionToWifiCheck(boxType: BoxType): NavDirections = ActionWifiConnectionToWifiCheck(boxType)

    fun actionHelpConnectBoxWifiToBoxDiscovery(boxType: BoxType): NavDirections = ActionHelpConnectBoxWifiToBoxDiscovery(boxType)

    fun actionHelpConnectToScanQrCode(boxType: BoxType): NavDirections = ActionHelpConnectToScanQrCode(boxType)
}
