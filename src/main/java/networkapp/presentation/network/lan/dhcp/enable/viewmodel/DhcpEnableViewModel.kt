/*
 * Holds the DHCP enable screen's state. The box id and starting DHCP state come from saved state
 * arguments. A click either emits a one-shot quit event when DHCP is already on, or asks the
 * repository to enable it for the box, reporting progress through the inherited loading and done
 * calls.
 */
package networkapp.presentation.network.lan.dhcp.enable.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState

internal class DhcpEnableViewModel(
    override val savedStateHandle: SavedStateHandle,
    val useCase: DhcpSettingsUseCase
) : RequestStatusViewModel(), ArgumentViewModel {

    /**
     * No annotation here, so the saved state key is the property name.
     */
    private val boxId by argument<String>()

    @ViewModelArgument("dhcpState")
    private val initialDhcpState by argument<DhcpState>()

    /**
     * The argument is read while the view model is built, so a missing state argument makes
     * construction throw.
     */
    internal val _dhcpState = MutableLiveData(initialDhcpState)
    val dhcpState: LiveData<DhcpState> = _dhcpState

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    fun onButtonClicked() {
        // A null state makes the click do nothing.
        _dhcpState.value?.run {
            when (this) {
                DhcpState.ENABLED -> _quit.call()
                DhcpState.DISABLED -> {
                    // If setDhcpEnabled throws, the remaining steps are skipped and the state
                    // stays DISABLED, with the exception going to errorHandler.
                    viewModelScope.launch(errorHandler) {
                        setLoading()
                        useCase.repository.setDhcpEnabled(boxId, true)
                        setDone()
                        _dhcpState.value = DhcpState.ENABLED
                    }
                }
            }
        }
    }
}

// Reads a saved state argument keyed by the ViewModelArgument name, or by the property name
private inline fun <reified T : Any> DhcpEnableViewModel.argument(): ReadOnlyProperty<ArgumentViewModel, T> =
    ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A key that is present but holds null is reported as missing too.
        savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
