/*
 * Shows and changes the wake-on-LAN flag of one box, whose id comes from the saved-state
 * arguments. Creation starts a coroutine that loads the current flag into enabled, and
 * setWakeOnLanEnabled writes through the repository and then updates the same LiveData. Both
 * coroutines pass errorHandler, inherited from RequestStatusViewModel, to launch.
 */
package networkapp.presentation.network.lan.wol.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.usecase.WakeOnLanUseCase

class WakeOnLanViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WakeOnLanUseCase,
    private val statsUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel(null) {
    // Reads the argument named by @ViewModelArgument (or the property name) from the saved state
    private val boxId: String by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Nothing is cached, so each read of boxId repeats this lookup, and a missing key throws
        // inside whichever coroutine reads it.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _enabled = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean> = _enabled

    init {
        viewModelScope.launch(errorHandler) {
            _enabled.value = useCase.isWakeOnLanEnabled(boxId)
        }
    }

    fun setWakeOnLanEnabled(enabled: Boolean) {
        viewModelScope.launch(errorHandler) {
            useCase.lanRepository.enableWakeOnLan(boxId, enabled)
            // This is set only after enableWakeOnLan returns, so a failed write leaves the
            // previous value in enabled.
            _enabled.value = enabled
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "wakeOnLanSettings")
    }
}
