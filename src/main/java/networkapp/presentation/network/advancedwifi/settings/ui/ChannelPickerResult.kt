/*
 * Carries the channel picker's outcome back as a parcelable navigation result: either the chosen
 * channel or a cancellation.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.common.model.RadioChannelChoice

sealed interface ChannelPickerResult : Parcelable {
    @Parcelize
    data class Selected(val choice: RadioChannelChoice) : ChannelPickerResult

    @Parcelize
    data object Cancelled : ChannelPickerResult
}
