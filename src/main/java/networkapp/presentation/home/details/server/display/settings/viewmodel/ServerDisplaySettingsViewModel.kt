/*
 * Holds the LCD display settings for one box and sends them to ServerUseCase.setLcdConfiguration.
 * The box id and the starting settings come from SavedStateHandle. Each toggle first updates
 * _settings, then applySettings sends them and cancels any earlier request. When a request
 * succeeds, appliedSettings records what was sent; onError rolls the shown settings back to it.
 * settingsChanged reports whether the applied settings differ from the ones the screen opened
 * with, and navigate emits one-shot routes to the tutorials.
 */
package networkapp.presentation.home.details.server.display.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.mapper.BooleanToDisplaySettingStatus
import networkapp.presentation.home.details.server.display.settings.mapper.DisplaySettingToBoolean

class ServerDisplaySettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ServerUseCase,
    private val statsUseCase: AnalyticsServerUseCase,
) : RequestStatusViewModel() {

    private val boxId: String by argument()
    @ViewModelArgument("settings")
    val initialSettings: DisplaySettings by argument()
    /**
     * The last settings the box accepted. It starts as the opened settings and is what onError
     * restores.
     */
    private var appliedSettings = initialSettings
    private val _settings = MutableLiveData(initialSettings)
    val settings: LiveData<DisplaySettings> = _settings
    private var job: Job? = null
    private val _navigate = SingleLiveEvent<Route?>()
    val navigate: LiveData<Route?> = _navigate

    private val _settingsChanged = MutableLiveData<Boolean?>()
    val settingsChanged: LiveData<Boolean?> = _settingsChanged

    private val settingsToDomainMapper = DisplaySettingToBoolean()

    private val booleanToStatusMapper = BooleanToDisplaySettingStatus()

    // Reads a saved state argument keyed by the ViewModelArgument name, or by the property name if none is given
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // A missing key throws here. appliedSettings and _settings read initialSettings during
            // construction, so a missing settings argument makes creating the view model fail.
            savedStateHandle.get<T>(key)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    fun applySettings() {
        // Only the newest request survives. A cancelled request never reaches the lines that
        // update appliedSettings.
        job?.cancel()
        job = viewModelScope.launch(errorHandler) {
            // Reads the value when the coroutine runs, so it sends whatever settings are current
            // at that moment.
            val settings = _settings.value ?: return@launch
            if (!isLoading()) setLoading()
            useCase.setLcdConfiguration(
                boxId,
                settingsToDomainMapper(settings.isPasswordDisplayed),
                settingsToDomainMapper(settings.isScreenRotated)
            )
            appliedSettings = settings
            // Example: the screen opens with rotation off, the user turns it on and the call
            // succeeds, so this becomes true. Turning rotation off again makes it false.
            _settingsChanged.value = initialSettings != appliedSettings
            setDone()
        }
    }

    fun enableWifiDisplay(enable: Boolean) {
        val currentSettings = settings.value
        settings.value?.let {
            _settings.value = it.copy(
                isPasswordDisplayed = booleanToStatusMapper(enable)
            )
        }
        // Data-class equality skips the request when the toggle matches the current state, for
        // example enabling a password display that is already shown.
        if (currentSettings != settings.value) applySettings()
    }

    fun onDisplayRotationInfo() {
        _navigate.value = Route.RotationTutorial(initialSettings.model)
    }

    override fun onError(item: ExceptionItem) {
        super.onError(item)
        // Puts the switches back to the last applied settings so the screen matches the box again.
        _settings.value = appliedSettings
        _settingsChanged.value = initialSettings != appliedSettings
    }

    fun onPasswordDisplayInfo() {
        _navigate.value = Route.PasswordTutorial(initialSettings.model)
    }

    fun rotateDisplay(rotate: Boolean) {
        val currentSettings = settings.value
        settings.value?.let {
            _settings.value = it.copy(
                isScreenRotated = booleanToStatusMapper(rotate)
            )
        }
        // Same rule as enableWifiDisplay: a request is sent only when the value really changed.
        if (currentSettings != settings.value) applySettings()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The fixed label reports this screen to analytics under one name, whatever class is
        // passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "serverDisplaySettings")
    }

    sealed interface Route {
        data class PasswordTutorial(val serverModel: Server.Model) : Route
        data class RotationTutorial(val serverModel: Server.Model) : Route
    }
}
