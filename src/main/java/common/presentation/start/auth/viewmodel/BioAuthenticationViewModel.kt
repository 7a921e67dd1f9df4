/*
 * Runs app-lock authentication by tracking PIN entry, checking it against the stored PIN and
 * asking the view for the biometric prompt. On creation it reads whether biometrics are enabled.
 * If so, it requests the prompt at once, before the first PinCode value is published. Key and
 * delete presses go through PinCodeHandler, which writes into _pinCode and gets the stored PIN's
 * length and validatePin as its completion callback. A correct PIN or a successful biometric
 * result fires the one-shot authenticated event, while a wrong PIN fires error and switches
 * bioAuth to ERROR.
 */
package common.presentation.start.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.security.usecase.AuthenticationUseCase
import common.presentation.common.pincode.model.PinCode
import common.presentation.common.pincode.viewmodel.PinCodeHandler
import common.presentation.common.pincode.viewmodel.PinCodeViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.more.security.bio.model.BiometricSettings
import common.presentation.start.auth.model.BioAuthentication

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlin.reflect.KClass

class BioAuthenticationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: AuthenticationUseCase,
    private val statUseCase: AnalyticsSecurityUseCase,
) : RequestStatusViewModel(), PinCodeViewModel {
    /**
     * Set to the default state in init, and only validatePin replaces it, always with ERROR.
     */
    private val _bioAuth = MutableLiveData<BioAuthentication>()
    val bioAuth: LiveData<BioAuthentication> = _bioAuth

    private val _pinCode = MutableLiveData<PinCode>()
    override val pinCode: LiveData<PinCode> = _pinCode

    /**
     * These one-shot events are raised with call() and carry no payload.
     */
    private val _error = SingleLiveEvent<Unit>()
    override val error: LiveData<Unit> = _error

    private val _authenticated = SingleLiveEvent<Unit>()
    val authenticated: LiveData<Unit> = _authenticated

    private val _showBioAuth = SingleLiveEvent<BiometricSettings>()
    val showBioAuth: LiveData<BiometricSettings> = _showBioAuth

    /**
     * The handler shares _pinCode, so its edits reach the same LiveData the PIN views observe.
     */
    private val pinHandler = PinCodeHandler(_pinCode)

    init {
        _bioAuth.value = BioAuthentication()

        val isBiometricEnabled = useCase.repository.isBiometricAuthenticationEnabled()
        val pinCode = PinCode(
            supportsBiometricAuthentication = isBiometricEnabled,
        )
        if (isBiometricEnabled) {
            requestBiometricAuthentication()
        }
        _pinCode.value = pinCode
    }

    override fun onBiometricButtonClicked() = requestBiometricAuthentication()

    /**
     * A failed result is ignored, which leaves the user on PIN entry.
     */
    fun onAuthenticationResult(success: Boolean) {
        if (success) {
            _authenticated.call()
        }
    }

    fun requestBiometricAuthentication() {
        _showBioAuth.value = BiometricSettings(
            securityLevel = BiometricSettings.SecurityLevel.STRONG_BIOMETRY,
        )
    }

    /**
     * With no stored PIN, the length falls back to 0.
     */
    override fun onErrorAnimationEnd() = pinHandler.clearPinOnError(
        length = useCase.repository.getPinCode()?.length ?: 0
    )

    override fun onDeleteButtonClicked() = pinHandler.deleteDigit()

    /**
     * For example, a stored PIN "1234" gives the handler a target length of 4.
     */
    override fun onKeyButtonClicked(key: Int) = pinHandler.appendDigit(
        digit = key,
        length = useCase.repository.getPinCode()?.length ?: 0,
        onComplete = ::validatePin
    )

    private fun validatePin(pinCode: String) {
        if (useCase.repository.getPinCode() == pinCode) {
            _authenticated.call()
        } else {
            _error.call()
            // The let runs only when bioAuth holds a value, which init guarantees. The new value
            // keeps every other field at its default.
            _bioAuth.value?.let { _bioAuth.value = BioAuthentication(state = BioAuthentication.State.ERROR) }
        }
    }

    /**
     * Every screen is reported under the fixed name "appLock".
     */
    fun setCurrentScreen(screenClass: KClass<*>) = statUseCase.repository.setCurrentScreen(screenClass, "appLock")
}
