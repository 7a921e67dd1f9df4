/*
 * Maps the stored security configuration into a screen model and emits navigation routes for the
 * security settings screen. Construction loads the settings at once and, when security is still
 * off, routes to help. deleteSettings overwrites the stored configuration with a disabled one and
 * routes to quit. setCurrentScreen only forwards the screen to analytics.
 */
package common.presentation.more.security.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.security.usecase.SecurityUseCase
import common.presentation.more.security.settings.model.Route
import common.presentation.more.security.settings.model.SecuritySettings

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

class SecuritySettingsViewModel(
    internal val useCase: SecurityUseCase,
    internal val statsUseCase: AnalyticsSecurityUseCase
) : ViewModel() {

    internal val _settings = MutableLiveData<SecuritySettings>()
    val settings: LiveData<SecuritySettings> = _settings

    internal val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    internal val _delete = SingleLiveEvent<Unit>()
    val delete: LiveData<Unit> = _delete

    init {
        loadData()
        // loadData() sets the LiveData value synchronously, so it can be read back here.
        // The authentication help (onboarding) is routed only when security is not yet enabled (INIT).
        if (settings.value?.state == SecuritySettings.State.INIT) {
            _route.value = Route.HELP
        }
    }

    fun loadData() {
        val security = useCase.getSecurity()
        // State is EDIT when security is enabled and INIT otherwise, so a configuration with
        // isEnabled false always leads to the help route at construction.
        val securitySettings = SecuritySettings(
            security.biometricAuthentication.isEnabled,
            security.biometricAuthentication.isAvailable,
            if (security.isEnabled) SecuritySettings.State.EDIT else SecuritySettings.State.INIT
        )

        _settings.value = securitySettings
    }

    /** Removes the PIN code and biometric authentication, then leaves the screen. */
    fun deleteSettings() {
        // The entity is written with no PIN and both flags false; _settings is not reloaded, so
        // observers keep the old values until loadData is called again.
        useCase.repository.securitySettingsRepository.putSecuritySettings(
            common.data.security.entity.SecuritySettings(
                pinCode = null,
                isAuthenticationEnabled = false,
                isBiometricAuthenticationEnabled = false
            )
        )
        _route.value = Route.QUIT
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "security")
    }
}
