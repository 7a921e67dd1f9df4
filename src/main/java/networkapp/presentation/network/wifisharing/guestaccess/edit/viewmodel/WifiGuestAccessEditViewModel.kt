/*
 * Holds the state of a form that creates a guest Wi‑Fi access and exposes it as LiveData for a
 * screen. Each setter replaces the current WifiGuestAccessEdit with a copy that has one field
 * changed. Password edits recompute passwordStatus first and then canValidate, which reads both
 * values. Picker and note requests emit one-shot Display events that carry the current value, and
 * the companion functions write the picked values back. Validation runs the
 * onValidateButtonClicked extension in viewModelScope under errorHandler, and that extension fires
 * done when it succeeds.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.PasswordCheckStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.wifiguest.AnalyticsWifiGuestUseCase
import networkapp.domain.network.model.WifiConfigurationErrors.Error.KeyError
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.usecase.WifiSharingUseCase
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.domain.user.usecase.UserBehaviorUseCase
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper
import networkapp.presentation.network.common.model.WifiConfigurationError.Password
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel.onValidateButtonClicked as createAccess

class WifiGuestAccessEditViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: WifiSharingUseCase,
    private val wifiUseCase: WifiUseCase,
    internal val behaviorUseCase: UserBehaviorUseCase,
    private val statsUseCase: AnalyticsWifiGuestUseCase
) : RequestStatusViewModel(ConnectExceptionTypeMapper()) {

    // Read from the saved state, keyed by the ViewModelArgument name if set, else by the property name
    internal val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Reading boxId throws when the saved state has no value for the key, so a missing
        // argument fails the first time boxId is read, not when the ViewModel is built.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * canQuit compares the current form with this instance using ==, so any edit that makes them
     * unequal asks the screen to confirm before leaving.
     */
    private val defaultWifiGuestAccess = WifiGuestAccessEdit(
        32,
        null,
        "",
        "",
        true,
        WifiGuestAccessEdit.Duration.LIMITED_1_WEEK,
        WifiGuestAccessEdit.AccessType.INTERNET_ONLY
    )

    /**
     * Internal so the validation extension and the companion functions can read and replace the
     * form.
     */
    internal val _guestAccess = MutableLiveData<WifiGuestAccessEdit>()
    val guestAccess: LiveData<WifiGuestAccessEdit> = _guestAccess

    private val _passwordStatus = MutableLiveData(PasswordCheckStatus.INFO)
    val passwordStatus: LiveData<PasswordCheckStatus> = _passwordStatus

    /**
     * Starts as the inverse of the default autoPassword: the default is true, so the custom
     * password field starts hidden.
     */
    private val _showCustomPassword = SingleLiveEvent(!defaultWifiGuestAccess.autoPassword)
    val showCustomPassword: LiveData<Boolean> = _showCustomPassword

    private val _display = SingleLiveEvent<Display>()
    val display: LiveData<Display> = _display

    /**
     * Starts true because the default form uses an automatic password, which needs no check.
     */
    private val _canValidate = MutableLiveData(true)
    val canValidate: LiveData<Boolean> = _canValidate

    /**
     * Internal so the validation extension can fire it after the key has been created.
     */
    internal val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    init {
        _guestAccess.value = defaultWifiGuestAccess
    }

    fun canQuit() = _guestAccess.value == defaultWifiGuestAccess

    fun requestAccessTypePicker() {
        _guestAccess.value?.run { _display.value = Display.AccessTypePicker(accessType) }
    }

    fun requestDurationPicker() {
        _guestAccess.value?.run { _display.value = Display.DurationPicker(duration) }
    }

    fun requestNote() {
        // The note is nullable, and the default form has none, so Note may carry null.
        _guestAccess.run { value?.run { _display.value = Display.Note(note) } }
    }

    fun onValidateButtonClicked() {
        // The alias points to the top-level extension. A plain onValidateButtonClicked() here
        // would resolve to this member, because members win over extensions, and it would recurse.
        viewModelScope.launch(errorHandler) { createAccess() }
    }

    fun setAutoPassword(value: Boolean) {
        _guestAccess.value?.let {
            _guestAccess.value = it.copy(autoPassword = value)
        }
        // Updated even when no form value exists, so the field's visibility always follows the
        // switch.
        _showCustomPassword.value = !value
        updateCanValidate()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf(SCREEN_NAME_WIFI_GUEST))
    }

    fun setCustomPassword(value: String) {
        _guestAccess.value?.let {
            _guestAccess.value = it.copy(customPassword = value)
        }
        // The status comes from the argument, not from the stored copy, so it stays correct even
        // if the form is null.
        _passwordStatus.value = getPasswordStatus(value)
        updateCanValidate()
    }

    fun setNote(value: String) {
        _guestAccess.value?.let {
            _guestAccess.value = it.copy(note = value)
        }
    }

    fun updateCanValidate() {
        // True when autoPassword is set or the password is VALID, and also true when the form is
        // null, because null != false. Example: autoPassword false with status FAILED gives false.
        _canValidate.value = guestAccess.value?.run {
            autoPassword || passwordStatus.value == PasswordCheckStatus.VALID
        } != false
    }

    /**
     * Always checks against WPA2_AES, whatever else is on the form. Only whether an error exists
     * decides the result, not which error it is.
     */
    fun getPasswordStatus(password: String): PasswordCheckStatus {
        val encryptionType = WifiEncryptionType.WPA2_AES
        val error = WifiUseCase.checkPassword(password, encryptionType)?.let {
            when (it) {
                KeyError.TOO_SHORT -> Password.TOO_SHORT
                KeyError.TOO_LONG -> Password.TOO_LONG
                KeyError.INVALID_WEP_LENGTH -> Password.INVALID_WEP_LENGTH
                KeyError.INVALID_WEP_FORMAT -> Password.INVALID_WEP_FORMAT
            }
        }
        return when {
            // Checked before the error, so an empty field shows INFO even when checkPassword
            // reports an error for it.
            password.isEmpty() -> PasswordCheckStatus.INFO
            error != null -> PasswordCheckStatus.FAILED
            else -> PasswordCheckStatus.VALID
        }
    }

    /**
     * One-shot requests for the screen to open a picker or editor, seeded with the field's current
     * value.
     */
    sealed interface Display {
        class AccessTypePicker(
            val currentAccessType: WifiGuestAccessEdit.AccessType
        ) : Display
        class DurationPicker(val currentDuration: WifiGuestAccessEdit.Duration) : Display
        class Note(val currentNote: String?) : Display
    }

    companion object {
        /**
         * The screen name passed to analytics by setCurrentScreen.
         */
        private const val SCREEN_NAME_WIFI_GUEST = "createWifiGuestAccess"

        /**
         * Unlike the setters above, these functions do not recompute canValidate, because neither
         * field affects the password check.
         */
        fun updateAccessType(model: WifiGuestAccessEditViewModel, choice: WifiGuestAccessEdit.AccessType) {
            model._guestAccess.value?.let {
                model._guestAccess.value = it.copy(accessType = choice)
            }
        }

        fun updateDuration(model: WifiGuestAccessEditViewModel, choice: WifiGuestAccessEdit.Duration) {
            model._guestAccess.value?.let {
                model._guestAccess.value = it.copy(duration = choice)
            }
        }
    }
}
