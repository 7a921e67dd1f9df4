/*
 * Manages the screen state for creating or editing a DHCP static lease. The editable lease lives
 * in LiveData, seeded from saved-state arguments. Each field handler copies the lease with the new
 * value and recomputes canValidate. On validation, the IP is checked against the gateway and
 * netmask, and the MAC against a regex. Any errors are stored on the lease; only when there are
 * none is a create or edit request launched on the box API, followed by the done event.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.android.fbxosapi.api.requestdata.StaticLeaseData
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.model.Ip
import networkapp.domain.network.model.IpValidity
import networkapp.domain.network.model.MacValidity
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit

class DhcpStaticLeaseViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DhcpSettingsUseCase,
    private val statsUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel() {
    /**
     * The annotation makes this value read under the key "staticLease" rather than the property
     * name.
     */
    @ViewModelArgument("staticLease")
    private val initialStaticLease by argument<StaticLeaseEdit>()
    /**
     * Read under its own property name; a missing or null entry throws IllegalArgumentException
     * when first read.
     */
    private val ipRange by argument<IpRange>()
    private val boxId by argument<String>()

    /**
     * Reading initialStaticLease here forces the argument lookup during construction, so a missing
     * "staticLease" fails immediately.
     */
    private val _staticLeaseEdit = MutableLiveData(initialStaticLease)
    val staticLeaseEdit: LiveData<StaticLeaseEdit> = _staticLeaseEdit

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    /**
     * One-shot signal that the lease was saved; it is only fired after the request returns.
     */
    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    // Reads an argument from the saved state, keyed by the property's @ViewModelArgument name or else its own name
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val argumentName = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            savedStateHandle.get<T>(argumentName)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    /**
     * Validation is enabled when any entry differs from the initial entries, or when the lease is
     * new and the initial IP has simple validity VALID. An unchanged existing lease gives false.
     */
    fun checkValidate() {
        staticLeaseEdit.value?.let { value ->
            val ipValid = DhcpSettingsUseCase.getSimpleIpValidity(initialStaticLease.entries.ip) == IpValidity.VALID

            _canValidate.value = value.entries != initialStaticLease.entries || (value.isNew && ipValid)
        }
    }

    /**
     * A null description is stored as an empty string. Every change handler calls checkValidate
     * after updating, so canValidate follows the latest entries.
     */
    fun onDescriptionChanged(newDescription: String?) {
        _staticLeaseEdit.value?.let { currentValue ->
            _staticLeaseEdit.value = currentValue.copy(entries = currentValue.entries.copy(description = newDescription.orEmpty()))
        }

        checkValidate()
    }

    fun onIpChanged(newIp: String) {
        _staticLeaseEdit.value?.let { currentValue ->
            _staticLeaseEdit.value = currentValue.copy(entries = currentValue.entries.copy(ip = newIp))
        }

        checkValidate()
    }

    fun onMacChanged(newMac: String) {
        _staticLeaseEdit.value?.let { currentValue ->
            _staticLeaseEdit.value = currentValue.copy(entries = currentValue.entries.copy(mac = newMac))
        }

        checkValidate()
    }

    /**
     * Works in two phases. The first computes fresh errors and writes them into the lease. The
     * second re-reads the lease and sends a request only if both errors are null.
     */
    fun onValidateButtonClicked() {
        _staticLeaseEdit.value?.entries?.let { entries ->
            _staticLeaseEdit.value?.let { lease ->
                val lanIp = Ip.parse(ipRange.gatewayIp)
                val netMask = Ip.parse(ipRange.netmask)
                val ipValidity = DhcpSettingsUseCase.getIpValidity(entries.ip, lanIp, netMask)
                // The when covers every IpValidity value, so no else branch is needed.
                val ipError = when (ipValidity) {
                    IpValidity.VALID -> null
                    IpValidity.INVALID_SYNTAX -> StaticLeaseEdit.Errors.IpError.INVALID_SYNTAX
                    IpValidity.OUT_OF_NETWORK -> StaticLeaseEdit.Errors.IpError.OUT_OF_NETWORK
                }
                val macValidity = if (DhcpSettingsUseCase.REGEX_MAC_ADDRESS.matches(entries.mac)) {
                    MacValidity.VALID
                } else {
                    MacValidity.INVALID_SYNTAX
                }
                val macError = when (macValidity) {
                    MacValidity.VALID -> null
                    MacValidity.INVALID_SYNTAX -> StaticLeaseEdit.Errors.MacError.INVALID_SYNTAX
                }

                // The errors object is replaced on each click, so errors from a previous attempt
                // are cleared once the input is corrected.
                _staticLeaseEdit.value = lease.copy(errors = StaticLeaseEdit.Errors(ipError, macError))
            }
        }

        _staticLeaseEdit.value?.let { lease ->
            if (lease.errors?.ipError == null && lease.errors?.macError == null) {
                // Exceptions from the request or the missing-id check go to errorHandler, and
                // _done is then not fired.
                viewModelScope.launch(errorHandler) {
                    val entries = lease.entries

                    setLoading()

                    // A new lease is created from its entries; an existing one is edited by its id
                    // with the same mac, description and ip.
                    if (lease.isNew) {
                        useCase.repository.api(boxId)
                            .createDhcpStaticLease(StaticLeaseData(entries.mac, entries.description, entries.ip))
                            .exec()
                    } else {
                        // Editing an existing lease requires an id; without one this throws inside
                        // the coroutine.
                        val leaseId = lease.id ?: throw IllegalStateException("No id for static lease edition")

                        useCase.repository.api(boxId)
                            .editDhcpStaticLease(leaseId, StaticLeaseData(entries.mac, entries.description, entries.ip))
                            .exec()
                    }

                    _done.call()
                }
            }
        }
    }

    /**
     * The analytics screen name depends on isMacEditable: "dhcpSettingsLeaseAddMac" if true,
     * "dhcpSettingsLeaseAddDevice" otherwise.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        _staticLeaseEdit.value?.let { lease ->
            if (lease.isMacEditable) {
                statsUseCase.repository.setCurrentScreen(screenClass, "dhcpSettingsLeaseAddMac")
            } else {
                statsUseCase.repository.setCurrentScreen(screenClass, "dhcpSettingsLeaseAddDevice")
            }
        }
    }
}
