/*
 * Lets the user edit the start and end of a DHCP IP range, checks the edited range through
 * DhcpSettingsUseCase, and saves it for one box. The current range and its per-field errors live
 * together in one IpRangeInput value. Each edit replaces that value and then recomputes
 * canValidate. On the validate click, errors are computed first, and the save only starts when
 * none are left. After the save succeeds, the new range is emitted on quit.
 */
package networkapp.presentation.network.lan.dhcp.iprange.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.model.IpRangeValidity
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.iprange.mapper.IpValidityToError
import networkapp.presentation.network.lan.dhcp.iprange.model.IpRangeInput

class DhcpIpRangeViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DhcpSettingsUseCase,
    private val statsUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel() {

    // ViewModel arguments, read from the saved state under the annotated name or the property name
    @ViewModelArgument("ipRange")
    private val initialIpRange: IpRange by ReadOnlyProperty<ArgumentViewModel, IpRange> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The key is the annotation's argumentName if it is non-empty, otherwise the property
        // name. The initial state below reads this during construction, so a missing key fails
        // construction with IllegalArgumentException.
        savedStateHandle.get<IpRange>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Without an annotation the key falls back to "boxId". It is only read when a save is
     * launched.
     */
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Errors start as null, before the first validation.
     */
    private val _ipRangeInput = MutableLiveData(IpRangeInput(initialIpRange, null))
    val ipRangeInput: LiveData<IpRangeInput> = _ipRangeInput

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _quit = SingleLiveEvent<IpRange>()
    val quit: LiveData<IpRange> = _quit

    fun checkValidate() {
        // The comparison covers the whole IpRange, including gatewayIp and netmask, which edits
        // never change. So if start is changed and then typed back to its initial value, the
        // ranges are equal again and canValidate returns to false.
        _canValidate.value = _ipRangeInput.value?.ipRange != initialIpRange
    }

    fun onEndIpChanged(endIp: String) {
        // If no input value is set, the edit is dropped, but checkValidate still runs.
        _ipRangeInput.value?.let { ipRangeInput ->
            _ipRangeInput.value = ipRangeInput.copy(
                ipRange = ipRangeInput.ipRange.copy(end = endIp)
            )
        }
        checkValidate()
    }

    fun onStartIpChanged(startIp: String) {
        _ipRangeInput.value?.let { ipRangeInput ->
            _ipRangeInput.value = ipRangeInput.copy(
                ipRange = ipRangeInput.ipRange.copy(start = startIp)
            )
        }
        checkValidate()
    }

    fun onValidateButtonClicked() {
        _ipRangeInput.value?.ipRange?.let { ipRange ->
            _ipRangeInput.value?.let { ipRangeInputValue ->
                val validity = useCase.getIpRangeValidity(
                    ipRange.start,
                    ipRange.end,
                    ipRange.gatewayIp,
                    ipRange.netmask
                )
                // Errors are replaced as a whole, so errors from the previous click never persist.
                _ipRangeInput.value = ipRangeInputValue.copy(
                    errors = when (validity) {
                        is IpRangeValidity.InvalidIp -> IpRangeInput.Errors(
                            IpValidityToError()(validity.start),
                            IpValidityToError()(validity.end)
                        )
                        // An inconsistent range is reported only on the end field.
                        IpRangeValidity.InvalidRange -> IpRangeInput.Errors(
                            null,
                            IpRangeInput.Errors.Error.NOT_RANGE_END
                        )
                        IpRangeValidity.Valid -> IpRangeInput.Errors(null, null)
                    }
                )
            }
        }

        // This runs after the errors above have been assigned, so it sees the result of this
        // click.
        if (_ipRangeInput.value?.errors == IpRangeInput.Errors.NO_ERRORS) {
            // A failure in the call goes to errorHandler, and quit is then not emitted.
            viewModelScope.launch(errorHandler) {
                _ipRangeInput.value?.let { value ->
                    setLoading()
                    useCase.setDhcpIpRange(
                        boxId = boxId,
                        start = value.ipRange.start,
                        end = value.ipRange.end
                    )
                    // The saved range is emitted only after setDhcpIpRange returns.
                    _quit.value = value.ipRange
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen is reported under a fixed name, whatever class is passed in.
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            "dhcpSettingsIpRange"
        )
    }
}
