/*
 * Checks a guest network name as the user types it and exposes its status and whether it can be
 * submitted. onTextChanged sorts the text into conflict, empty, too long or OK, publishes a new
 * GuestSsidRename only when it differs from the current one, then recomputes canValidate.
 * onValidateButtonClicked emits the current name through done. Initial state comes from the
 * configuration argument.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument

import networkapp.domain.network.model.GuestSsidError
import networkapp.domain.network.model.WifiConfigurationErrors
import networkapp.domain.network.usecase.WifiSharingUseCase
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRename
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameConfiguration

internal class GuestSsidRenameViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiSharingUseCase,
) : ViewModel(),
    ArgumentViewModel {

    /**
     * Supplies the starting name and the names already taken; both the initial state and every
     * check read it.
     */
    private val configuration: GuestSsidRenameConfiguration by argument()

    /**
     * Starts as OK with the existing name; canValidate stays false until the text differs from it.
     */
    private val _currentInput = MutableLiveData(
        GuestSsidRename(configuration.ssid, GuestSsidRename.Status.OK),
    )

    val currentInput: LiveData<GuestSsidRename> = _currentInput

    private val _canValidate = MutableLiveData(false)

    val canValidate: LiveData<Boolean> = _canValidate

    // Events
    private val _done = SingleLiveEvent<String>()
    val done: LiveData<String> = _done

    // Interactions
    fun onTextChanged(value: String) {
        val current = _currentInput.value
        // A name already used by a main network conflicts, otherwise the length is checked
        val error = when {
            // Conflict is tested first, so an empty string found in existingSsids maps to EXISTS,
            // not EMPTY.
            value in configuration.existingSsids -> GuestSsidError.CONFLICT
            else -> when {
                value.isEmpty() -> WifiConfigurationErrors.Error.SsidError.EMPTY
                // 32 characters pass and 33 become TOO_LONG; length counts UTF-16 chars, not
                // bytes.
                value.length > 32 -> WifiConfigurationErrors.Error.SsidError.TOO_LONG
                else -> null
            }?.let { ssidError ->
                when (ssidError) {
                    WifiConfigurationErrors.Error.SsidError.EMPTY -> GuestSsidError.EMPTY
                    WifiConfigurationErrors.Error.SsidError.TOO_LONG -> GuestSsidError.TOO_LONG
                }
            }
        }
        val status = when (error) {
            GuestSsidError.TOO_LONG -> GuestSsidRename.Status.TOO_LONG
            GuestSsidError.EMPTY -> GuestSsidRename.Status.EMPTY
            GuestSsidError.CONFLICT -> GuestSsidRename.Status.EXISTS
            null -> GuestSsidRename.Status.OK
        }
        // Yields null when there is no current value or the result equals it, so observers are not
        // notified again for the same text and status.
        val new = current?.let {
            GuestSsidRename(
                ssid = value,
                status = status,
            )
        }.takeIf { current != it }

        new?.let { _currentInput.value = new }

        // Typing back the original name, e.g. 'Guest', leaves status OK but disables validation.
        _currentInput.value?.let { input ->
            _canValidate.value = input.status == GuestSsidRename.Status.OK &&
                input.ssid != configuration.ssid
        }
    }

    fun onValidateButtonClicked() {
        _currentInput.value?.let { _done.value = it.ssid }
    }
}
