/*
 * Holds the state of manual MAC entry: the raw input, whether it has 12 characters once colons are
 * removed, the last validation error and a one-shot completion event. The box id and filter type
 * are navigation arguments, read from saved state on every access. validate() checks the full
 * colon-separated pattern first and calls addDevice only when it matches, with the presentation
 * filter type mapped to the domain one. On success the error is cleared and updateDone fires;
 * onError sets INVALID.
 */
package networkapp.presentation.network.macfilter.mac.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import java.util.regex.Pattern
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.common.model.MacFilterType as DomainMacFilterType
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.mac.model.ManualMacError

class MacFilterManualViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val macUseCase: MacFilterUseCase,
    private val statsUseCase: AnalyticsMacFilterUseCase
) : RequestStatusViewModel(null) {
    companion object {
        /**
         * Six two-character groups with the colons removed.
         */
        private const val MAC_LENGTH = 12
        /**
         * matches() must cover the whole input, so "AA:BB:CC:DD:EE:FF" passes while
         * "AA:BB:CC:DD:EE:FF:00" or "AABBCCDDEEFF" fails.
         */
        private const val REGEX_MAC_ADDRESS = "([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"
        private const val REGEX_MAC_SEPARATOR = ":"
    }

    /**
     * Re-read from saved state on each access, and throws if the argument is absent.
     */
    private val boxId: String by ArgumentDelegate<String>(this)
    val macFilterType: MacFilterType by ArgumentDelegate<MacFilterType>(this)

    private val _canValidate = SingleLiveEvent<Boolean>()
    val canValidate: LiveData<Boolean> = _canValidate

    private val _error = MutableLiveData<ManualMacError>()
    val error: LiveData<ManualMacError> = _error

    private val _updateDone = SingleLiveEvent<Unit>()
    val updateDone: LiveData<Unit> = _updateDone

    val userInput: MutableLiveData<String> = MutableLiveData()

    init {
        // userInput is new here, so its value is null; this stores "" and sets canValidate to
        // false.
        setCurrentUserInput(userInput.value ?: "")
    }

    override fun onError(exception: ExceptionItem) {
        super.onError(exception)
        _error.value = ManualMacError.INVALID
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "macFilterAddMac")
    }

    fun setCurrentUserInput(newInput: String) {
        userInput.value = newInput
        // Only the length is checked: "AB:CD:EF:12:34:56" gives 12 and true, but "ZZZZZZZZZZZZ" is
        // also true, which is why validate() checks the format again.
        _canValidate.value = newInput.replace(REGEX_MAC_SEPARATOR, "").length == MAC_LENGTH
    }

    suspend fun validate() {
        val mac = userInput.value ?: ""
        val macPattern = Pattern.compile(REGEX_MAC_ADDRESS).matcher(mac)
        // The assignment happens only after addDevice returns; if it throws, the error is left
        // unchanged here.
        _error.value = if (!macPattern.matches()) {
            ManualMacError.WRONG_FORMAT
        } else {
            macUseCase.repository.addDevice(
                boxId,
                mac,
                when (macFilterType) {
                    MacFilterType.WHITELIST -> DomainMacFilterType.WHITELIST
                    MacFilterType.BLACKLIST -> DomainMacFilterType.BLACKLIST
                    MacFilterType.DISABLED -> DomainMacFilterType.DISABLED
                }
            ).let {
                // Fires the one-shot event, and the block's null clears the error.
                _updateDone.value = null
                null
            }
        }
    }

    // Reads a navigation argument from the saved state, named by @ViewModelArgument or by the property name
    private class ArgumentDelegate<T>(private val viewModel: ArgumentViewModel) :
        ReadOnlyProperty<ArgumentViewModel, T> {
        override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): T {
            // An annotation with an empty argumentName falls back to the property name.
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // A missing key and a stored null both fail here with the same message.
            val value = requireNotNull(viewModel.savedStateHandle.get<Any>(name)) {
                "Missing argument ${property.name}"
            }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
    }
}
