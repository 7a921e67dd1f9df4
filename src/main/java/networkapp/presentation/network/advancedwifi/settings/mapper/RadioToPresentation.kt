/*
 * Converts one domain radio into its presentation configuration. State and band enums are
 * translated case by case, and each channel pairs the configured value with the live value from
 * info through ChannelToPresentation. The when blocks have no else branch, so a new domain state
 * or band stops compilation until it is mapped here.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.WifiInfoModel
import networkapp.domain.network.model.WifiState
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.WifiBand
import networkapp.domain.network.model.RadioConfiguration.Radio as DomainRadio

object RadioToPresentation : (DomainRadio) -> RadioConfiguration {
    override fun invoke(radio: DomainRadio): RadioConfiguration = with(radio) {
        RadioConfiguration(
            id = apId,
            state = when (state) {
                WifiState.Starting -> RadioConfiguration.State.Starting
                WifiState.Started -> RadioConfiguration.State.Active
                // Stopping is shown as Stopped, because the presentation side has no separate
                // stopping state.
                WifiState.Stopping, WifiState.Stopped -> RadioConfiguration.State.Stopped
                is WifiState.DfsScan -> RadioConfiguration.State.Scanning(state.remainingSec)
                WifiState.Error -> RadioConfiguration.State.Error
                WifiState.StoppedByPlanning -> RadioConfiguration.State.StoppedByPlanning
                WifiState.StoppedByPowerSaving -> RadioConfiguration.State.StoppedByPowerSaving
                WifiState.StoppedTemporarily -> RadioConfiguration.State.StoppedTemporarily
            },
            band = when (band) {
                WifiInfoModel.Band._2_4G -> WifiBand._2_4G
                WifiInfoModel.Band._5G -> WifiBand._5G
                WifiInfoModel.Band._6G -> WifiBand._6G
                WifiInfoModel.Band.UNKNOWN -> WifiBand.UNKNOWN
            },
            bandwidth = configuration.bandwidth.let {
                RadioConfiguration.Bandwidth(
                    configuration = it.value,
                    value = info.bandwidth.value,
                )
            },
            primaryChannel = configuration.primaryChannel.let {
                ChannelToPresentation(it, info.primaryChannel)
            },
            secondaryChannel = info.secondaryChannel.takeIf { it != DomainRadio.Channel.UNKNOWN }?.let {
                ChannelToPresentation(configuration.secondaryChannel, it)
            },
            dfsTime = info.dfsRemainingTime,
            dfsDisabled = info.dfsDisabled,
            null,
            null,
            null,
            null,
        )
    }
}
