/*
 * Keeps the on/off state of the server's Wi-Fi key display. The state starts from a navigation
 * argument and is set at once when the user toggles it, then sent through
 * ServerUseCase.setLcdConfiguration inside a coroutine. When onError runs, the stored state is
 * negated to undo that toggle. Two one-shot events tell the screen to open more information and
 * that a change was saved.
 */
package networkapp.presentation.home.details.server.password.viewmodel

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
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase

class WifiPasswordDisplayViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ServerUseCase,
    private val statsUseCase: AnalyticsServerUseCase
) : RequestStatusViewModel(null), ArgumentViewModel {
    // Arguments
    private val boxId: String by argument()
    @ViewModelArgument("isDisplayEnabled")
    private val initialIsEnabled: Boolean by argument()

    // State
    private val _isEnabled = MutableLiveData<Boolean>()
    val isEnabled: LiveData<Boolean> = _isEnabled
    private val _goToMoreInfo = SingleLiveEvent<Unit>()
    val goToMoreInfo = _goToMoreInfo as LiveData<Unit>
    private val _onSettingChanged = SingleLiveEvent<Unit>()
    val onSettingChanged = _onSettingChanged as LiveData<Unit>

    // Constructor
    init {
        // Reading the delegate here throws IllegalArgumentException when the argument is absent,
        // so the view model cannot be built without it.
        _isEnabled.value = initialIsEnabled
    }

    // Reads a navigation argument from the saved state, keyed by the @ViewModelArgument name or the property name
    private fun <T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // The key is the annotation's name when it is non-empty, else the property name; a
            // missing or null value throws.
            savedStateHandle.get<T>(name) ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    // Methods
    override fun onError(item: ExceptionItem) {
        super.onError(item)
        // Flips the optimistic value back: for example, a toggle to true whose request fails shows
        // false again.
        _isEnabled.value = _isEnabled.value?.not()
    }

    fun onMoreInfo() {
        _goToMoreInfo.value = null
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "serverWifiKeyDisplay")
    }

    fun enableWifiDisplay(isEnabled: Boolean) {
        viewModelScope.launch(errorHandler) {
            // Set before the request so the switch reflects the choice immediately.
            _isEnabled.value = isEnabled
            useCase.setLcdConfiguration(boxId, isEnabled, null)
            // Only reached when setLcdConfiguration returns without throwing.
            _onSettingChanged.value = null
        }
    }
}
