package networkapp.presentation.network.common.model

/**
 * currentIndex is computed once at construction; with duplicate values the first match wins.
 */
data class RadioChannelConfigurationChoices(
    val values: List<RadioChannelChoice>,
    val currentValue: Int?,
    val dfsChannelsFiltered: Boolean
) {
    // Null when the current value is not one of the available choices
    val currentIndex = values.indexOfFirst { it.value == currentValue }.takeIf { it > -1 }
}
