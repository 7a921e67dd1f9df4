/*
 * Runs a two-step PIN creation flow in which key presses go through a PinCodeHandler that edits
 * the shared _pinCode state and calls validatePin once four digits are entered. On the first entry
 * the ViewModel waits briefly, moves to a confirmation step that holds that PIN, and blanks the
 * display. On the confirmation entry, a match writes the PIN into the security settings with
 * authentication enabled and then emits quit. A mismatch emits error, and the end of the error
 * animation hands the clearing of the entry back to the handler.
 */
package common.presentation.more.security.pin.viewmodel

import kotlin.reflect.KClass
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.domain.analytics.security.AnalyticsSecurityUseCase
import common.domain.security.usecase.SecurityUseCase
import common.presentation.common.pincode.model.PinCode
import common.presentation.common.pincode.viewmodel.PinCodeHandler
import common.presentation.common.pincode.viewmodel.PinCodeViewModel
import common.presentation.more.security.pin.model.PinCreation

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinCreationViewModel(
    private val useCase: SecurityUseCase,
    private val statUseCase: AnalyticsSecurityUseCase,
) : ViewModel(),
    PinCodeViewModel {

    private val _error: SingleLiveEvent<Unit> = SingleLiveEvent()
    override val error: LiveData<Unit> = _error

    private val _pinCode = MutableLiveData<PinCode>()
    override val pinCode: LiveData<PinCode> = _pinCode

    /**
     * Starting at FirstEntry means the first completed PIN is always treated as the initial
     * choice, not the confirmation.
     */
    private val _pinCreation = MutableLiveData<PinCreation>(PinCreation.FirstEntry)
    val pinCreation: LiveData<PinCreation> = _pinCreation

    val _quit = SingleLiveEvent<Unit>()
    val quit: SingleLiveEvent<Unit> = _quit

    /**
     * The handler writes into the same MutableLiveData that validatePin resets, so both act on one
     * displayed PIN state.
     */
    private val pinHandler = PinCodeHandler(_pinCode)

    private companion object {
        private const val PIN_LENGTH = 4

        // Pause before switching to the next step, in milliseconds
        private const val SCREEN_TRANSITION_DELAY = 100L
    }

    init {
        _pinCode.value = PinCode(isError = false)
    }

    override fun onBiometricButtonClicked() {
        // Do nothing.
    }

    override fun onDeleteButtonClicked() {
        pinHandler.deleteDigit()
    }

    override fun onErrorAnimationEnd() {
        pinHandler.clearPinOnError(PIN_LENGTH)
    }

    override fun onKeyButtonClicked(key: Int) {
        pinHandler.appendDigit(key, PIN_LENGTH, this::validatePin)
    }

    private fun validatePin(pin: String) {
        // With no current step, a completed PIN is ignored.
        when (_pinCreation.value ?: return) {
            is PinCreation.ConfirmationEntry -> {
                // The when subject is not bound, so the value is cast again to reach the PIN
                // stored by the first step.
                if ((_pinCreation.value as PinCreation.ConfirmationEntry).first == pin) {
                    viewModelScope.launch {
                        useCase.repository.securitySettingsRepository.apply {
                            putSecuritySettings(
                                getSecuritySettings().copy(
                                    isAuthenticationEnabled = true,
                                    pinCode = pin,
                                ),
                            )
                        }
                        // Quit is emitted only after the settings write has returned and the pause
                        // has elapsed.
                        delay(SCREEN_TRANSITION_DELAY)
                        _quit.call()
                    }
                } else {
                    _error.call()
                }
            }
            PinCreation.FirstEntry -> {
                viewModelScope.launch {
                    delay(SCREEN_TRANSITION_DELAY)
                    _pinCreation.value?.let {
                        // The stored first PIN is what the next completed entry is compared
                        // against, for example 1234 then 1234 saves while 1234 then 1243 emits
                        // error.
                        _pinCreation.value = PinCreation.ConfirmationEntry(pin)
                    }
                    // A fresh non-error PinCode blanks the digits so the confirmation starts
                    // empty.
                    _pinCode.value = PinCode(isError = false)
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "securityPinCreation")
    }
}
