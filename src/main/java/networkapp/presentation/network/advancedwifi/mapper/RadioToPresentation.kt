/*
 * Converts a domain radio into the presentation radio configuration. It maps its band and pairs
 * each configured value with the value the radio reports in its info. The DFS fields are copied
 * directly. bandIndex and the three choice lists start as null;
 * RadioConfigurationToAdvancedWifiConfiguration later sets bandIndex through copy.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.domain.network.model.RadioConfiguration.Radio.Channel
import networkapp.domain.network.model.WifiInfoModel.Band
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioConfiguration.Bandwidth
import networkapp.presentation.network.common.model.WifiBand

internal object RadioToPresentation : (Radio) -> RadioConfiguration {
    override fun invoke(radio: Radio) = RadioConfiguration(
        id = radio.apId,
        state = WifiStateToPresentation()(radio.state),
        band = when (radio.band) {
            Band._2_4G -> WifiBand._2_4G
            Band._5G -> WifiBand._5G
            Band._6G -> WifiBand._6G
            Band.UNKNOWN -> WifiBand.UNKNOWN
        },
        bandwidth = radio.configuration.bandwidth.let { config ->
            radio.info.bandwidth.let { info ->
                Bandwidth(config.value, info.value)
            }
        },
        primaryChannel = radio.let { (_, _, _, info, configuration) ->
            ChannelToPresentation(configuration.primaryChannel, info.primaryChannel)
        },
        secondaryChannel = radio.let { (_, _, _, info, configuration) ->
            info.secondaryChannel.takeIf { it != Channel.UNKNOWN }?.let {
                // The secondary channel is null whenever the reported secondary channel is
                // UNKNOWN, even if one is configured.
                ChannelToPresentation(configuration.secondaryChannel, it)
            }
        },
        dfsTime = radio.info.dfsRemainingTime,
        dfsDisabled = radio.info.dfsDisabled,
        bandIndex = null,
        bandwidthChoices = null,
        primaryChannelChoices = null,
        secondaryChannelChoices = null
    )
}
