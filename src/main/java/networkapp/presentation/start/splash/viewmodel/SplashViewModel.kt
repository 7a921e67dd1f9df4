/*
 * Counts an app start and saves the app version during construction, then after a fixed one-second
 * wait picks the next screen and publishes it once through a single-event LiveData. The choice is
 * authentication when security is enabled and the current clock time is past the expiration
 * constant, otherwise the router, and the same choice is reported to security analytics. setUiMode
 * separately reports night or light mode as an analytics user property.
 */
package networkapp.presentation.start.splash.viewmodel

import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.domain.analytics.application.AnalyticsApplicationUseCase
import common.domain.analytics.application.AnalyticsDayNightValue
import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.security.usecase.AuthenticationUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkapp.domain.splash.usecase.SplashUseCase
import networkapp.presentation.start.splash.model.Route

class SplashViewModel(
    override val savedStateHandle: SavedStateHandle,
    suc: SplashUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val appStatsUseCase: AnalyticsApplicationUseCase,
    private val securityStatsUseCase: AnalyticsSecurityUseCase
) : ViewModel(), ArgumentViewModel {
    companion object {
        const val SPLASH_DISPLAY_TIME = 1000L
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // Keep the splash visible for a minimum time before routing
        viewModelScope.launch {
            // The child only delays, and joining it suspends the outer coroutine for
            // SPLASH_DISPLAY_TIME; if viewModelScope is cancelled first, goToNextScreen never
            // runs.
            launch {
                delay(SPLASH_DISPLAY_TIME)
            }.join()

            goToNextScreen()
        }

        // Runs synchronously in init, so both calls finish before any route is emitted.
        suc.repository.apply {
            incrementAppStartCount()
            saveAppVersion()
        }
    }

    private fun goToNextScreen() {
        // Advance to the next screen
        val nextRoute = if (authenticationUseCase.repository.isSecurityEnabled() &&
            System.currentTimeMillis() > AuthenticationUseCase.AUTHENTICATION_EXPIRATION_MILLIS
        ) {
            Route.AUTHENTICATION
        } else {
            Route.ROUTER
        }

        // Reports locking as on exactly when the authentication screen is chosen, so a disabled
        // security setting reports false whatever the time.
        securityStatsUseCase.setAppHasLocking(nextRoute == Route.AUTHENTICATION)

        _route.value = nextRoute
    }

    fun setUiMode(uiMode: Int) {
        // `and` binds tighter than `==`, so only the night bits are compared: uiMode 0x21 masked
        // by 0x30 gives 0x20, which is night; an undefined night value of 0 falls to LightMode.
        val analyticsValue = if (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            AnalyticsDayNightValue.NightMode
        } else {
            AnalyticsDayNightValue.LightMode
        }
        appStatsUseCase.repository.setUserProperty(analyticsValue.value, "color_mode")
    }
}
