/*
 * Picks, once at construction, where the app goes next: notification settings for the current box
 * if its id is known, otherwise app start; the choice is set on route before any observer
 * attaches.
 */
package networkapp.presentation.notification.external.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.box.usecase.CurrentBoxUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel

class NotificationSettingsHandlerViewModel(
    savedStateHandle: SavedStateHandle,
    private val currentBoxUseCase: CurrentBoxUseCase,
) : ViewModel(), ArgumentViewModel {
    override val savedStateHandle: SavedStateHandle = savedStateHandle

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        val boxId = currentBoxUseCase.boxRepository.getCurrentBox()?.id
        // Both a missing current box and a null id lead to StartApp.
        _route.value = if (boxId != null) Route.NotificationSettings(boxId) else Route.StartApp
    }

    sealed interface Route {
        data class NotificationSettings(val boxId: String) : Route
        data object StartApp : Route
    }
}
