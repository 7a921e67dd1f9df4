package networkapp.presentation.network.advancedwifi.settings.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import networkapp.presentation.network.common.model.RadioBandwidthChoice

/**
 * [BandwidthPickerResult] is sent when bandwidth picker is dismissed
 */
sealed interface BandwidthPickerResult : Parcelable {

    /**
     * [Selected] indicates a selected bandwidth has been chosen
     */
    @Parcelize
    data class Selected(val choice: RadioBandwidthChoice) : BandwidthPickerResult

    /**
     * [Cancelled] indicates that picker was cancelled
     */
    @Parcelize
    data object Cancelled : BandwidthPickerResult
}
