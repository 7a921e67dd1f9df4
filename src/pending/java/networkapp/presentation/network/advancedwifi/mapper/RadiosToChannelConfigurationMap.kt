package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioChannelChoiceConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.presentation.network.common.model.RadioConfiguration

class RadiosToChannelConfigurationMap :
    (List<RadioConfiguration>) -> Map<Int, RadioChannelChoiceConfiguration> {
    override fun invoke(radioConfigs: List<RadioConfiguration>): Map<Int, RadioChannelChoiceConfiguration> {
        // Keyed by radio id. If two radios share an id, associate keeps the last one.
        return radioConfigs.associate {
            val config = ApConfiguration(
                bandwidth = Radio.Bandwidth.entries.firstOrNull { b -> b.value == it.bandwidth.configuration }
                    ?: Radio.Bandwidth.UNKNOWN,
                primaryChannel = if (it.primaryChannel == null) {
                    // A missing channel becomes UNKNOWN here, not AUTO as in
                    // RadioToRadioChannelConfiguration.
                    Radio.Channel.UNKNOWN
                } else {
                    when (it.primaryChannel!!.mode) {
                        RadioConfiguration.Mode.AUTO -> Radio.Channel.AUTO
                        // A manual value with no matching Radio.Channel entry also falls back to
                        // UNKNOWN.
                        RadioConfiguration.Mode.MANUAL -> Radio.Channel.entries.firstOrNull { c -> c.value == it.primaryChannel!!.value }
                            ?: Radio.Channel.UNKNOWN
                    }
                },
                secondaryChannel = if (it.secondaryChannel == null) {
                    Radio.Channel.UNKNOWN
                } else {
                    when (it.secondaryChannel!!.mode) {
                        RadioConfiguration.Mode.AUTO -> Radio.Channel.AUTO
                        RadioConfiguration.Mode.MANUAL -> Radio.Channel.entries.firstOrNull { c -> c.value == it.secondaryChannel!!.value }
                            ?: Radio.Channel.UNKNOWN
                    }
                },
                dfsTime = 0
            )
            // dfsTime is always 0 in this map. autoChannelFallback is on exactly when DFS is not
            // disabled.
            it.id to RadioChannelChoiceConfiguration(
                apConfiguration = config,
                autoChannelFallback = !it.dfsDisabled
            )
        }
    }
}
