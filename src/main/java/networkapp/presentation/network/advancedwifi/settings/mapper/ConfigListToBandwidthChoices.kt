/*
 * Builds the top of a nested choice tree. Configurations are split by bandwidth, and each group
 * goes to ConfigListToBandwidthChoice. That mapper splits its group by primary channel, whose
 * choices in turn carry secondary channel choices. The constructor's apId is passed down as the
 * radio id at every level.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioBandwidthChoice

class ConfigListToBandwidthChoices(apId: Int) : (List<ApConfiguration>) -> List<RadioBandwidthChoice> {
    private val choiceMapper = ConfigListToBandwidthChoice(apId)

    override fun invoke(configList: List<ApConfiguration>): List<RadioBandwidthChoice> {
        // groupBy keeps the order in which keys are first met, so sorting first yields groups in
        // ascending bandwidth. For example, 80, 20, 40 gives groups 20, 40, 80.
        val sortedPrimaryChannelConfigurations = configList.sortedBy { it.bandwidth.value }
        val groupedByBandwidth: Map<RadioConfiguration.Radio.Bandwidth, List<ApConfiguration>> =
            sortedPrimaryChannelConfigurations.groupBy { it.bandwidth }
        val groupedByBandwidthValues: Collection<List<ApConfiguration>> =
            groupedByBandwidth.values
        // groupBy never produces an empty group, which meets the first() precondition of the
        // single-choice mapper.
        val mappedGrouped = groupedByBandwidthValues.map {
            choiceMapper.invoke(it)
        }

        return mappedGrouped
    }
}
