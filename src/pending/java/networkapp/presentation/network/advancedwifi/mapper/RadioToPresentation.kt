package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.domain.network.model.RadioConfiguration.Radio.Channel
import networkapp.domain.network.model.WifiInfoModel.Band
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioConfiguration.Bandwidth
import networkapp.presentation.network.common.model.WifiBand

internal object RadioToPresentation : (Radio) -> RadioConfiguration {
    /**
     * Bandwidth pairs the configured value with the reported one.
     */
    override fun invoke(radio: Radio) = RadioConfiguration(
        id = radio.apId,
        state = WifiStateToPresentation(radio.state),
        band = when (radio.band) {
            // No else branch, so a new Band value must be mapped here before this compiles.
            Band.BAND_MHZ_2400 -> WifiBand._2_4G
            Band.BAND_MHZ_5000 -> WifiBand._5G
            Band.BAND_MHZ_6000 -> WifiBand._6G
            Band.UNKNOWN -> WifiBand.UNKNOWN
        },
        bandwidth = radio.configuration.bandwidth.let { config ->
            radio.info.bandwidth.let { info ->
                Bandwidth(config.value, info.value)
            }
        },
        primaryChannel = radio.let { (_, configuration, _, info) ->
            ChannelToPresentation(configuration.primaryChannel, info.primaryChannel)
        },
        secondaryChannel = radio.let { (_, configuration, _, info) ->
            info.secondaryChannel.takeIf { it != Channel.UNKNOWN }?.let {
                // A secondary channel appears only when info reports one; an UNKNOWN info channel
                // gives null whatever is configured.
                ChannelToPresentation(configuration.secondaryChannel, it)
            }
        },
        dfsRemainingTime = radio.info.dfsRemainingTime,
        dfsDisabled = radio.info.dfsDisabled
    )
}
