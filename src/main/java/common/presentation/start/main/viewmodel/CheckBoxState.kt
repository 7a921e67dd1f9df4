/*
 * Checks, in a view model coroutine, whether the current box requires an app restart, and if it
 * does, switches the route to the router.
 */
package common.presentation.start.main.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainActivityViewModel.checkBoxState() {
    viewModelScope.launch {
        val currentBox = currentBoxUseCase.boxRepository.getCurrentBox()
            ?: return@launch

        // No current box or no box id ends the check and leaves the route unchanged.
        val boxId = currentBox.id ?: return@launch

        val shouldRestart = boxStatusUseCase.shouldRestartApp(boxId)

        if (shouldRestart) {
            _route.value = MainActivityViewModel.Route.Router
        }
    }
}
