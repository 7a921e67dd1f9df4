/*
 * Reads the security settings once at construction and publishes whether biometric authentication
 * is available as an AuthenticationHelp value, which the view holder observes; the view holder
 * also calls validate when its button is tapped. setCurrentScreen passes the screen class and a
 * fixed screen name to the analytics repository.
 */
package common.presentation.more.security.help.viewmodel

import kotlin.reflect.KClass
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.security.usecase.SecurityUseCase
import common.presentation.more.security.help.model.AuthenticationHelp
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class AuthenticationHelpViewModel(
    suc: SecurityUseCase,
    val statUseCase: AnalyticsSecurityUseCase
) : ViewModel() {

    val authenticationHelp = MutableLiveData<AuthenticationHelp>()
    private val _validate = SingleLiveEvent<Unit>()
    val validate: SingleLiveEvent<Unit> = _validate

    init {
        val security = suc.getSecurity()
        authenticationHelp.value = AuthenticationHelp(security.biometricAuthentication.isAvailable)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "securityHelp")
    }
}
