/*
 * Drives the first-launch onboarding screen: start() fetches the external box list, converts it
 * into a Route and publishes that through the route event, while isButtonLoading reflects whether
 * a fetch is running. setCurrentScreen reports the displayed screen class to analytics under the
 * "firstLaunch" name.
 */
package networkapp.presentation.start.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.domain.box.usecase.BoxListUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import networkapp.domain.analytics.start.AnalyticsStartUseCase
import networkapp.presentation.start.onboarding.mapper.ExternalBoxListToRoute
import networkapp.presentation.start.onboarding.model.Route

class FirstLaunchViewModel(
    private val useCase: BoxListUseCase,
    private val statUseCase: AnalyticsStartUseCase
) : ViewModel() {

    fun setCurrentScreen(screenClass: KClass<*>) = statUseCase.repository.setCurrentScreen(screenClass, "firstLaunch")

    private val _route = SingleLiveEvent<Route>()
    val route: SingleLiveEvent<Route> = _route

    private val _isButtonLoading = MutableLiveData<Boolean>()
    val isButtonLoading: MutableLiveData<Boolean> = _isButtonLoading

    // Maps the external box list to the route to follow after onboarding
    fun start() {
        // Ignores repeated calls while a fetch is still running, so a double tap cannot launch a
        // second request or emit a second route.
        if (_isButtonLoading.value == true) return
        _isButtonLoading.value = true
        viewModelScope.launch {
            try {
                _route.value = ExternalBoxListToRoute().invoke(useCase.getExternalBoxList())
            } finally {
                // Runs even when the fetch or mapping throws, so the button never stays stuck in
                // its loading state.
                _isButtonLoading.value = false
            }
        }
    }

}
