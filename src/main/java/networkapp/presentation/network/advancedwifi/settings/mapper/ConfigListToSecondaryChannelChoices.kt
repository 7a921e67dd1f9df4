/*
 * Builds one radio's secondary-channel choices from AP configurations, ordered by secondary
 * channel value, and maps each kept configuration through ConfigToSecondaryChannelChoice.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioChannelChoice

class ConfigListToSecondaryChannelChoices(radioId: Int) : (List<ApConfiguration>) -> List<RadioChannelChoice> {
    private val choiceMapper = ConfigToSecondaryChannelChoice(radioId)

    override fun invoke(configList: List<ApConfiguration>) = buildList {
        configList.sortedBy { it.secondaryChannel.value }.forEach {
            // An UNKNOWN secondary channel makes return@forEach skip just that entry, and the loop
            // goes on with the next one.
            add(choiceMapper(it.takeIf { config -> config.secondaryChannel != RadioConfiguration.Radio.Channel.UNKNOWN } ?: return@forEach))
        }
    }
}
