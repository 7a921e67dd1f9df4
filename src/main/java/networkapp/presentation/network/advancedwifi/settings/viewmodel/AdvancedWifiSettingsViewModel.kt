/*
 * Drives the advanced Wi-Fi settings screen for one box: it loads the box's radio configuration,
 * attaches the valid bandwidth and channel choices for each radio, and exposes the result as
 * LiveData. A snapshot taken at first load, originalConfiguration, is the baseline for three
 * things: deciding whether Validate is enabled, merging polled values without overwriting the
 * user's edits, and sending only the radios that changed. Each picker follows the same sequence: a
 * click emits a one-shot choices event and stops polling, the pick edits the matching radio, and
 * the edit is followed by checkValidate and refreshChoices. Validation and reset both stop polling
 * and report through validateStatus and the done event.
 */
package networkapp.presentation.network.advancedwifi.settings.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import java.io.IOException
import java.net.ConnectException
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase
import networkapp.domain.network.usecase.AdvancedWifiSettingsUseCase
import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving
import networkapp.presentation.network.advancedwifi.settings.mapper.AdvancedWifiConfigurationToPresentation
import networkapp.presentation.network.advancedwifi.settings.mapper.ConfigListToBandwidthChoices
import networkapp.presentation.network.advancedwifi.settings.mapper.RadioToRadioChannelConfiguration
import networkapp.presentation.network.advancedwifi.settings.mapper.RadiosToChannelConfigurationMap
import networkapp.presentation.network.advancedwifi.settings.mapper.ValidRadioConfigurationsToPrimaryChannelChoices
import networkapp.presentation.network.advancedwifi.settings.mapper.ValidRadioConfigurationsToSecondaryChannelChoices
import networkapp.presentation.network.advancedwifi.settings.model.AdvancedWifiConfiguration
import networkapp.presentation.network.common.model.RadioBandwidthChoice
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice
import kotlin.coroutines.CoroutineContext

/**
 * Takes the box id from savedStateHandle. Starts loading in init, so the configuration LiveData
 * stays empty until the first fetch succeeds.
 */
class AdvancedWifiSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: AdvancedWifiSettingsUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsWifiSettingsUseCase,
) : PollingViewModel() {

    /**
     * Identifies the box in every use case and repository call in this class.
     */
    private val boxId by argument<String>()

    /**
     * Baseline snapshot, set only by fetchRadioConfiguration. While it is null, polled updates are
     * ignored and edits skip copyWithRestoredValues.
     */
    private var originalConfiguration: AdvancedWifiConfiguration? = null

    private val _configuration = MutableLiveData<AdvancedWifiConfiguration?>()
    val configuration: LiveData<AdvancedWifiConfiguration?> = _configuration

    /**
     * Starts false, so Validate is disabled until checkValidate runs after an edit.
     */
    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    /**
     * SingleLiveEvent values are one-shot, so a picker opens once per click rather than reopening
     * on every observer re-subscription.
     */
    private val _selectBandwidth = SingleLiveEvent<RadioBandwidthConfigurationChoices>()
    val selectBandwidth: LiveData<RadioBandwidthConfigurationChoices> = _selectBandwidth

    private val _selectPrimaryChannel = SingleLiveEvent<RadioChannelConfigurationChoices>()
    val selectPrimaryChannel: LiveData<RadioChannelConfigurationChoices> = _selectPrimaryChannel

    private val _selectSecondaryChannel = SingleLiveEvent<RadioChannelConfigurationChoices>()
    val selectSecondaryChannel: LiveData<RadioChannelConfigurationChoices> = _selectSecondaryChannel

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    /**
     * Emitted after a successful validate or reset.
     */
    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    private val _askResetSettings = SingleLiveEvent<Unit>()
    val askResetSettings: LiveData<Unit> = _askResetSettings

    /**
     * Navigation requests, currently only to the power-saving screen.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        setLoading()
        fetchRadioConfiguration()
    }

    /**
     * Runs in two steps: a single fetch, then a second request for valid choices, and both must
     * succeed. Any failure goes to errorHandler and leaves the baseline and configuration
     * unchanged.
     */
    fun fetchRadioConfiguration() {
        viewModelScope.launch(errorHandler) {
            val config = AdvancedWifiConfigurationToPresentation().invoke(
                useCase.getAdvancedWifiConfiguration(boxId)
            )

            // Radios for which the box returns no valid configurations are dropped here, so the
            // baseline and the displayed list can be shorter than the box's radio list.
            val configWithRadiosChoices = config.copy(
                radios = fetchChoices(config.radios)
            )
            setDone()
            // The baseline and the displayed value are the same object at this point, so
            // checkValidate reports nothing changed until an edit is made.
            originalConfiguration = configWithRadiosChoices
            _configuration.value = configWithRadiosChoices
        }
    }

    /**
     * Makes one request covering all radios, keyed through RadiosToChannelConfigurationMap. It
     * then rebuilds each radio with its bandwidth, primary-channel and secondary-channel choices.
     * A radio whose id is missing from the returned map is removed from the result, not kept
     * without choices.
     */
    private suspend fun fetchChoices(radios: List<RadioConfiguration>): List<RadioConfiguration> {
        val validConfigsPerRadio = useCase.getValidConfigurations(
            boxId,
            RadiosToChannelConfigurationMap().invoke(radios)
        )

        return radios.mapNotNull { radioConfig ->
            val config = validConfigsPerRadio[radioConfig.id] ?: return@mapNotNull null
            // Both currentValue (the configured setting) and effectiveValue (what the box reports
            // in use) come from the radio's current bandwidth.
            radioConfig.copy(
                bandwidthChoices = RadioBandwidthConfigurationChoices(
                    values = ArrayList(ConfigListToBandwidthChoices(radioConfig.id)
                        .invoke(config.bandwidthConfigurations)),
                    currentValue = radioConfig.bandwidth.configuration,
                    effectiveValue = radioConfig.bandwidth.value
                ),
                primaryChannelChoices = ValidRadioConfigurationsToPrimaryChannelChoices()
                    .invoke(config, radioConfig),
                secondaryChannelChoices = ValidRadioConfigurationsToSecondaryChannelChoices()
                    .invoke(config, radioConfig)
            )
        }
    }

    /**
     * Collects the configuration flow in a child coroutine. The launched coroutine's own context
     * is passed along so that network errors are reported against it.
     */
    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            launch {
                pollConfiguration(firstPolling, coroutineContext)
            }
        }
    }

    /**
     * Each network failure is passed to silentErrorHandler, and the attempt number is not used.
     * Any error that still ends the flow is only logged. Each emitted configuration is merged into
     * the displayed one, never into the baseline.
     */
    private suspend fun pollConfiguration(firstPolling: Boolean, context: CoroutineContext) {
        val mapper = AdvancedWifiConfigurationToPresentation()
        useCase.advancedWifiConfigurationFlow(boxId, firstPolling)
            .retryWhenNetworkFail { throwable, attempt ->
                silentErrorHandler.handleException(
                    context,
                    throwable
                )
            }
            .catch { e ->
                Log.e("AdvancedWifiSettingsViewModel", "Polling Error: ${e.message}")
            }
            .collect { config ->
                originalConfiguration?.let { originalConfig ->
                    _configuration.value = _configuration.value?.let { currentConfig ->
                        val mappedConfig = mapper(config)
                        // Keeps the current radios and their choice lists, replacing only their
                        // values. Example: the baseline primary is manual 36, the user picked 40,
                        // and a poll reports 44, so 40 stays. Had the user left 36 unchanged, 44
                        // would be shown instead.
                        currentConfig.copy(
                            radios = currentConfig.radios.map { radio ->
                                val originalRadio = originalConfig.radios.find { it.id == radio.id }
                                // A radio absent from the polled result keeps all of its current
                                // values. Its state, by contrast, is always taken from the poll
                                // when the poll has it.
                                val mappedRadio = mappedConfig.radios.find { it.id == radio.id }

                                // Take the polled values only where the user has not changed them from the original
                                radio.copy(
                                    state = mappedRadio?.state
                                        ?: radio.state,
                                    bandwidth = mappedRadio?.bandwidth
                                        ?.takeIf { radio.bandwidth?.configuration == originalRadio?.bandwidth?.configuration }
                                        ?: radio.bandwidth,
                                    primaryChannel = mappedRadio?.primaryChannel
                                        ?.takeIf { radio.primaryChannel == originalRadio?.primaryChannel }
                                        ?: radio.primaryChannel,
                                    secondaryChannel = mappedRadio?.secondaryChannel
                                        ?.takeIf { radio.secondaryChannel == originalRadio?.secondaryChannel }
                                        ?: radio.secondaryChannel
                                )
                            }
                        )
                    }
                }
            }
    }
    /**
     * Compares the whole configuration object, choice lists included, against the baseline.
     */
    private fun checkValidate() {
        _canValidate.value = originalConfiguration != _configuration.value
    }

    // UI Interactions
    fun onWifiPowerSavingClicked() {
        // Does nothing until a configuration has loaded.
        _configuration.value?.let {
            _route.value = Route.PowerSaving(it.wifiPowerSaving)
        } ?: return
    }

    /**
     * If the radio has no bandwidth choices, the function returns before stopPolling, so polling
     * keeps running.
     */
    fun onBandwidthClicked(radioId: Int) {
        _configuration.value?.radios?.firstOrNull { it.id == radioId }?.let {
            _selectBandwidth.value = it.bandwidthChoices ?: return
            stopPolling()
        } ?: return
    }

    /**
     * Cancelling the picker only calls setDone and leaves the configuration unchanged. A
     * multiple-selection result is ignored.
     */
    fun onBandwidthPicked(result: PickerResult<RadioBandwidthChoice>) {
        when (result) {
            is PickerResult.Single -> {
                val config = _configuration.value ?: return
                // Only the picked radio is edited, and only when the new bandwidth differs from
                // its configured one. Picking the current bandwidth leaves every radio untouched.
                val updatedRadios = config.radios.map { radio ->
                    if (radio.id == result.value.radioId &&
                        radio.bandwidth?.configuration != result.value.value
                    ) {
                        // you need to recompute the channel in case the mode is not AUTO,
                        // Otherwise the channel you are on might not be available in the new config
                        val previousPrimaryChannel = radio.primaryChannel
                        val previousSecondaryChannel = radio.secondaryChannel
                        // A null primary channel also takes this branch. Example: manual primary
                        // 44 with valid primaries [36, 40] gives 36, the first entry. If 40 were
                        // the previous channel, 40 would be kept.
                        val (newPrimaryChannel, newSecondaryChannel) = if (previousPrimaryChannel?.mode != RadioConfiguration.Channel.Mode.AUTO) {
                            val bestPrimaryChannelChoice =
                                result.value.validPrimaryChannels.find { it.value == previousPrimaryChannel?.value }
                                    ?: result.value.validPrimaryChannels.first()

                            AdvancedWifiConfiguration.getNewChannels(
                                bestPrimaryChannelChoice,
                                previousSecondaryChannel
                            )
                        } else {
                            previousPrimaryChannel to previousSecondaryChannel
                        }
                        radio.copy(
                            bandwidth = RadioConfiguration.Bandwidth(
                                configuration = result.value.value,
                                value = result.value.value
                            ),
                            primaryChannel = newPrimaryChannel,
                            secondaryChannel = newSecondaryChannel
                        )
                    } else {
                        radio
                    }
                }

                val newConfig = config.copy(radios = updatedRadios)
                // When a baseline exists, the edited configuration passes through
                // copyWithRestoredValues with that baseline before it is published.
                _configuration.value = originalConfiguration?.let { newConfig.copyWithRestoredValues(it) }
                    ?: newConfig
                checkValidate()
                // Choices depend on the radio's new bandwidth and channels, so they are requested
                // again after every edit.
                refreshChoices()
            }
            is PickerResult.Cancelled -> {
                setDone()
            }
            is PickerResult.Multiple -> Unit
        }
    }

    /**
     * Same sequence as onBandwidthClicked: a missing choice list returns without stopping polling.
     */
    fun onPrimaryChannelClicked(radioId: Int) {
        _configuration.value?.radios?.firstOrNull { it.id == radioId }?.let {
            _selectPrimaryChannel.value = it.primaryChannelChoices ?: return
            stopPolling()
        } ?: return
    }

    fun onPrimaryChannelPicked(result: PickerResult<RadioChannelChoice>) {
        when (result) {
            is PickerResult.Single -> {
                val config = _configuration.value ?: return
                // Throws ClassCastException if the picker returns any other RadioChannelChoice
                // subtype.
                val choice = result.value as RadioPrimaryChannelChoice
                val updatedRadios = config.radios.map { radio ->
                    val hasConfigChanged = if (!choice.isAutoChannel()) {
                        radio.primaryChannel == null ||
                            radio.primaryChannel.value == null ||
                            radio.primaryChannel.value != choice.value ||
                            radio.primaryChannel.mode == RadioConfiguration.Channel.Mode.AUTO
                    } else {
                        radio.primaryChannel?.mode != RadioConfiguration.Channel.Mode.AUTO
                    }

                    return@map if (radio.id == choice.radioId && hasConfigChanged) {
                        // The secondary channel is recomputed from the new primary, and the DFS
                        // time is taken from the picked choice.
                        val (newPrimaryChannel, newSecondaryChannel) = AdvancedWifiConfiguration.getNewChannels(
                            newChoice = choice,
                            currentSecondaryChannel = radio.secondaryChannel
                        )

                        radio.copy(
                            primaryChannel  = newPrimaryChannel,
                            secondaryChannel  = newSecondaryChannel,
                            dfsTime = choice.dfs
                        )
                    } else {
                        radio
                    }
                }

                val newConfig = config.copy(radios = updatedRadios)
                _configuration.value = originalConfiguration?.let { newConfig.copyWithRestoredValues(it) }
                    ?: newConfig
                checkValidate()
                refreshChoices()
            }
            is PickerResult.Cancelled -> {
                setDone()
            }
            is PickerResult.Multiple -> Unit
        }
    }

    fun onSecondaryChannelClicked(radioId: Int) {
        _configuration.value?.radios?.firstOrNull { it.id == radioId }?.let {
            _selectSecondaryChannel.value = it.secondaryChannelChoices ?: return
            stopPolling()
        } ?: return
    }

    fun onSecondaryChannelPicked(result: PickerResult<RadioChannelChoice>) {
        when (result) {
            is PickerResult.Single -> {
                val config = _configuration.value ?: return
                // There is no change check here: picking the current value still rebuilds the
                // radio, and checkValidate's equality test decides whether Validate is enabled.
                val updatedRadios = config.radios.map { radio ->
                    return@map if (radio.id == result.value.radioId) {
                        radio.copy(
                            secondaryChannel = if (result.value.isAutoChannel()) {
                                radio.secondaryChannel
                                    ?.let { RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.AUTO, null) }
                            } else {
                                radio.secondaryChannel
                                    ?.let { RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.MANUAL, result.value.value) }
                            }
                        )
                    } else {
                        radio
                    }
                }

                val newConfig = config.copy(radios = updatedRadios)
                _configuration.value = originalConfiguration?.let { newConfig.copyWithRestoredValues(it) }
                    ?: newConfig
                checkValidate()
                refreshChoices()
            }
            is PickerResult.Cancelled -> {
                setDone()
            }
            is PickerResult.Multiple -> Unit
        }
    }

    fun onResetSettingsClicked() {
        // Only asks for confirmation; resetConfiguration performs the reset.
        _askResetSettings.call()
    }

    /**
     * Does nothing before the first load. Failures are reported through validateStatus rather than
     * the general error handler.
     */
    fun onValidateButtonClicked() {
        _configuration.value?.also { configuration ->
            viewModelScope.launch(errorHandler(_validateStatus)) {
                stopPolling()
                _validateStatus.setLoading()
                val configurationMapper = RadioToRadioChannelConfiguration()
                // Radios are matched to the baseline by list position, not by id, and each changed
                // radio is sent in order. If there is no baseline, every radio counts as changed.
                configuration.radios.forEachIndexed { index, radio ->
                    if (radio != originalConfiguration?.radios?.get(index)) {
                        try {
                            coroutineScope {
                                useCase.repository.setRadioConfiguration(boxId, radio.id, configurationMapper(radio))
                            }
                        } catch (e: Exception) {
                            // After a connection or I/O error, the code waits until the box is
                            // reachable and then moves on to the next radio without resending this
                            // one. Any other error aborts the remaining radios and goes to
                            // errorHandler.
                            if (e is ConnectException || e is IOException) {
                                // Wait until the box is reachable again
                                boxDiscoveryUseCase.waitBoxReachable(boxId)
                            } else {
                                throw e
                            }
                        }
                    }
                }
                // Reached only when every changed radio was sent or its connection loss was waited
                // out.
                _validateStatus.setDone()
                _done.call()
            }
        }
    }

    /**
     * Stops polling before sending the reset, and emits done once the call completes. Failures go
     * to validateStatus, which is not put into a loading state here.
     */
    fun resetConfiguration() {
        viewModelScope.launch(errorHandler(_validateStatus)) {
            stopPolling()
            useCase.repository.api(boxId).resetWifiConfiguration().exec()
            _done.call()
        }
    }

    /**
     * Reports the screen under a fixed analytics name.
     */
    fun setCurrentScreen(screenClass: KClass<*>) = statsUseCase.repository.setCurrentScreen(screenClass, "wifiCardSettingsAdvanced")

    /**
     * The configuration is captured before the suspend call, so that after it returns a stale
     * result can be recognised and discarded.
     */
    fun refreshChoices() {
        val config = _configuration.value ?: return
        viewModelScope.launch(errorHandler) {
            // The configuration captured before launch is the one updated with new choices, unless
            // it has been replaced meanwhile; the newer edit's own refresh then sets its choices.
            val radios = fetchChoices(config.radios)
            if (_configuration.value == config) {
                _configuration.value = config.copy(radios = radios)
            }
            // Called even when the result was discarded, ending any loading state this request
            // started.
            setDone()
        }
    }

    /**
     * Sealed, so observers can handle every destination exhaustively. PowerSaving carries the
     * current power-saving setting to the next screen.
     */
    sealed interface Route {
        data class PowerSaving(val powerSaving: WifiPowerSaving) : Route
    }
}
