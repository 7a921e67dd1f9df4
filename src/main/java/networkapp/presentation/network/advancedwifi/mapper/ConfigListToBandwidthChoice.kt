/*
 * Turns one radio's access-point configuration list into a bandwidth choice. The channel choices
 * are built from the whole list, but the bandwidth value is read from the first entry only.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.presentation.network.common.model.RadioBandwidthChoice

class ConfigListToBandwidthChoice(val radioId: Int) : (List<ApConfiguration>) -> RadioBandwidthChoice {
    override fun invoke(configList: List<ApConfiguration>): RadioBandwidthChoice {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one configuration.
        val hasBandSteering = configList.first().bandwidth

        return RadioBandwidthChoice(
            ArrayList(ConfigListToPrimaryChannelChoices(radioId).invoke(configList)),
            hasBandSteering.value,
            radioId
        )
    }
}
