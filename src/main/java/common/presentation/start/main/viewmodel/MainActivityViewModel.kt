package common.presentation.start.main.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import common.domain.box.usecase.BoxStatusUseCase
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.security.usecase.AuthenticationUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.network.R

/**
 * The launcher activity's start-up checks when the app comes back to the foreground: the lock
 * screen once the authentication has expired, else the router when the current box's state asks
 * for a restart ([checkBoxState]). The start-up screens of the root graph make their own checks.
 */
class MainActivityViewModel(
    private val authenticationUseCase: AuthenticationUseCase,
    val currentBoxUseCase: CurrentBoxUseCase,
    val boxStatusUseCase: BoxStatusUseCase,
) : ViewModel() {

    internal val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private var graphId: Int? = null

    private var lastForegroundTime: Long = System.currentTimeMillis()

    private val observer = AppLifecycleObserver()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    /**
     * The parent graph of the current destination.
     */
    fun onGraphId(graphId: Int?) {
        this.graphId = graphId
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }

    private inner class AppLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (graphId == null || graphId == R.id.navigation_main) return
            val backgroundTime = System.currentTimeMillis() - lastForegroundTime
            if (authenticationUseCase.repository.isSecurityEnabled() &&
                backgroundTime > AuthenticationUseCase.AUTHENTICATION_EXPIRATION_MILLIS
            ) {
                _route.value = Route.BioAuthentication
            } else {
                checkBoxState()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            lastForegroundTime = System.currentTimeMillis()
        }
    }

    enum class Route {
        BioAuthentication,
        Router
    }
}
