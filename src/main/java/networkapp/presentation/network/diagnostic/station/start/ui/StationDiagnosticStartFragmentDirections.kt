/*
 * Builds the navigation requests for leaving the station diagnostic start screen. One request goes
 * to an update screen and carries a Box plus three settings. The other goes to a device list and
 * carries a box id. Each request pairs an action id from R with a new Bundle that is built every
 * time its arguments are read.
 */
package networkapp.presentation.network.diagnostic.station.start.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.Box

import fr.evlevel.network.R

import java.io.Serializable

object StationDiagnosticStartFragmentDirections {
    fun actionStationDiagnosticStartToUpdate(box: Box): NavDirections = ActionStationDiagnosticStartToUpdate(box)

    fun actionStationDiagnosticStartToDeviceList(boxId: String): NavDirections = ActionStationDiagnosticStartToDeviceList(boxId)

    /**
     * Callers that use actionStationDiagnosticStartToUpdate pass only the box, so the result key
     * stays fixed and both flags stay true.
     */
    data class ActionStationDiagnosticStartToUpdate(
        val box: Box,
        val resultKey: String = "x-StationDiagnosticStartFragment-update-result",
        val forceUpdate: Boolean = true,
        val canBeDelayed: Boolean = true
    ) : NavDirections {
        override val actionId get() = R.id.action_stationDiagnosticStart_to_update

        override val arguments
            get() = Bundle().apply {
                // Box is checked at run time, and Parcelable wins over Serializable. If Box is
                // neither, every read of arguments throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                    putParcelable("box", box as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                    putSerializable("box", box as Serializable)
                } else {
                    throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The qualified this points at the data class's own properties, not at the Bundle
                // being filled by apply.
                putString("resultKey", this@ActionStationDiagnosticStartToUpdate.resultKey)
                putBoolean("forceUpdate", this@ActionStationDiagnosticStartToUpdate.forceUpdate)
                putBoolean("canBeDelayed", this@ActionStationDiagnosticStartToUpdate.canBeDelayed)
            }
    }

    /**
     * This is a plain class rather than a data class, so equals, hashCode and toString are written
     * out below and depend only on boxId.
     */
    class ActionStationDiagnosticStartToDeviceList(
        val boxId: String
    ) : NavDirections {
        override val actionId get() = R.id.action_stationDiagnosticStart_to_deviceList

        override val arguments
            get() = Bundle().apply {
                putString("boxId", boxId)
            }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionStationDiagnosticStartToDeviceList(" +
                    "boxId=$boxId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes means an object of any other class, or null, is never
            // equal to this one.
            if (javaClass != other?.javaClass) return false

            other as ActionStationDiagnosticStartToDeviceList

            if (boxId != other.boxId) return false

            return true
        }
    }
}
