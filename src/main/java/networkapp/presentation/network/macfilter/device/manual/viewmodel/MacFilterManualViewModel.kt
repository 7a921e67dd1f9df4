/*
 * Lets a user type a MAC address by hand and add it to a box's MAC filter list. Typing goes
 * through setCurrentUserInput, which stores the text and enables validation once twelve non-colon
 * characters are present. validate then checks the colon-separated format, maps the screen's
 * filter type to the domain type and calls the repository. Results reach the view through error,
 * canValidate and updateDone.
 */
package networkapp.presentation.network.macfilter.device.manual.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.NoWhenBranchMatchedException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.manual.model.ManualMacError
import networkapp.domain.common.model.MacFilterType as DomainMacFilterType

class MacFilterManualViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val macUseCase: MacFilterUseCase,
    private val statsUseCase: AnalyticsMacFilterUseCase,
) : RequestStatusViewModel(null) {

    /**
     * Both properties go through argument() on every read, so a missing key throws
     * IllegalArgumentException when the property is used, not at construction.
     */
    private val boxId: String by argument()
    val macFilterType: MacFilterType by argument()

    private val _canValidate = SingleLiveEvent<Boolean>()
    val canValidate: LiveData<Boolean> = _canValidate

    private val _error = MutableLiveData<ManualMacError>()
    val error: LiveData<ManualMacError> = _error

    private val _updateDone = SingleLiveEvent<Unit>()
    val updateDone: LiveData<Unit> = _updateDone

    private var userInput = MutableLiveData<String>()

    init {
        // At construction userInput holds no value, so this stores "" and publishes canValidate
        // false.
        setCurrentUserInput(userInput.value ?: "")
    }

    // Reads an argument from the saved state, keyed by the @ViewModelArgument name or else the property name
    private fun <T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property: KProperty<*> ->
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            @Suppress("UNCHECKED_CAST")
            (savedStateHandle.get<Any>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")) as T
        }

    /**
     * Values written straight into this object skip setCurrentUserInput, so canValidate is not
     * recomputed for them.
     */
    fun getUserInput(): MutableLiveData<String> {
        return userInput
    }

    override fun onError(item: ExceptionItem) {
        super.onError(item)
        // Every error passed here is shown as INVALID, after the base handling.
        _error.value = ManualMacError.INVALID
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "macFilterAddMac")
    }

    fun setCurrentUserInput(newInput: String) {
        userInput.value = newInput
        // Example: "aa:bb:cc:dd:ee:ff" loses its five colons and leaves 12 characters, so
        // validation is enabled; "aabbccddeeff" also enables it but later fails the format check.
        val macAddress = newInput.replace(REGEX_MAC_SEPARATOR, "")
        _canValidate.value = macAddress.length == MAC_LENGTH
    }

    suspend fun validate() {
        val macAddress = userInput.value ?: ""

        val pattern: Pattern = Pattern.compile(REGEX_MAC_ADDRESS)
        val macMatcher: Matcher = pattern.matcher(macAddress)

        // error becomes WRONG_FORMAT on a mismatch, or null after a successful add; the assignment
        // waits for addDevice, so if it throws, error keeps its old value.
        _error.value = if (!macMatcher.matches()) {
            ManualMacError.WRONG_FORMAT
        } else {
            // Maps by position, so ordinal 1 becomes BLACKLIST; any ordinal above 2 throws.
            val domainType = when (macFilterType.ordinal) {
                0 -> DomainMacFilterType.WHITELIST
                1 -> DomainMacFilterType.BLACKLIST
                2 -> DomainMacFilterType.DISABLED
                else -> throw NoWhenBranchMatchedException()
            }
            macUseCase.repository.addDevice(boxId, macAddress, domainType)
            _updateDone.call()
            null
        }
    }

    companion object {
        private const val REGEX_MAC_SEPARATOR = ":"
        /**
         * Six pairs of hex digits in either case, joined by colons; matches() needs the whole
         * input to fit, so surrounding spaces fail.
         */
        private const val REGEX_MAC_ADDRESS = "([0-9A-Fa-f]{2}$REGEX_MAC_SEPARATOR){5}[0-9A-Fa-f]{2}"
        private const val MAC_LENGTH = 12
    }
}
