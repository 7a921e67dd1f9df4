/*
 * Maps one AP configuration to a choice of its secondary channel value, carrying its dfsTime and
 * the radio id fixed at construction.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.presentation.network.common.model.RadioChannelChoice

class ConfigToSecondaryChannelChoice(private val radioId: Int) : (ApConfiguration) -> RadioChannelChoice {
    override fun invoke(config: ApConfiguration) = config.secondaryChannel.value.let { RadioChannelChoice(it, config.dfsTime, radioId) }
}
