/*
 * Builds one primary channel choice from a group of configurations that share a primary channel,
 * and nests the valid secondary channels computed from the same group.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice

class ConfigListToPrimaryChannelChoice(private val radioId: Int) :
    (List<ApConfiguration>) -> RadioPrimaryChannelChoice? {
    private val choicesMapper = ConfigListToSecondaryChannelChoices(radioId)
    override fun invoke(configList: List<ApConfiguration>): RadioPrimaryChannelChoice? {
        // The first element alone supplies the primary channel and the DFS time.
        val primaryChannelConfig = configList.first()
        // An UNKNOWN primary channel produces no choice at all, so the result is null.
        val actualPrimaryChannel = primaryChannelConfig.primaryChannel.takeUnless {
            it == RadioConfiguration.Radio.Channel.UNKNOWN
        }

        return actualPrimaryChannel?.let {
            RadioPrimaryChannelChoice(
                value = it.value,
                radioId = radioId,
                dfs = primaryChannelConfig.dfsTime,
                validSecondaryChannels = ArrayList(choicesMapper.invoke(configList)),
            )
        }
    }
}
