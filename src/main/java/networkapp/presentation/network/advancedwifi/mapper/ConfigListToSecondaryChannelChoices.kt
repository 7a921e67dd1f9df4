/*
 * Maps one primary channel's configurations to secondary-channel choices sorted by channel value.
 * Each choice keeps its configuration's DFS time and the radio id.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioChannelChoice

internal class ConfigListToSecondaryChannelChoices(val radioId: Int) : (List<ApConfiguration>) -> List<RadioChannelChoice> {
    override fun invoke(configList: List<ApConfiguration>): List<RadioChannelChoice> {
        return configList.sortedBy { it.secondaryChannel.value }.mapNotNull {
            // UNKNOWN secondary channels are filtered out, so the result can be empty when none is
            // known.
            if (it.secondaryChannel == RadioConfiguration.Radio.Channel.UNKNOWN) {
                null
            } else {
                RadioChannelChoice(it.secondaryChannel.value, it.dfsTime, radioId)
            }
        }
    }
}
