/*
 * Splits one bandwidth's configurations into primary-channel choices, one per distinct primary
 * channel in ascending order. Each choice carries the secondary-channel choices that
 * ConfigListToSecondaryChannelChoices builds from that channel's configurations.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice

internal class ConfigListToPrimaryChannelChoices(val radioId: Int) : (List<ApConfiguration>) -> List<RadioPrimaryChannelChoice> {
    override fun invoke(configList: List<ApConfiguration>): List<RadioPrimaryChannelChoice> {
        return configList.sortedBy { it.primaryChannel.value }.groupBy { it.primaryChannel }.mapNotNull { (_, configList) ->
            if (configList.firstOrNull()?.primaryChannel.takeIf { it != RadioConfiguration.Radio.Channel.UNKNOWN } == null) {
                null
            } else {
                val first = configList.first()
                val value = first.primaryChannel.value
                // The DFS time is taken from the group's first configuration only.
                RadioPrimaryChannelChoice(value, first.dfsTime, radioId, ArrayList(ConfigListToSecondaryChannelChoices(radioId)(configList)))
            }
        }
    }
}
