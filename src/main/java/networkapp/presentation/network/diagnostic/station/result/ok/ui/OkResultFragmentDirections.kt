/*
 * Builds the navigation actions that leave the OK result screen, each pairing an action id with a
 * Bundle of arguments. The class cannot be instantiated, so callers go through the companion
 * factories, which return private data class instances typed only as NavDirections. The arguments
 * Bundle is rebuilt from the stored fields on every read.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

class OkResultFragmentDirections private constructor() {
    private data class ActionOkResultToNetworkUsage(
        val boxId: String,
        val rate: Long
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_okResult_to_networkUsage

        /**
         * The fragment's estimated download rate is stored under the key "rate".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("boxId", this@ActionOkResultToNetworkUsage.boxId)
            putLong("rate", this@ActionOkResultToNetworkUsage.rate)
        }
    }

    private data class ActionOkResultToSupportContact(
        val statsInfo: StationDiagnosticStatsInfo
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_okResult_to_supportContact

        override val arguments: Bundle get() = Bundle().apply {
            // The check tests the declared class, not the instance, so every call takes the same
            // branch, and Parcelable wins if both interfaces apply. If neither applies, the
            // exception is thrown when arguments are read during navigation, not when the action
            // is created.
            if (Parcelable::class.java.isAssignableFrom(StationDiagnosticStatsInfo::class.java)) {
                putParcelable("statsInfo", this@ActionOkResultToSupportContact.statsInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StationDiagnosticStatsInfo::class.java)) {
                putSerializable("statsInfo", this@ActionOkResultToSupportContact.statsInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                        StationDiagnosticStatsInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        /**
         * Returns the interface type, so the concrete data class stays hidden from callers.
         */
        fun actionOkResultToNetworkUsage(boxId: String, rate: Long): NavDirections =
            OkResultFragmentDirections.ActionOkResultToNetworkUsage(boxId, rate)

        fun actionOkResultToSupportContact(statsInfo: StationDiagnosticStatsInfo): NavDirections =
            OkResultFragmentDirections.ActionOkResultToSupportContact(statsInfo)
    }
}
