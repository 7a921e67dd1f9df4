/*
 * Access point configuration paired with whether DFS channels are enabled.
 */
package networkapp.domain.network.model

data class RadioChannelChoiceConfiguration(
    val configuration: ApConfiguration,
    val dfsEnabled: Boolean,
)
