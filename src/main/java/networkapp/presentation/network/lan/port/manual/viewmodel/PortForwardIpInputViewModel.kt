/*
 * Backs a screen where the user types an IP address for a port forwarding rule, starting from a
 * prefix derived from the gateway address and netmask. On creation it loads the box's devices in a
 * coroutine and maps each one to a PortForwardingDevice kept for later lookups. validate checks
 * the typed address against the gateway's network and then publishes an error, emits a device with
 * a static lease on done, or emits a one-shot warning carrying the address. ipConfirmed emits done
 * with a matching loaded device or a placeholder. Both read the lateinit device list, so they need
 * the load to have finished.
 */
package networkapp.presentation.network.lan.port.manual.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.model.Ip
import networkapp.domain.network.model.IpValidity
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.domain.network.usecase.PortForwardingUseCase
import networkapp.presentation.network.lan.port.device.mapper.DeviceToState
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice
import networkapp.presentation.network.lan.port.manual.model.PortForwardIpError

internal class PortForwardIpInputViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: DhcpSettingsUseCase,
        pfuc: PortForwardingUseCase,
        private val statUseCase: AnalyticsLanSettingsUseCase) : RequestStatusViewModel(), ArgumentViewModel {

    private val boxId: String by argument()
    private val gatewayIp: String by argument()
    private val netmask: String by argument()

    private val _ipInput = MutableLiveData<String>()
    val ipInput: LiveData<String> = _ipInput

    private val _error = MutableLiveData(PortForwardIpError.NONE)
    val error: LiveData<PortForwardIpError> = _error

    private val _warning = SingleLiveEvent<String>()
    val warning: LiveData<String> = _warning


    private val _done = SingleLiveEvent<PortForwardingDevice>()
    val done: LiveData<PortForwardingDevice> = _done

    /**
     * Assigned only inside the launched coroutine, so reading it before getDevices returns throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var portForwardingDevices: List<PortForwardingDevice>

    init {
        setLoading()
        // Prefills the input before the device list loads.
        _ipInput.value = DhcpSettingsUseCase.getIpPrefix(gatewayIp, netmask)
        viewModelScope.launch(errorHandler) {
            portForwardingDevices = pfuc.getDevices(boxId).map { d ->
                val device = d.device
                val type = device.hostType
                PortForwardingDevice(
                        d.ipv4Address,
                        d.name,
                        type.icon,
                        d.staticLease != null,
                        DeviceToState()(device)
                )
            }

            // Reached only after the list is assigned; a failure in getDevices goes to
            // errorHandler and skips this call.
            setDone()
        }
    }

    fun ipConfirmed(ip: String) {
        // With no loaded device at that address, it falls back to a device with no name or icon,
        // no static lease and Unknown state.
        _done.value = portForwardingDevices.firstOrNull { it.ip == ip } ?: PortForwardingDevice(ip, null, null, false, PortForwardingDevice.State.Unknown)
    }

    fun onIpChanged(ip: String) {
        _ipInput.value = ip
        // Clears any earlier validation error as soon as the text changes.
        _error.value = PortForwardIpError.NONE
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(kClass, "portForwardingSelectIp")
    }

    fun validate() {
        val ip = _ipInput.value ?: return
        when (DhcpSettingsUseCase.getIpValidity(
                ip,
                Ip.parse(gatewayIp),
                Ip.parse(netmask)
        )) {
            IpValidity.VALID -> PortForwardIpError.NONE
            IpValidity.OUT_OF_NETWORK -> PortForwardIpError.NOT_LOCAL
            IpValidity.INVALID_SYNTAX -> PortForwardIpError.MALFORMED
        }.also { error ->
            _error.value = error
            if (error == PortForwardIpError.NONE) {
                // A match ends the flow only if that device has a static lease; any other valid
                // address is emitted on warning instead.
                portForwardingDevices.firstOrNull { it.ip == ip && it.hasStaticLease }?.let {
                    _done.value = it
                } ?: run { _warning.value = ip }
            }
        }
    }

}
