/*
 * Emits an authentication route when the app returns to the foreground after staying in the
 * background longer than the use case's expiry, but only while security is enabled. A process-wide
 * lifecycle observer, added in init and removed in onCleared, records the time at each stop and
 * measures against it at each start.
 */
package common.presentation.start.security.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import common.domain.security.usecase.AuthenticationUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

internal class SecurityViewModel(private val useCase: AuthenticationUseCase) : ViewModel() {

    private val _route = SingleLiveEvent<Route>()
    val route: SingleLiveEvent<Route> = _route

    /**
     * Set at construction, so the first start measures from the view model's creation.
     */
    private var lastForegroundTime: Long = System.currentTimeMillis()

    private val observer = AppLifecycleObserver()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }

    private inner class AppLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (useCase.repository.isSecurityEnabled()) {
                val backgroundTime = System.currentTimeMillis() - lastForegroundTime
                // For example, with a 60000 ms expiry, a stop at 10000 and a start at 75000 give
                // 65000 and emit the route, while exactly 60000 would not.
                if (backgroundTime > AuthenticationUseCase.AUTHENTICATION_EXPIRATION_MILLIS) {
                    _route.value = Route.AUTHENTICATION
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            lastForegroundTime = System.currentTimeMillis()
        }
    }

    enum class Route {
        AUTHENTICATION
    }
}
