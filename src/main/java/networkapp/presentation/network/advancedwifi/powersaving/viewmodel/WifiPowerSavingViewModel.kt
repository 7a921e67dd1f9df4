/*
 * Holds the power saving state for one box, starting from the wifiPowerSaving navigation argument,
 * and applies changes from the switch. A request goes to the repository only when the state is
 * Available and the requested value differs from it. After the request, the new state is
 * published, the request status is set to done, and quit is emitted 250 ms later.
 */
package networkapp.presentation.network.advancedwifi.powersaving.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving
import kotlin.reflect.KClass

class WifiPowerSavingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiUseCase,
    private val statsUseCase: AnalyticsWifiSettingsUseCase
) : RequestStatusViewModel(null) {

    @ViewModelArgument("wifiPowerSaving")
    private val initialPowerSaving: WifiPowerSaving by argument()
    private val boxId: String by argument()

    /**
     * Reading initialPowerSaving here needs the argument to already be in savedStateHandle when
     * the view model is built.
     */
    private val _powerSaving = MutableLiveData(initialPowerSaving)
    val powerSaving: LiveData<WifiPowerSaving> = _powerSaving

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    fun onPowerSavingSwitchClicked() {
        // Unavailable states make a tap do nothing.
        when (val value = _powerSaving.value) {
            is WifiPowerSaving.Available -> setWifiPowerSavingEnabled(!value.isEnabled)
            else -> {}
        }
    }

    /**
     * Set the current screen
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, WIFI_POWER_SAVING_SETTINGS_ANALYTICS_SCREEN)
    }

    fun setWifiPowerSavingEnabled(enabled: Boolean) {
        val value = _powerSaving.value

        // For example, Available(true) with enabled = true returns without a request, while
        // Available(false) with enabled = true goes on to launch one.
        when {
            value !is WifiPowerSaving.Available -> return
            else -> if (value.isEnabled == enabled) return
        }

        // If the repository call throws, the remaining steps are skipped. The state stays
        // unchanged and quit is not emitted.
        viewModelScope.launch(errorHandler) {
            setLoading()
            useCase.repository.setWifiPowerSavingEnabled(boxId, enabled)
            _powerSaving.value = WifiPowerSaving.Available(enabled)
            setDone()
            // Quit fires 250 ms after setDone, and only if viewModelScope has not been cancelled
            // first.
            delay(250L)
            _quit.call()
        }
    }

    private companion object {

        /**
         * The analytics screen representing the Wi-Fi power saving settings.
         */
        const val WIFI_POWER_SAVING_SETTINGS_ANALYTICS_SCREEN = "wifiPowerSavingSettings"
    }
}
