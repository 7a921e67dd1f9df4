/*
 * Holds the state of a screen that edits a Wi-Fi password, starting from the original password and
 * encryption passed in through the saved state. At creation it sets the input with a maximum
 * length that depends on the encryption type, then checks the original password once. Each text
 * change replaces the input and runs the same check, which publishes a status and whether
 * validation is allowed. Calling validate checks the current input again and, only when it is
 * valid, emits it once through done.
 */
package networkapp.presentation.network.wifisettings.modify.password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.presentation.common.model.PasswordCheckStatus
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.domain.network.model.WifiConfigurationErrors.Error.KeyError
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.presentation.network.common.model.WifiConfigurationError
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.password.model.WifiPassword
import networkapp.presentation.network.wifisettings.modify.password.model.WifiPasswordStatus

class ChangePasswordViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiUseCase
) : ViewModel(), ArgumentViewModel {
    /**
     * Both arguments are read from the saved state on every access, keyed by property name, and
     * throw IllegalArgumentException when absent, so missing arguments make construction fail in
     * init.
     */
    private val password: String by argument()
    private val encryption: WifiEncryption by argument()
    private var suggestPassword: String? = ""

    private val _currentInput = MutableLiveData<WifiPassword>()
    val currentInput: LiveData<WifiPassword> = _currentInput

    private val _status = MutableLiveData<WifiPasswordStatus>()
    val status: LiveData<WifiPasswordStatus> = _status

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _done = SingleLiveEvent<String>()
    val done: LiveData<String> = _done

    init {
        // The maximum is 26 for WEP and 63 for every other type; it is kept in WifiPassword and
        // carried over on each edit.
        val max = encryption.type.toWifiEncryptionType().let {
            when (it) {
                WifiEncryptionType.WEP -> 26
                else -> 63
            }
        }
        _currentInput.value = WifiPassword(password, max)
        checkPassword(password)
    }

    fun onTextChanged(text: String) {
        // The size is taken from the previous input, which init always sets, so the maximum never
        // changes after creation.
        _currentInput.value?.let { _currentInput.value = WifiPassword(text, it.maxSize) }
        checkPassword(text)
    }

    fun checkPassword(password: String) {
        // A null result means the use case found no key error; only whether the mapped error is
        // null affects the status below.
        val error = WifiUseCase.checkPassword(password, encryption.type.toWifiEncryptionType())
            ?.let { keyError ->
                when (keyError) {
                    KeyError.TOO_SHORT -> WifiConfigurationError.Password.TOO_SHORT
                    KeyError.TOO_LONG -> WifiConfigurationError.Password.TOO_LONG
                    KeyError.INVALID_WEP_LENGTH -> WifiConfigurationError.Password.INVALID_WEP_LENGTH
                    KeyError.INVALID_WEP_FORMAT -> WifiConfigurationError.Password.INVALID_WEP_FORMAT
                }
            }
        val state = WifiPasswordStatus(
            encryption.type,
            when {
                // An empty password gives INFO even when the use case reports an error such as
                // TOO_SHORT.
                password.isEmpty() -> PasswordCheckStatus.INFO
                error != null -> PasswordCheckStatus.FAILED
                else -> PasswordCheckStatus.VALID
            }
        )
        _status.value = state
        // Comparing with the original argument keeps validation off for an unchanged password,
        // e.g. original "abc12345" typed again gives false even though it is valid.
        _canValidate.value = password != this.password && state.status == PasswordCheckStatus.VALID
    }

    fun setSuggestPassword(password: String?) {
        this.suggestPassword = password
    }

    fun validate() {
        currentInput.value?.let {
            // The check runs again so status reflects the current text before it is read on the
            // next line.
            checkPassword(it.password)
            status.value?.let { security ->
                if (security.status == PasswordCheckStatus.VALID) {
                    _done.value = it.password
                }
            }
        }
    }
}

/**
 * Reads a navigation argument from the saved state, keyed by the [ViewModelArgument] name
 * when present and non-empty, otherwise by the property name.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
    ReadOnlyProperty { thisRef, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        (thisRef.savedStateHandle.get<Any>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")) as T
    }

// Both enums share the same declaration order.
private fun WifiEncryption.Type.toWifiEncryptionType(): WifiEncryptionType = when (ordinal) {
    // The mapping goes by position, so reordering or adding entries in WifiEncryption.Type changes
    // the result, and any ordinal above 11 throws.
    0 -> WifiEncryptionType.WEP
    1 -> WifiEncryptionType.WPA_AES_TKIP
    2 -> WifiEncryptionType.WPA_TKIP
    3 -> WifiEncryptionType.WPA_AES
    4 -> WifiEncryptionType.WPA12_AES_TKIP
    5 -> WifiEncryptionType.WPA2_AES_TKIP
    6 -> WifiEncryptionType.WPA2_TKIP
    7 -> WifiEncryptionType.WPA2_AES
    8 -> WifiEncryptionType.WPA23_MRSNO
    9 -> WifiEncryptionType.WPA23_AES
    10 -> WifiEncryptionType.WPA3_AES
    11 -> WifiEncryptionType.UNKNOWN
    else -> throw NoWhenBranchMatchedException()
}
