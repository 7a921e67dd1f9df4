/*
 * Builds a map from each radio's id to the channel choice the domain layer works with. Each
 * radio's bandwidth, primary channel and secondary channel become an ApConfiguration, which is
 * then wrapped with a DFS flag. Unlike RadioToRadioChannelConfiguration, this mapper turns a
 * missing channel into UNKNOWN rather than AUTO.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioChannelChoiceConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.presentation.network.common.model.RadioConfiguration

class RadiosToChannelConfigurationMap :
    (List<RadioConfiguration>) -> Map<Int, RadioChannelChoiceConfiguration> {
    override fun invoke(radioConfigs: List<RadioConfiguration>): Map<Int, RadioChannelChoiceConfiguration> {
        // associate keeps the last entry when two radios share an id, so duplicate ids collapse to
        // one key. An empty list gives an empty map.
        return radioConfigs.associate {
            val config = ApConfiguration(
                bandwidth = Radio.Bandwidth(it.bandwidth.configuration),
                primaryChannel = if (it.primaryChannel == null) {
                    Radio.Channel.UNKNOWN
                } else {
                    // AUTO mode maps to the domain AUTO channel whatever value it holds. Only
                    // MANUAL reads the channel number.
                    when (it.primaryChannel!!.mode) {
                        RadioConfiguration.Channel.Mode.AUTO -> Radio.Channel.AUTO
                        // A manual channel without a value also falls back to UNKNOWN.
                        RadioConfiguration.Channel.Mode.MANUAL -> it.primaryChannel!!.value?.let { c -> Radio.Channel(c) }
                            ?: Radio.Channel.UNKNOWN
                    }
                },
                secondaryChannel = if (it.secondaryChannel == null) {
                    Radio.Channel.UNKNOWN
                } else {
                    when (it.secondaryChannel!!.mode) {
                        RadioConfiguration.Channel.Mode.AUTO -> Radio.Channel.AUTO
                        RadioConfiguration.Channel.Mode.MANUAL -> it.secondaryChannel!!.value?.let { c -> Radio.Channel(c) }
                            ?: Radio.Channel.UNKNOWN
                    }
                },
                dfsTime = 0
            )
            // dfsTime is always 0 in this map. dfsEnabled is on exactly when DFS is not disabled.
            it.id to RadioChannelChoiceConfiguration(
                configuration = config,
                dfsEnabled = !it.dfsDisabled
            )
        }
    }
}
