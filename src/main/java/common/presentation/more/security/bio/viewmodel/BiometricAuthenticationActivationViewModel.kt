/*
 * Holds the state for the biometric activation screen. The validate click emits strong-biometry
 * settings on authenticate for the view to prompt with. setBioAuthEnabled saves the flag and then
 * signals done. Both streams are exposed read-only as LiveData over private SingleLiveEvent
 * holders.
 */
package common.presentation.more.security.bio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.security.usecase.SecurityUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.more.security.bio.model.BiometricSettings
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

class BiometricAuthenticationActivationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: SecurityUseCase,
    private val statUseCase: AnalyticsSecurityUseCase
) : RequestStatusViewModel(null) {
    private val _authenticate = SingleLiveEvent<BiometricSettings>()
    val authenticate: LiveData<BiometricSettings> = _authenticate

    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    fun onValidateButtonClick() {
        _authenticate.value = BiometricSettings(BiometricSettings.SecurityLevel.STRONG_BIOMETRY)
    }

    fun setBioAuthEnabled(enabled: Boolean) {
        // Read, copy, write: only the biometric flag changes, so the other security settings are
        // saved back as they were read.
        val securitySettingsRepository = useCase.repository.securitySettingsRepository
        securitySettingsRepository.putSecuritySettings(
            securitySettingsRepository.getSecuritySettings().copy(isBiometricAuthenticationEnabled = enabled)
        )
        // Emitted only after putSecuritySettings returns.
        _done.call()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Spreads a one-element array into the vararg, so the screen is reported with the single
        // tag securityActivateBiometry.
        statUseCase.repository.setCurrentScreen(screenClass, *arrayOf("securityActivateBiometry"))
    }
}
