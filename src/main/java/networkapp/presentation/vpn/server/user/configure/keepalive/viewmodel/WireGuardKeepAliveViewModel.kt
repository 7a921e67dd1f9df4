/*
 * Holds the WireGuard keep-alive duration while it is edited. The starting value comes from the
 * saved-state arguments, and each edit is wrapped with a 0..65535 range check and published
 * through duration. Validating emits a one-shot Validate route that carries the current value.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.domain.vpn.server.usecase.VpnServerUseCase
import networkapp.presentation.vpn.server.user.configure.keepalive.model.WireGuardKeepAliveConfig

class WireGuardKeepAliveViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: VpnServerUseCase
) : RequestStatusViewModel(null) {

    // Read from the saved state under the annotated argument name, or the property name otherwise
    private val initialDuration: Int by ReadOnlyProperty<ArgumentViewModel, Int> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing key makes construction fail with IllegalArgumentException.
        savedStateHandle.get<Int>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _duration = MutableLiveData<WireGuardKeepAliveConfig>()
    val duration: LiveData<WireGuardKeepAliveConfig> = _duration

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Must stay after the declaration of _duration, since initializers run in order and
     * updateValue writes to it.
     */
    init {
        updateValue(initialDuration)
    }

    fun onValidateClicked() {
        // The validity flag is not consulted here, and a null duration is sent as 0.
        _route.value = Route.Validate(duration.value?.duration ?: 0)
    }

    /**
     * For example, 25 gives (25, valid), 70000 gives (70000, invalid) and null gives (null,
     * invalid).
     */
    fun updateValue(newValue: Int?) {
        // Accepted keep-alive values, in seconds
        val config = WireGuardKeepAliveConfig(newValue, newValue in 0..65535)
        // Skipping a config that compares equal avoids notifying observers again.
        if (_duration.value != config) {
            _duration.value = config
        }
    }

    sealed interface Route {
        data class Validate(val durationInSec: Int) : Route
    }
}
