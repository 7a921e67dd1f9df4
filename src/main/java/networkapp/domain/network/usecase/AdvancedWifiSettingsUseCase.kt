/*
 * Builds the advanced Wi-Fi view of a box from repository reads. A flow re-runs the full fetch
 * through periodicEmit, and each fetch runs its repository calls concurrently.
 * getValidConfigurations separately turns each radio's channel combinations into the choices
 * offered for it.
 */
package networkapp.domain.network.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.domain.network.model.AdvancedWifiConfiguration
import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioChannelChoiceConfiguration
import networkapp.domain.network.model.RadioConfiguration
import networkapp.domain.network.model.ValidRadioConfigurations
import networkapp.domain.network.model.WifiPowerSavingAvailability

class AdvancedWifiSettingsUseCase(
    val repository: WifiRepositoryImpl
) {

    fun advancedWifiConfigurationFlow(
        boxId: String,
        initialDelay: Boolean
    ): Flow<AdvancedWifiConfiguration> = flow {
        // Each run of this block performs a complete getAdvancedWifiConfiguration fetch, so all
        // repository reads repeat for every emitted value.
        periodicEmit(2000L, initialDelay) {
            getAdvancedWifiConfiguration(boxId)
        }
    }

    suspend fun getAdvancedWifiConfiguration(
        boxId: String
    ): AdvancedWifiConfiguration = withContext(Dispatchers.Default) {

        val radioConfiguration = async {
            repository.getRadioConfiguration(boxId)
        }
        val wifiPowerSavingAvailability = async {
            repository.getWifiState(boxId).wifiPowerSavingAvailability
        }
        // The enabled flag waits on availability and queries the repository only when saving is
        // AVAILABLE; any other availability yields false without a call.
        val wifiPowerSavingEnabled = async {
            when (wifiPowerSavingAvailability.await()) {
                WifiPowerSavingAvailability.AVAILABLE -> {
                    repository.isWifiPowerSavingEnabled(boxId)
                }
                else -> false
            }
        }
        // If any async read fails, the whole withContext scope fails, so no partial configuration
        // is built.
        AdvancedWifiConfiguration(
            radioConfiguration.await(),
            wifiPowerSavingAvailability.await(),
            wifiPowerSavingEnabled.await()
        )
    }

    /**
     * Repository calls run one key after another, and the returned map keeps the input key order.
     */
    suspend fun getValidConfigurations(
        boxId: String,
        configurations: LinkedHashMap<Int, RadioChannelChoiceConfiguration>
    ): Map<Int, ValidRadioConfigurations> = configurations.entries.associate { entry ->
        val configuration = entry.value.configuration
        val combinations: List<ApConfiguration> =
            repository.getRadioChannelCombinations(boxId, entry.key)
        // DFS channels are hidden when DFS is off and at least one combination needs a DFS wait
        val dfsDisabled = !entry.value.dfsEnabled && combinations.any { it.dfsTime > 0 }
        // Example: with DFS off and dfsTime values [0, 60], only the 0 entry stays; with DFS on,
        // both stay.
        val validConfigurations = combinations
            .filter { !(dfsDisabled && it.dfsTime != 0) }
            .toMutableList()
        // An AUTO/AUTO entry with the current bandwidth and dfsTime 0 is always appended, so the
        // list is never empty even when the repository returns no combinations.
        validConfigurations.add(
            ApConfiguration(
                configuration.bandwidth,
                RadioConfiguration.Radio.Channel.AUTO,
                RadioConfiguration.Radio.Channel.AUTO,
                0
            )
        )
        entry.key to ValidRadioConfigurations(ArrayList(validConfigurations), configuration, dfsDisabled)
    }
}
