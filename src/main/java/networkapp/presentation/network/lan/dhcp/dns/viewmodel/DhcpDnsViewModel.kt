/*
 * Backs a screen that edits the DHCP DNS server list. Edits are tracked per position in a map
 * seeded from the `dnsServers` argument, and `canValidate` turns on once the edited list differs
 * from the initial one. On validation, non-empty entries are checked and any errors are published
 * through `dns`. Only when there are no errors is the whole list sent for `boxId`, and the result
 * is emitted through `quit`.
 */
package networkapp.presentation.network.lan.dhcp.dns.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.dhcp.dns.mapper.DhcpIpValidityToPresentation
import networkapp.presentation.network.lan.dhcp.dns.model.DhcpDns

class DhcpDnsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DhcpSettingsUseCase,
    private val statsUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel() {

    @ViewModelArgument("dnsServers")
    private val initialDnsServers: Array<String> by argument()
    private val boxId: String by argument()

    private val _dns = MutableLiveData(DhcpDns(initialDnsServers.toList(), null))
    val dns: LiveData<DhcpDns> = _dns
    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate
    private val _quit = SingleLiveEvent<List<String>>()
    val quit: LiveData<List<String>> = _quit

    /**
     * Keyed by position and insertion-ordered, so `values` keeps the initial order, and an index
     * not in the initial array is appended at the end.
     */
    private val dnsServersMap =
        initialDnsServers.mapIndexed { index, address ->
            index to address
        }.toMap().toMutableMap()

    fun onDnsIpChanged(newIp: String, index: Int) {
        if (dnsServersMap[index] != newIp) {
            dnsServersMap[index] = newIp
            // Validation is allowed only when the servers differ from the initial ones
            val currentAddressesList = dnsServersMap.values.toList()
            _canValidate.value = currentAddressesList.isNotEmpty() && currentAddressesList != initialDnsServers.toList()
        }
    }

    fun onValidateButtonClicked() {
        // We want to send all dns servers, even empty one, so empty ones can be deleted
        // But we don't want to create errors on them
        val errors = dnsServersMap.filterNot { it.value.isEmpty() }.mapNotNull { entry ->
            val error =
                DhcpIpValidityToPresentation().invoke(DhcpSettingsUseCase.getSimpleIpValidity(entry.value))

            error?.let { entry.key to error }
        }.toMap()

        _dns.value?.let {
            _dns.value = it.copy(dnsServers = dnsServersMap.values.toList(), errors = errors)
        }

        _dns.value?.let { dns ->
            if (dns.errors?.isEmpty() == true) {
                viewModelScope.launch(errorHandler) {
                    _dns.value?.let { dns ->
                        setLoading()
                        // The value `setDnsServers` returns is emitted once to the observer of
                        // `quit`.
                        _quit.value = useCase.setDnsServers(boxId, dns.dnsServers)
                    }
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "dhcpSettingsDns")
    }
}
