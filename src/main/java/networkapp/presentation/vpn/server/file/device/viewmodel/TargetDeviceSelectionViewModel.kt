/*
 * Turns the three button taps of a device-choice screen into one-shot navigation routes. The user
 * name read from saved state is carried into the send or download route, while closing carries
 * nothing.
 */
package networkapp.presentation.vpn.server.file.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument

class TargetDeviceSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
) : ViewModel(), ArgumentViewModel {

    sealed interface Route {
        data object Quit : Route
        data class SendFile(val userName: String) : Route
        data class DownloadFile(val userName: String) : Route
    }

    private val userName: String by argument()

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onCloseButtonClicked() {
        _route.value = Route.Quit
    }

    fun onMyDeviceButtonClicked() {
        // Choosing this device leads to downloading the file, while choosing another device leads
        // to sending it.
        _route.value = Route.DownloadFile(userName)
    }

    fun onOtherDeviceButtonClicked() {
        _route.value = Route.SendFile(userName)
    }
}
