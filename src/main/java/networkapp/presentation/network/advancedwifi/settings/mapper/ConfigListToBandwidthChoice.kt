/*
 * Builds one bandwidth choice from a group of access point configurations, attaching the sorted
 * primary channel choices of that group.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.presentation.network.common.model.RadioBandwidthChoice

class ConfigListToBandwidthChoice(private val radioId: Int) : (List<ApConfiguration>) -> RadioBandwidthChoice {
    private val choicesMapper = ConfigListToPrimaryChannelChoices(radioId)
    override fun invoke(configList: List<ApConfiguration>): RadioBandwidthChoice {
        // first() throws on an empty list, and only the first element's bandwidth is read. Callers
        // therefore pass a non-empty group sharing one bandwidth, as ConfigListToBandwidthChoices
        // does.
        val bandwidth = configList.first().bandwidth.value

        return RadioBandwidthChoice(
            validPrimaryChannels = ArrayList(choicesMapper(configList)),
            value = bandwidth,
            radioId = radioId,
        )
    }
}
