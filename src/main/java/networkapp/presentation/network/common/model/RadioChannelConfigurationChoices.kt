package networkapp.presentation.network.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * currentIndex is computed once at construction; with duplicate values the first match wins.
 */
@Parcelize
data class RadioChannelConfigurationChoices(
    val values: List<RadioChannelChoice>,
    val currentValue: Int?,
    val dfsChannelsFiltered: Boolean,
    val channelType: ChannelType = ChannelType.PRIMARY
) : Parcelable {
    // Which channel of the radio the choices are for; the channel picker's title follows it
    enum class ChannelType { PRIMARY, SECONDARY }

    // Null when the current value is not one of the available choices
    val currentIndex = values.indexOfFirst { it.value == currentValue }.takeIf { it > -1 }
}
