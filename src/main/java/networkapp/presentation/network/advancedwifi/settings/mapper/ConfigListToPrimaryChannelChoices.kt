/*
 * Splits configurations by primary channel and maps each group to a choice, skipping groups that
 * yield none.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice

class ConfigListToPrimaryChannelChoices(
    apId: Int,
) : (List<ApConfiguration>) -> List<RadioPrimaryChannelChoice> {
    private val choiceMapper = ConfigListToPrimaryChannelChoice(apId)
    override fun invoke(configList: List<ApConfiguration>): List<RadioPrimaryChannelChoice> {
        // Sorting by channel value before grouping makes the groups, and therefore the choices,
        // come out in ascending channel order.
        return configList
            .sortedBy { it.primaryChannel.value }
            .groupBy { it.primaryChannel }
            .values.mapNotNull {
                // UNKNOWN groups are skipped here, and mapNotNull also drops any null the choice
                // mapper returns.
                it.firstOrNull()?.primaryChannel?.takeUnless { primary ->
                    primary == RadioConfiguration.Radio.Channel.UNKNOWN
                }?.let { channel ->
                    choiceMapper.invoke(it)
                }
            }
    }
}
