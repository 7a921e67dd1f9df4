package networkapp.presentation.network.advancedwifi.settings.model

import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving
import networkapp.presentation.network.advancedwifi.settings.mapper.RadioChannelChoiceToRadioChannel
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice

data class AdvancedWifiConfiguration(
    val radios: List<RadioConfiguration>,
    val wifiPowerSaving: WifiPowerSaving
) {

    /**
     * Merges this edited configuration with originalConfiguration, matching radios by id. A radio
     * absent from the original keeps all its new values; power saving always comes from this
     * instance.
     */
    fun copyWithRestoredValues(
        originalConfiguration: AdvancedWifiConfiguration
    ): AdvancedWifiConfiguration {
        return AdvancedWifiConfiguration(
            radios = radios.map { newRadio ->
                val originalRadio = originalConfiguration.radios.firstOrNull { it.id == newRadio.id }
                // Restore the original bandwidth when its configuration is unchanged
                val newBandWidth =
                    originalRadio?.bandwidth?.takeIf { it.configuration == newRadio.bandwidth.configuration }
                        ?: newRadio.bandwidth
                // Restore the original channels when both original and new ones are in auto mode
                val newPrimary = originalRadio?.primaryChannel
                    ?.takeIf { originalChannel ->
                        originalChannel.mode == RadioConfiguration.Channel.Mode.AUTO
                                && newRadio.primaryChannel?.mode == RadioConfiguration.Channel.Mode.AUTO
                    } ?: newRadio.primaryChannel
                // Secondary is restored independently of primary, so one may revert while the
                // other keeps its new value.
                val newSecondary = originalRadio?.secondaryChannel
                    ?.takeIf { originalChannel ->
                        originalChannel.mode == RadioConfiguration.Channel.Mode.AUTO
                                && newRadio.secondaryChannel?.mode == RadioConfiguration.Channel.Mode.AUTO
                    } ?: newRadio.secondaryChannel
                // Every other radio field comes from the new radio.
                newRadio.copy(
                    bandwidth = newBandWidth,
                    primaryChannel = newPrimary,
                    secondaryChannel = newSecondary
                )
            },
            wifiPowerSaving = this.wifiPowerSaving
        )
    }

    companion object {

        /**
         * Returns new primary and secondary channels updated :
         *   - If auto mode, both primary and secondary are mapped from the new choice,
         *   - If manual mode :
         *       - set primary channel value and keeps the secondary channel only if it is still a valid choice
         */
        @JvmStatic
        fun getNewChannels(
            newChoice: RadioPrimaryChannelChoice,
            currentSecondaryChannel: RadioConfiguration.Channel?
        ): Pair<RadioConfiguration.Channel?, RadioConfiguration.Channel?> {
            val mapper = RadioChannelChoiceToRadioChannel
            return if (newChoice.isAutoChannel()) {
                // An auto choice maps the same choice into both channels, so primary and secondary
                // end up equal.
                mapper(newChoice) to mapper(newChoice)
            } else {
                val choices = newChoice.validSecondaryChannels
                // With no valid secondary choices, firstOrNull gives null and the secondary
                // channel is cleared.
                val newSecondaryChoice = if (currentSecondaryChannel == null
                    || currentSecondaryChannel.mode == RadioConfiguration.Channel.Mode.AUTO
                    || (currentSecondaryChannel.mode == RadioConfiguration.Channel.Mode.MANUAL
                            && choices.none { it.value == currentSecondaryChannel.value })
                ) {
                    // If secondary is null, or was auto, or is not a valid choice anymore, choose the first one available
                    choices.firstOrNull()?.let(mapper)
                } else {
                    // A still-valid manual secondary is returned as is, not remapped from a
                    // choice.
                    currentSecondaryChannel
                }
                mapper(newChoice) to newSecondaryChoice
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvancedWifiConfiguration) return false

        if (radios != other.radios) return false
        if (wifiPowerSaving != other.wifiPowerSaving) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal configurations always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = radios.hashCode()
        result = 31 * result + wifiPowerSaving.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvancedWifiConfiguration(radios=$radios, wifiPowerSaving=$wifiPowerSaving)"
    }
}
