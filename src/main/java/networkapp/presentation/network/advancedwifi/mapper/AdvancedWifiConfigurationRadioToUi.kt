/*
 * Converts one radio's configuration into its UI row: band label, state, bandwidth, primary and
 * secondary channel, and an optional DFS scan countdown.
 */
package networkapp.presentation.network.advancedwifi.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.model.AdvancedWifiConfigurationUi
import networkapp.presentation.network.common.model.RadioConfiguration

class AdvancedWifiConfigurationRadioToUi : (RadioConfiguration) -> AdvancedWifiConfigurationUi.Radio {

    override fun invoke(configuration: RadioConfiguration): AdvancedWifiConfigurationUi.Radio {
        // One ChannelToUi instance serves both channel conversions below.
        val channelToUi = ChannelToUi()
        // The second Bandwidth argument is true when the bandwidth's configuration and value
        // differ, for example 80 against 40.
        return AdvancedWifiConfigurationUi.Radio(
            WifiInfoBandToIndexedText()(configuration.band, configuration.bandIndex),
            StateToUi()(configuration.state),
            configuration.bandwidth.let { AdvancedWifiConfigurationUi.Radio.Bandwidth(
                ParametricStringUi.create(
                    R.string.advanced_wifi_bandwidth,
                    it.configuration
                ),
                it.configuration != it.value
            ) },
            configuration.primaryChannel?.let {
                // The second argument is true only when there is more than one primary choice.
                // Null choices count as zero, so an absent or single-entry list gives false.
                AdvancedWifiConfigurationUi.Radio.Channel(
                    channelToUi(it).value,
                    (configuration.primaryChannelChoices?.values?.size ?: 0) > 1,
                )
            },
            configuration.secondaryChannel
                ?.takeIf { it.mode != RadioConfiguration.Channel.Mode.AUTO }
                ?.let {
                    // A secondary channel in AUTO mode is dropped, so only a MANUAL secondary
                    // channel yields a Channel here.
                    AdvancedWifiConfigurationUi.Radio.Channel(
                        channelToUi(it).value,
                        (configuration.secondaryChannelChoices?.values?.size ?: 0) > 1,
                    )
                },
            (configuration.state as? RadioConfiguration.State.Scanning)?.remainingSec?.let {
                // A countdown is built only while the state is Scanning and has a remaining time.
                // That time is narrowed to Int for the message.
                CountDownMessage(R.string.advanced_wifi_settings_dfs_remaining_scan, it.toInt(), null)
            }
        )
    }
}
