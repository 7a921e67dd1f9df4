/*
 * Holds the per-radio settings of the advanced Wi-Fi screen and derives new settings from them.
 * One method merges a second configuration back into this one, radio by radio. A companion
 * function works out the primary and secondary channel pair that follows from a picked primary
 * channel choice. Both return new objects and share no state.
 */
package networkapp.presentation.network.advancedwifi.model

import networkapp.presentation.network.advancedwifi.mapper.RadioChannelChoiceToRadioChannel
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice

data class AdvancedWifiConfiguration(
    val radios: List<RadioConfiguration>,
) {
    /**
     * Radios are matched by id. Radios missing from the argument keep their own values, and radios
     * found only in the argument are dropped, because the map runs over this instance's list.
     */
    fun copyWithRestoredValues(configuration: AdvancedWifiConfiguration): AdvancedWifiConfiguration =
        copy(
            radios = radios.map { radio ->
                val conditionConfiguration = configuration.radios.find { it.id == radio.id }
                // Bandwidth is restored only when its configuration equals the current one. Each
                // channel is restored only when both the restored and the current channel are
                // AUTO; otherwise the current value stays.
                radio.copy(
                    bandwidth = conditionConfiguration?.bandwidth
                        ?.takeIf { it.configuration == radio.bandwidth.configuration }
                        ?: radio.bandwidth,
                    primaryChannel = conditionConfiguration?.primaryChannel
                        ?.takeIf {
                            it.mode == RadioConfiguration.Channel.Mode.AUTO && radio.primaryChannel?.mode == RadioConfiguration.Channel.Mode.AUTO
                        }
                        ?: radio.primaryChannel,
                    secondaryChannel = conditionConfiguration?.secondaryChannel
                        ?.takeIf {
                            it.mode == RadioConfiguration.Channel.Mode.AUTO && radio.secondaryChannel?.mode == RadioConfiguration.Channel.Mode.AUTO
                        }
                        ?: radio.secondaryChannel
                )
            }
        )

    companion object {
        fun getNewChannels(
            choice: RadioPrimaryChannelChoice,
            channel: RadioConfiguration.Channel?
        ): Pair<RadioConfiguration.Channel?, RadioConfiguration.Channel?> {
            val mapper = RadioChannelChoiceToRadioChannel
            // An automatic choice maps to the same channel for both primary and secondary.
            return if (choice.isAutoChannel()) {
                mapper(choice) to mapper(choice)
            } else {
                val validSecondaryChannels = choice.validSecondaryChannels
                // An automatic secondary channel is replaced, a manual one only when the new primary doesn't allow it
                val secondaryChannelIsValid = channel != null &&
                    when (channel.mode) {
                        RadioConfiguration.Channel.Mode.AUTO -> false

                        RadioConfiguration.Channel.Mode.MANUAL -> validSecondaryChannels.any { it.value == channel.value }
                    }
                val newSecondaryChannel = if (secondaryChannelIsValid) {
                    channel
                } else {
                    // Example: a manual secondary with value 40, when the valid values are 36 and
                    // 44, is not kept, so 36 is mapped. An empty list gives null.
                    validSecondaryChannels.firstOrNull()
                        ?.let(mapper)
                }
                mapper(choice) to newSecondaryChannel
            }
        }
    }
}
