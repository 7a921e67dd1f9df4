/*
 * Backs the advanced Wi-Fi settings screen for one box: it loads the radio configuration, lets the
 * user edit bandwidth and channels per radio, and sends only the changed radios back. After
 * loading, `originalConfiguration` holds the baseline and `_configuration` holds the edited copy.
 * Each setter builds a new copy, recomputes `canValidate` against the baseline and then asks again
 * for the valid choices. Polling merges box-side values into radios only where the user has not
 * edited that field. Picker, completion and reset-confirmation requests reach the screen as
 * events, and save and reset progress is reported on `validateStatus`.
 */
package networkapp.presentation.network.advancedwifi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlin.reflect.KClass

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase
import networkapp.domain.network.usecase.AdvancedWifiSettingsUseCase
import networkapp.presentation.network.advancedwifi.mapper.ConfigListToBandwidthChoices
import networkapp.presentation.network.advancedwifi.mapper.RadioConfigurationToAdvancedWifiConfiguration
import networkapp.presentation.network.advancedwifi.mapper.RadioToRadioChannelConfiguration
import networkapp.presentation.network.advancedwifi.mapper.RadiosToChannelConfigurationMap
import networkapp.presentation.network.advancedwifi.mapper.ValidRadioConfigurationsToPrimaryChannelChoices
import networkapp.presentation.network.advancedwifi.mapper.ValidRadioConfigurationsToSecondaryChannelChoices
import networkapp.presentation.network.advancedwifi.model.AdvancedWifiConfiguration
import networkapp.presentation.network.common.model.RadioBandwidthChoice
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice

class AdvancedWifiSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: AdvancedWifiSettingsUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsWifiSettingsUseCase,
) : RequestStatusViewModel() {

    /**
     * Box identifier read through the argument delegate; it is passed to every repository and
     * use-case call.
     */
    private val boxId: String by argument()
    /**
     * Baseline loaded in init. It stays null until that load succeeds, and nothing here updates it
     * afterwards. `checkValidate`, the per-radio change test in `onValidateButtonClicked`,
     * `copyWithRestoredValues` and polling all compare against it. Polling does nothing while it
     * is null.
     */
    private var originalConfiguration: AdvancedWifiConfiguration? = null

    private val _configuration = MutableLiveData<AdvancedWifiConfiguration>()
    val configuration: LiveData<AdvancedWifiConfiguration> = _configuration
    /**
     * Starts false, so validation stays disabled until an edit makes the configuration differ from
     * the baseline.
     */
    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    /**
     * Each of these three events carries the choices of the clicked radio for the matching picker.
     */
    private val _selectBandwidth = SingleLiveEvent<RadioBandwidthConfigurationChoices>()
    val selectBandwidth: LiveData<RadioBandwidthConfigurationChoices> = _selectBandwidth
    private val _selectPrimaryChannel = SingleLiveEvent<RadioChannelConfigurationChoices>()
    val selectPrimaryChannel: LiveData<RadioChannelConfigurationChoices> = _selectPrimaryChannel
    private val _selectSecondaryChannel = SingleLiveEvent<RadioChannelConfigurationChoices>()
    val selectSecondaryChannel: LiveData<RadioChannelConfigurationChoices> = _selectSecondaryChannel

    /**
     * Kept separate from the base status, so save and reset progress or errors do not replace the
     * state of the initial load.
     */
    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus
    /**
     * Emitted with a null value once a save or a reset has succeeded.
     */
    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done
    private val _askResetSettings = SingleLiveEvent<Unit>()
    val askResetSettings: LiveData<Unit> = _askResetSettings

    /**
     * Loading state is set before the coroutine starts. Any failure in reading the configuration
     * or its choices goes to `errorHandler`, and then neither the baseline nor the configuration
     * is assigned.
     */
    init {
        setLoading()
        viewModelScope.launch(errorHandler) {
            val configuration = RadioConfigurationToAdvancedWifiConfiguration.invoke(
                useCase.repository.getRadioConfiguration(boxId)
            )
            // The choices are fetched before anything is published, so the baseline already
            // includes them. Comparisons with the edited copy then match until the user changes
            // something.
            val updatedConfiguration = configuration.copy(
                radios = fetchChoices(configuration.radios)
            )
            // `setDone` runs before the values are assigned. The baseline and the displayed
            // configuration start as the same object, which is safe because every edit makes a new
            // copy.
            setDone()
            originalConfiguration = updatedConfiguration
            _configuration.value = updatedConfiguration
        }
    }

    /**
     * Builds a radio-id-to-channel-configuration map, asks the use case which configurations are
     * valid, and attaches bandwidth, primary and secondary channel choices to each radio. A radio
     * with no entry in the result is left out, so the returned list can be shorter than `radios`.
     */
    private suspend fun fetchChoices(
        radios: List<RadioConfiguration>
    ): List<RadioConfiguration> {
        // Copying into a `LinkedHashMap` keeps the iteration order the mapper produced.
        val radioIdToConfig = LinkedHashMap(RadiosToChannelConfigurationMap()(radios))
        val validConfigurations = useCase.getValidConfigurations(
            boxId,
            radioIdToConfig
        )
        // The bandwidth choices keep the radio's current configuration and value as the selected
        // entry.
        return mutableListOf<RadioConfiguration>().apply {
            radios.forEach { radio ->
                validConfigurations[radio.id]?.let { configurations ->
                    add(
                        radio.copy(
                            bandwidthChoices = ConfigListToBandwidthChoices(radio.id)
                                .invoke(
                                    configurations.bandwidthConfigurations
                                ).let { bandwidthConfigurationList ->
                                    RadioBandwidthConfigurationChoices(
                                        ArrayList(bandwidthConfigurationList),
                                        radio.bandwidth.configuration,
                                        radio.bandwidth.value
                                    )
                                },
                            primaryChannelChoices = ValidRadioConfigurationsToPrimaryChannelChoices(
                            ).invoke(
                                configurations,
                                radio
                            ),
                            secondaryChannelChoices = ValidRadioConfigurationsToSecondaryChannelChoices().invoke(
                                configurations,
                                radio
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Before the first load, both sides are null and compare equal, so this yields false.
     */
    fun checkValidate() {
        _canValidate.value = originalConfiguration != configuration.value
    }

    /**
     * Only raises the event; the reset itself happens in `resetConfiguration`.
     */
    fun onResetSettingsClicked() {
        _askResetSettings.value = null
    }

    /**
     * Does nothing if no configuration is loaded. Radios are compared with the baseline by index,
     * so both lists must share order and size. If the baseline is null, the lookup gives null and
     * every radio is sent. Requests run one after another.
     */
    fun onValidateButtonClicked() {
        configuration.value?.let { configuration ->
            viewModelScope.launch(errorHandler(_validateStatus)) {
                setLoading(_validateStatus)
                val radioMapper = RadioToRadioChannelConfiguration()
                configuration.radios.forEachIndexed { index, radioConfiguration ->
                    // Send request only for changed radios
                    if (radioConfiguration != originalConfiguration?.radios?.get(index)) {
                        try {
                            // The mapping and the request run as one suspending block, so an
                            // exception from either reaches the catch below.
                            coroutineScope {
                                val radioChannelConfiguration = radioMapper.invoke(radioConfiguration)
                                useCase.repository.setRadioConfiguration(
                                    boxId,
                                    radioConfiguration.id,
                                    radioChannelConfiguration
                                )
                            }
                        } catch (exception: Exception) {
                            // `ConnectException` and `SocketTimeoutException` are both subclasses
                            // of `IOException`, so any I/O failure waits until the box is
                            // reachable again. The change for that radio is not resent; the loop
                            // just goes on to the next radio. Any other exception is rethrown to
                            // `errorHandler(_validateStatus)`, which means `setDone` and `done`
                            // are skipped.
                            when (exception) {
                                is ConnectException,
                                is IOException,
                                is SocketTimeoutException -> boxDiscoveryUseCase.waitBoxReachable(
                                    boxId
                                )
                                else -> throw exception
                            }
                        }
                    }
                }
                // Reached only after every changed radio was sent or hit a network error.
                setDone(_validateStatus)
                _done.value = null
            }
        }
    }

    /**
     * Fetches choices for the radios as they are at call time, then merges them by id into
     * whatever value is current when the fetch returns. `mapNotNull` drops any current radio that
     * is missing from the result.
     */
    fun refreshChoices() {
        configuration.value?.let { configuration ->
            viewModelScope.launch(errorHandler) {
                val radiosWithChoices = fetchChoices(configuration.radios)
                // Only the choices are taken from the result, so values edited or polled meanwhile
                // are kept.
                _configuration.value = _configuration.value?.let { current ->
                    current.copy(
                        radios = current.radios.mapNotNull { radio ->
                            radiosWithChoices.firstOrNull { it.id == radio.id }?.let { fetched ->
                                radio.copy(
                                    bandwidthChoices = fetched.bandwidthChoices,
                                    primaryChannelChoices = fetched.primaryChannelChoices,
                                    secondaryChannelChoices = fetched.secondaryChannelChoices
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * No loading state is set on `validateStatus` here. On failure the handler reports the error
     * and `done` is not emitted.
     */
    fun resetConfiguration() {
        viewModelScope.launch(errorHandler(_validateStatus)) {
            useCase.repository.api(boxId).resetWifiConfiguration().exec()
            _done.value = null
        }
    }

    /**
     * Changes only the radio whose id matches and whose bandwidth configuration differs from the
     * choice; `choice.value` becomes both the configuration and the value. The new configuration
     * then goes through `copyWithRestoredValues` against the baseline. After that, validation is
     * rechecked and choices are refreshed.
     */
    fun setBandwidth(
        choice: RadioBandwidthChoice
    ) {
        configuration.value?.let { configuration ->
            _configuration.value = configuration.copy(
                radios = configuration.radios.map { radioConfiguration ->
                    if (radioConfiguration.id == choice.radioId
                        && radioConfiguration.bandwidth.configuration != choice.value
                    ) {

                        // Apply new bandwidth choice
                        val modifiedRadio = radioConfiguration.copy(
                            bandwidth = RadioConfiguration.Bandwidth(choice.value, choice.value),
                        )

                        // Update channels according to the primary channel mode
                        if (modifiedRadio.primaryChannel?.mode != RadioConfiguration.Channel.Mode.AUTO) {
                            // Keep the former primary channel if still valid, otherwise take the first valid one
                            val formerPrimaryChannelValue = modifiedRadio.primaryChannel?.value
                            // A null primary channel is not AUTO and falls into this branch.
                            // Example: former value 36 with valid channels [36, 40, 44] keeps 36;
                            // with valid channels [100, 104] it takes 100. `first()` throws if the
                            // list is empty.
                            val estimatedChoice = choice.validPrimaryChannels.firstOrNull {
                                it.value == formerPrimaryChannelValue
                            } ?: choice.validPrimaryChannels.first()
                            // `getNewChannels` derives both channels from the picked primary and
                            // the current secondary.
                            val (primaryChannel, secondaryChannel) = AdvancedWifiConfiguration.getNewChannels(
                                estimatedChoice,
                                modifiedRadio.secondaryChannel
                            )
                            // The new primary and secondary channels replace the old ones on the
                            // copy that already carries the new bandwidth.
                            modifiedRadio.copy(
                                primaryChannel = primaryChannel,
                                secondaryChannel = secondaryChannel,
                            )
                        } else {
                            // In AUTO primary channel mode, channels are kept as is
                            modifiedRadio.copy(
                                primaryChannel = modifiedRadio.primaryChannel,
                                secondaryChannel = modifiedRadio.secondaryChannel
                            )
                        }
                    } else {
                        // Do not change radio configuration
                        radioConfiguration
                    }
                }
            ).let { newConfiguration ->
                originalConfiguration?.let { newConfiguration.copyWithRestoredValues(it) } ?: newConfiguration
            }
            // Runs before the asynchronous refresh, so it judges the edited values with the
            // choices they had before the refresh.
            checkValidate()
            refreshChoices()
        }
    }

    /**
     * Forwards the screen class to analytics under one fixed screen name.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            ANALYTICS_SCREEN_NAME
        )
    }

    private companion object {
        /**
         * Screen name reported to analytics by `setCurrentScreen`.
         */
        private const val ANALYTICS_SCREEN_NAME = "wifiCardSettingsAdvanced"
    }

    /**
     * `&&` binds tighter than `||`, so a radio is left as it is when the choice is AUTO and the
     * radio is already AUTO, or when a manual choice equals the radio's manual value, or when the
     * ids differ. Otherwise both channels come from `getNewChannels` and `dfsTime` is taken from
     * the choice.
     */
    fun setPrimaryChannel(choice: RadioPrimaryChannelChoice) {
        configuration.value?.let { configuration ->
            _configuration.value = configuration.copy(
                radios = configuration.radios.map { radioConfiguration ->
                    if (choice.isAutoChannel() && radioConfiguration.primaryChannel?.mode == RadioConfiguration.Channel.Mode.AUTO
                        || !choice.isAutoChannel() && radioConfiguration.primaryChannel?.value == choice.value
                            && radioConfiguration.primaryChannel?.mode != RadioConfiguration.Channel.Mode.AUTO
                        || radioConfiguration.id != choice.radioId
                    ) {
                        // Do not change radio configuration
                        radioConfiguration
                    } else {
                        // The current secondary channel is passed in so `getNewChannels` can
                        // derive the secondary that goes with the new primary.
                        val (primaryChannel, secondaryChannel) = AdvancedWifiConfiguration.getNewChannels(
                            choice,
                            radioConfiguration.secondaryChannel
                        )
                        radioConfiguration.copy(
                            primaryChannel = primaryChannel,
                            secondaryChannel = secondaryChannel,
                            dfsTime = choice.dfs
                        )
                    }
                }
            ).let { newConfiguration ->
                originalConfiguration?.let { newConfiguration.copyWithRestoredValues(it) } ?: newConfiguration
            }
            checkValidate()
            refreshChoices()
        }
    }

    /**
     * Unlike the other setters, this one has no same-value check. Choosing the current secondary
     * builds an equal copy, so `checkValidate` still reports no change.
     */
    fun setSecondaryChannel(choice: RadioChannelChoice) {
        configuration.value?.let { configuration ->
            _configuration.value = configuration.copy(
                radios = configuration.radios.map { radioConfiguration ->
                    if (radioConfiguration.id != choice.radioId) {
                        // Do not change radio configuration if its ID does not match
                        radioConfiguration
                    } else {
                        // A radio with no secondary channel keeps null whatever the choice,
                        // because the `let` blocks run only when one exists.
                        val secondaryChannel =
                            if (choice.isAutoChannel()) {
                                // AUTO clears the value: mode AUTO, value null.
                                radioConfiguration.secondaryChannel?.let {
                                    RadioConfiguration.Channel(
                                        mode = RadioConfiguration.Channel.Mode.AUTO,
                                        value = null
                                    )
                                }
                            } else {
                                // A manual choice stores its value with mode MANUAL.
                                radioConfiguration.secondaryChannel?.let {
                                    RadioConfiguration.Channel(
                                        mode = RadioConfiguration.Channel.Mode.MANUAL,
                                        value = choice.value
                                    )
                                }
                            }
                        radioConfiguration.copy(
                            secondaryChannel = secondaryChannel
                        )
                    }
                }
            ).let { newConfiguration ->
                originalConfiguration?.let { newConfiguration.copyWithRestoredValues(it) } ?: newConfiguration
            }
            checkValidate()
            refreshChoices()
        }
    }

    /**
     * `?.get` only guards a null list. An index outside the radios list throws
     * `IndexOutOfBoundsException` inside the launched coroutine.
     */
    fun onBandwidthClicked(index: Int) {
        viewModelScope.launch {
            configuration.value?.radios?.get(index)?.let { radio ->
                _selectBandwidth.value = radio.bandwidthChoices
            }
        }
    }

    /**
     * Same lookup as `onBandwidthClicked`, emitting the primary channel choices instead.
     */
    fun onPrimaryChannelClicked(index: Int) {
        viewModelScope.launch {
            configuration.value?.radios?.get(index)?.let { radio ->
                _selectPrimaryChannel.value = radio.primaryChannelChoices
            }
        }
    }

    /**
     * Same lookup, emitting the secondary channel choices.
     */
    fun onSecondaryChannelClicked(index: Int) {
        viewModelScope.launch {
            configuration.value?.radios?.get(index)?.let { radio ->
                _selectSecondaryChannel.value = radio.secondaryChannelChoices
            }
        }
    }

    /**
     * Each call launches another collector, and it runs until `viewModelScope` is cancelled. Only
     * the first component of each emission is used. Emissions are ignored until the baseline
     * exists.
     */
    fun pollConfiguration() {
        viewModelScope.launch {
            // The same mapper as the initial load, so polled radios have the same shape as the
            // baseline.
            val mapper = RadioConfigurationToAdvancedWifiConfiguration
            useCase.advancedWifiConfigurationFlow(boxId, true).collect { (radioConfiguration) ->
                originalConfiguration?.let { original ->
                    val polledConfiguration = mapper.invoke(radioConfiguration)
                    // Polled values only replace the fields the user has not edited
                    _configuration.value = _configuration.value?.let { current ->
                        current.copy(
                            radios = current.radios.map { editableRadio ->
                                val originalRadio = original.radios.firstOrNull { it.id == editableRadio.id }
                                // Radios are matched by id, not by index. A radio missing from the
                                // poll keeps all of its current fields.
                                val polledRadio = polledConfiguration.radios.firstOrNull { it.id == editableRadio.id }
                                // `state` always follows the poll. Bandwidth and channels take the
                                // polled value only while the current field equals the baseline.
                                // Example: baseline primary 36, current 36, polled 40 gives 40; if
                                // the user picked 44, it stays 44. Bandwidth compares only the
                                // configuration part.
                                editableRadio.copy(
                                    state = polledRadio?.state ?: editableRadio.state,
                                    bandwidth = polledRadio?.bandwidth?.takeIf {
                                        // A bandwidth whose configuration still matches the
                                        // baseline takes the polled bandwidth, including its
                                        // value.
                                        editableRadio.bandwidth.configuration == (originalRadio?.bandwidth?.configuration)
                                    } ?: editableRadio.bandwidth,
                                    primaryChannel = polledRadio?.primaryChannel?.takeIf { editableRadio.primaryChannel == originalRadio?.primaryChannel } ?: editableRadio.primaryChannel,
                                    secondaryChannel = polledRadio?.secondaryChannel?.takeIf { editableRadio.secondaryChannel == originalRadio?.secondaryChannel } ?: editableRadio.secondaryChannel,
                                )
                            }
                        )
                    }
                }
            }
        }
    }

}
