/*
 * Drives the screen shown when no remote receiver is found. A settings click emits a Wifi settings
 * route, and the result coming back from those settings emits a discovery route carrying the box
 * id read from saved state. Routes leave through a SingleLiveEvent exposed only as read-only
 * LiveData, and screen tracking is forwarded to the analytics use case's repository.
 */
package networkapp.presentation.remote.notfound.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase

@HiltViewModel
class RemoteReceiverNotFoundViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRemoteUseCase,
) : ViewModel(), ArgumentViewModel {

    // Read from the saved state under the @ViewModelArgument name, or the property name if none is given
    private val boxId: String? by ReadOnlyProperty<ArgumentViewModel, String?> { _, property ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every read, so the value reflects the current saved state; an
        // absent key yields null, which Discovery then carries as is.
        savedStateHandle.get<String>(argumentName)
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onSettingsButtonClicked() {
        // The matching return path is onWifiSettingsResult, which moves on to discovery.
        _route.value = Route.WifiSettings
    }

    fun onWifiSettingsResult() {
        _route.value = Route.Discovery(boxId)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The fixed label is sent together with the screen class.
        statsUseCase.repository.setCurrentScreen(screenClass, "remoteNoPlayerFound")
    }

    /**
     * Discovery keeps a nullable box id because boxId may be missing from saved state.
     */
    sealed interface Route {
        data object WifiSettings : Route
        data class Discovery(val boxId: String?) : Route
    }
}
