/*
 * Defines the navigation actions that leave the MAC-filtered device list. Each action pairs an
 * action resource id with a Bundle that is built on demand. The private constructor leaves the
 * outer class as a holder only. Every arguments getter writes boxId, then macFilterType where the
 * action has one, then a fixed key string that is the same for every instance of that action.
 * Equality comes from the constructor fields alone, while hashCode and toString also take the
 * fixed key into account.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

class MacFilteredDevicesFragmentDirections private constructor() {
    /**
     * Opens the device list for a box and filter type. refreshKey is declared in the body, so
     * equals, copy and the componentN functions of this data class cover only boxId and
     * macFilterType.
     */
    data class ActionToDeviceList(val boxId: String, val macFilterType: MacFilterType) : NavDirections {
        override val actionId: Int get() = R.id.actionToDeviceList

  		/**
  		 * A new Bundle is built on each access, so a caller can modify the result without
  		 * affecting later reads.
  		 */
  		override val arguments: Bundle get() {
            val __result = Bundle()
            __result.putString("boxId", this.boxId)
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable. The args class reads either form through bundle.get.
            if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                __result.putParcelable("macFilterType", this.macFilterType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                __result.putSerializable("macFilterType", this.macFilterType as Serializable)
            } else {
                throw UnsupportedOperationException(MacFilterType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // ActionToMacFilterManual passes the same refreshKey string, so both destinations
            // receive an identical key.
            __result.putString("refreshKey", this.refreshKey)
            return __result
        }

        val refreshKey: String = "x-MacFilterDeviceList-RefreshKey"

        // Fixed last term stands for the constant refreshKey
        override fun hashCode(): Int = (boxId.hashCode() * 31 + macFilterType.hashCode()) * 31 - 361175637

        /**
         * refreshKey is listed explicitly because a data class's own toString only prints
         * constructor properties.
         */
        override fun toString(): String =
            "ActionToDeviceList(boxId=$boxId, macFilterType=$macFilterType, refreshKey=$refreshKey)"
    }

    /**
     * Opens the input type picker for a box. boxId is the only constructor property, and resultKey
     * is sent along as a fixed string.
     */
    data class ActionToInputTypePicker(val boxId: String) : NavDirections {
        override val actionId: Int get() = R.id.actionToInputTypePicker

  		override val arguments: Bundle get() {
            val __result = Bundle()
            __result.putString("boxId", this.boxId)
            __result.putString("resultKey", this.resultKey)
            return __result
        }

        /**
         * Kept out of the constructor, so every instance carries the same value and equals ignores
         * it.
         */
        val resultKey: String = "x-result-input-type"

        // Fixed last term stands for the constant resultKey
        override fun hashCode(): Int = boxId.hashCode() * 31 + 260151544

        override fun toString(): String = "ActionToInputTypePicker(boxId=$boxId, resultKey=$resultKey)"
    }

    /**
     * Has the same argument layout and hash formula as ActionToDeviceList and differs only in
     * actionId. An instance of each class with equal fields therefore shares a hash code, yet the
     * two are never equal, because data-class equals also checks the class.
     */
    data class ActionToMacFilterManual(val boxId: String, val macFilterType: MacFilterType) : NavDirections {
        override val actionId: Int get() = R.id.actionToMacFilterManual

  		override val arguments: Bundle get() {
            val __result = Bundle()
            __result.putString("boxId", this.boxId)
            if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                __result.putParcelable("macFilterType", this.macFilterType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                __result.putSerializable("macFilterType", this.macFilterType as Serializable)
            } else {
                throw UnsupportedOperationException(MacFilterType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            __result.putString("refreshKey", this.refreshKey)
            return __result
        }

        val refreshKey: String = "x-MacFilterDeviceList-RefreshKey"

        // Fixed last term stands for the constant refreshKey
        override fun hashCode(): Int = (boxId.hashCode() * 31 + macFilterType.hashCode()) * 31 - 361175637

        override fun toString(): String =
            "ActionToMacFilterManual(boxId=$boxId, macFilterType=$macFilterType, refreshKey=$refreshKey)"
    }
}
