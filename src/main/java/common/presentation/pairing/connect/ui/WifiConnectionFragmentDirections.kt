/*
 * Defines the navigation actions that leave the Wi-Fi connection screen, each an immutable
 * NavDirections carrying the chosen BoxType. The navigation controller reads actionId to choose
 * the destination and arguments to build the Bundle the target screen receives under the "boxType"
 * key. Both actions pack their argument the same way and compare by value, differing only in
 * action id and name.
 */
package common.presentation.pairing.connect.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.BoxType

import fr.evlevel.network.R

import java.io.Serializable

/**
 * The private constructor prevents instances, so the outer class only groups the nested action
 * classes.
 */
class WifiConnectionFragmentDirections private constructor() {

    class ActionWifiConnectionToWifiCheck(
        val boxType: BoxType
    ) : NavDirections {
        override val actionId: Int = R.id.action_wifiConnection_to_wifiCheck

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on BoxType's class, not on the value. A Parcelable type is
                // stored with putParcelable. An enum, which implements Serializable, falls through
                // to putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    // Reached only when BoxType implements neither interface, and then every read
                    // of arguments throws. Each successful read builds a new Bundle.
                    throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison keeps the two action types unequal even when they carry the
            // same boxType.
            if (javaClass != other?.javaClass) return false

            other as ActionWifiConnectionToWifiCheck

            if (boxType != other.boxType) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash uses only boxType, matching equals, so equal actions hash alike.
            var result = boxType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionWifiConnectionToWifiCheck(boxType=$boxType)"
        }
    }

    class ActionWifiConnectionToHelpConfirmBoxChoice(
        val boxType: BoxType
    ) : NavDirections {
        override val actionId: Int = R.id.action_wifiConnection_to_helpConfirmBoxChoice

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same packing rule as the wifi-check action, under the same "boxType" key.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionWifiConnectionToHelpConfirmBoxChoice

            if (boxType != other.boxType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = boxType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionWifiConnectionToHelpConfirmBoxChoice(boxType=$boxType)"
        }
    }
}
