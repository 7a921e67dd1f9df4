/*
 * Turns one radio's presentation configuration into the RadioItem row of the advanced wifi
 * settings list. The section title comes from the band and band index. The state becomes a text,
 * two colours and an optional eco icon. The bandwidth gets a label and may get a warning icon.
 * Primary and secondary channels are formatted by ChannelToUi and are enabled only when there is
 * something to choose. A countdown is built only while scanning. Every helper mapper is created
 * inside invoke, so nothing carries over between calls.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.model.RadioItem
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioConfiguration.State.Scanning
import networkapp.presentation.network.common.model.RadioConfiguration.State.StoppedByPlanning
import networkapp.presentation.network.common.model.RadioConfiguration.State.StoppedByPowerSaving

class AdvancedWifiConfigurationRadioToUi : (RadioConfiguration) -> RadioItem {
    override fun invoke(configuration: RadioConfiguration): RadioItem {
        val channelToUi = ChannelToUi()

        val index = WifiInfoBandToIndexedText().invoke(configuration.band, configuration.bandIndex)

        val stateTextMapper = StateToText()
        val stateBgColorMapper = StateToBgColor()
        val stateFgColorMapper = StateToFgColor()
        val state = configuration.state.let {
            RadioItem.State(
                stateTextMapper.invoke(it),
                stateBgColorMapper.invoke(it),
                stateFgColorMapper.invoke(it),
                when (it) {
                    // The eco icon appears only for the two stopped-by-policy states; every other
                    // state, including Scanning, has no icon.
                    StoppedByPowerSaving,
                    StoppedByPlanning -> R.drawable.ic_eco_plain
                    else -> null
                },
            )
        }

        // The warning compares against the applied value converted to Int. For example, configured
        // 80 with applied 40 shows it, while a null applied value never does.
        val bandwidth = configuration.bandwidth.let {
            RadioItem.Bandwidth(
                ParametricStringUi(
                    StringResource(R.string.advanced_wifi_bandwidth),
                    listOf(it.configuration),
                    false,
                ),
                // Warn when the applied bandwidth differs from the configured one
                if (it.value != null && it.configuration != it.value.toInt()) R.drawable.ic_warning else null,
            )
        }

        // The row is enabled only with at least two primary choices, since a single choice leaves
        // nothing to pick; null choices also disable it. A null primary channel gives no row.
        val primaryChannel = configuration.primaryChannel?.let {
            channelToUi(it).copy(
                isEnabled = configuration.primaryChannelChoices?.values?.let { choices ->
                    choices.count() > 1
                } ?: false,
            )
        }

        // In AUTO mode the secondary channel is dropped entirely rather than shown. A missing
        // secondary channel is dropped the same way.
        val secondaryChannel = configuration.secondaryChannel?.takeUnless {
            it.mode == RadioConfiguration.Channel.Mode.AUTO
        }?.let {
            channelToUi(it).copy(
                isEnabled = configuration.secondaryChannelChoices?.values?.let { choices ->
                    choices.count() > 1
                } ?: false,
            )
        }

        val scanBarState = when (configuration.state) {
            is Scanning -> {
                // remainingSec is truncated by toInt. A Scanning state without a known remaining
                // time shows no countdown bar, and there is never an end message.
                with(configuration.state.remainingSec?.toInt()) {
                    if (this != null) {
                        CountDownMessage(
                            message = R.string.advanced_wifi_settings_dfs_remaining_scan,
                            remainingTimeInSec = this,
                            endMessage = null,
                        )
                    } else {
                        null
                    }
                }
            }
            else -> null
        }

        return RadioItem(
            id = configuration.id,
            sectionTitle = index,
            state = state,
            bandWidth = bandwidth,
            primaryChannel = primaryChannel,
            secondaryChannel = secondaryChannel,
            countDown = scanBarState,
        )
    }
}
