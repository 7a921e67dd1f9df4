/*
 * Turns a flat list of access-point configurations for one radio into bandwidth choices, one per
 * distinct bandwidth in ascending order. Each choice holds the primary-channel choices that
 * ConfigListToPrimaryChannelChoices builds from that bandwidth's configurations.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.presentation.network.common.model.RadioBandwidthChoice

internal class ConfigListToBandwidthChoices(val radioId: Int) : (List<ApConfiguration>) -> List<RadioBandwidthChoice> {
    override fun invoke(configList: List<ApConfiguration>): List<RadioBandwidthChoice> {
        // Sorting before groupBy matters because groupBy keeps first-appearance order, so configs
        // with bandwidths 80, 20, 80 give groups 20 then 80.
        return configList.sortedBy { it.bandwidth.value }.groupBy { it.bandwidth }.map { (_, configList) ->
            val value = configList.first().bandwidth.value
            RadioBandwidthChoice(ArrayList(ConfigListToPrimaryChannelChoices(radioId)(configList)), value, radioId)
        }
    }
}
