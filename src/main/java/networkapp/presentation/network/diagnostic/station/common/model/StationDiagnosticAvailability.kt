/*
 * Models whether station diagnostic is available: not available, or available and either up to
 * date or outdated with a Box attached.
 */
package networkapp.presentation.network.diagnostic.station.common.model

import android.os.Parcelable
import common.presentation.common.model.Box
import kotlinx.parcelize.Parcelize

sealed interface StationDiagnosticAvailability : Parcelable {
    @Parcelize
    data object NotAvailable : StationDiagnosticAvailability

    /**
     * Outdated and UpToDate are both Available, so one type check covers either.
     */
    sealed interface Available : StationDiagnosticAvailability {
        @Parcelize
        data class Outdated(val box: Box) : Available

        @Parcelize
        data object UpToDate : Available
    }
}
