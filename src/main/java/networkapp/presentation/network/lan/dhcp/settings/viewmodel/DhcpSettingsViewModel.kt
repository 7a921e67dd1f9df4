/*
 * Drives the DHCP settings screen of one box. Settings are loaded through DhcpSettingsUseCase,
 * mapped into DhcpSettings and published on settings, while taps become Route values that tell the
 * view where to go next. Loading starts in init, and most handlers read _settings.value and do
 * nothing until an enabled configuration has been loaded. A disabled configuration is never
 * published: an Enable route is emitted instead, and onDhcpStateResult then reloads or quits.
 * Deleting a lease reports its progress on actionStatus, separate from the screen's own loading
 * status.
 */
package networkapp.presentation.network.lan.dhcp.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.common.staticlease.mapper.StaticLeaseToDevice
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease
import networkapp.presentation.network.lan.dhcp.action.model.StaticLeaseAction
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice
import networkapp.presentation.network.lan.dhcp.enable.model.DhcpStateResult
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettings
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit

class DhcpSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DhcpSettingsUseCase,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {
    // Reads the saved state entry named by @ViewModelArgument, or by the property name otherwise
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // An absent entry throws, and the message names the property even when the annotation
        // supplied a different key.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Built during construction, so boxId is read here first and a missing argument makes the view
     * model fail to construct.
     */
    override val imageManager: ImageManager =
        ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    /**
     * Holds the last enabled configuration: onDhcpSettings writes it only for ENABLED, and
     * onNewDnsServers and onNewIpRange replace parts of it locally.
     */
    private val _settings = MutableLiveData<DhcpSettings>()
    val settings: LiveData<DhcpSettings> = _settings

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Carries the id of a lease awaiting confirmation; the deletion itself happens only in
     * onDeleteConfirmed.
     */
    private val _askDelete = SingleLiveEvent<String>()
    val askDelete: LiveData<String> = _askDelete

    /**
     * Tracks only the delete request, so a failed deletion does not replace the screen status set
     * by setLoading and setDone.
     */
    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    init {
        // The screen stays loading until onDhcpSettings calls setDone; with DHCP disabled it never
        // does and an Enable route is emitted instead.
        setLoading()
        loadData()
    }

    fun loadData() {
        // Failures of the fetch are passed to errorHandler; on failure nothing is published and no
        // route is emitted.
        viewModelScope.launch(errorHandler) {
            useCase.getDhcpSettings(boxId).let { settings ->
                onDhcpSettings(
                    DhcpSettings(
                        ipRange = settings.configuration.let { dhcp ->
                            IpRange(
                                gatewayIp = dhcp.gatewayIp,
                                netmask = dhcp.netmask,
                                start = dhcp.startIp,
                                end = dhcp.endIp
                            )
                        },
                        dnsServers = settings.configuration.dnsServers,
                        staticLeases = settings.staticLeases.map {
                            // A new StaticLeaseToDevice is created for each lease and turns the
                            // raw lease into the device shown in the list.
                            StaticLease(
                                id = it.id,
                                device = StaticLeaseToDevice()(it),
                                description = it.description
                            )
                        },
                        dhcpState = if (settings.configuration.isEnabled)
                            DhcpState.ENABLED else DhcpState.DISABLED
                    )
                )
            }
        }
    }

    fun onAddButtonClicked() {
        _route.value = Route.StaticLeaseInputTypePicker
    }

    fun onStaticLeaseInputTypeChosen(choice: StaticLeaseInputType) {
        // Nothing happens before the first enabled load, because the IP prefix needs the gateway
        // and netmask.
        val settings = _settings.value ?: return
        _route.value = when (choice) {
            StaticLeaseInputType.SELECT_DEVICE -> Route.SelectDevice
            StaticLeaseInputType.ENTER_MAC -> {
                val ipRange = settings.ipRange
                // The IP field starts as the network prefix derived from gateway and netmask. A
                // null id and isNew mark a new lease, with an empty MAC that the user must type.
                val prefix = DhcpSettingsUseCase.getIpPrefix(ipRange.gatewayIp, ipRange.netmask)
                Route.StaticLeaseConfig.FromMac(
                    staticLease = StaticLeaseEdit(
                        id = null,
                        entries = StaticLeaseEdit.Entries(
                            ip = prefix,
                            mac = "",
                            description = ""
                        ),
                        isMacEditable = true,
                        deviceName = null,
                        isNew = true
                    ),
                    ipRange = ipRange
                )
            }
        }
    }

    /**
     * A lease was added or changed by the static lease screen: the settings are read again.
     */
    fun onStaticLeaseModified(modified: Boolean) {
        // False means the lease screen closed without changes, so no request is sent.
        if (modified) loadData()
    }

    /**
     * ENABLED reloads the settings so the now-enabled configuration is shown. CANCELED leaves the
     * screen, since settings are never shown while DHCP is disabled.
     */
    fun onDhcpStateResult(dhcpStateResult: DhcpStateResult) {
        when (dhcpStateResult) {
            DhcpStateResult.ENABLED -> loadData()
            DhcpStateResult.CANCELED -> _route.value = Route.Quit
        }
    }

    fun onStaticLeaseContextMenuButtonClicked(id: String) {
        val settings = _settings.value ?: return
        // Only a lease still present in the loaded list opens the action picker; an unknown id is
        // ignored.
        val leaseToDelete = settings.staticLeases.find { it.id == id }
        if (leaseToDelete != null) {
            _route.value = Route.ActionPicker(staticLease = leaseToDelete)
        }
    }

    fun onIpRangeClicked() {
        val settings = _settings.value ?: return
        _route.value = Route.IpRangeInput(ipRange = settings.ipRange)
    }

    fun onDnsServersClicked() {
        val settings = _settings.value ?: return
        // The list is copied into an array for the DnsServers route.
        _route.value = Route.DnsServers(dnsServers = settings.dnsServers.toTypedArray())
    }

    fun onNewDnsServers(dnsServers: List<String>) {
        val settings = _settings.value ?: return
        // Only the local copy changes; no use case or API call is made here.
        _settings.value = settings.copy(dnsServers = dnsServers)
    }

    fun onNewIpRange(ipRange: IpRange) {
        val settings = _settings.value ?: return
        _settings.value = settings.copy(ipRange = ipRange)
    }

    fun onDeviceSelected(device: StaticLeaseDevice) {
        val settings = _settings.value ?: return
        // Only a connected device supplies a current IP; any other state falls back to the network
        // prefix.
        val state = device.state as? StaticLeaseDevice.State.Connected
        val ipRange = settings.ipRange
        val lease = StaticLeaseEdit(
            id = null,
            entries = StaticLeaseEdit.Entries(
                ip = state?.ip
                    ?: DhcpSettingsUseCase.getIpPrefix(ipRange.gatewayIp, ipRange.netmask),
                mac = device.mac,
                description = ""
            ),
            isMacEditable = device.mac.isEmpty(),
            deviceName = device.hostName,
            isNew = true
        )
        _route.value = Route.StaticLeaseConfig.FromDevice(staticLease = lease, ipRange = ipRange)
    }

    fun onActionSelected(action: StaticLeaseAction) {
        when (action) {
            is StaticLeaseAction.Delete -> {
                // Delete only asks for confirmation; the lease stays on the box until
                // onDeleteConfirmed runs.
                _askDelete.value = action.staticLeaseId
            }

            is StaticLeaseAction.Edit -> {
                // The return leaves the whole function, which is harmless since nothing follows
                // the when.
                val settings = _settings.value ?: return
                val currentStaticLease = settings.staticLeases.find { it.id == action.staticLeaseId }
                if (currentStaticLease != null) {
                    // Editing keeps the lease id, locks the MAC and turns a null description into
                    // an empty string.
                    _route.value = Route.StaticLeaseConfig.Edit(
                        staticLease = StaticLeaseEdit(
                            id = currentStaticLease.id,
                            entries = StaticLeaseEdit.Entries(
                                ip = currentStaticLease.device.ip,
                                mac = currentStaticLease.device.mac,
                                description = currentStaticLease.description.orEmpty()
                            ),
                            isMacEditable = false,
                            deviceName = currentStaticLease.device.name,
                            isNew = false
                        ),
                        ipRange = settings.ipRange
                    )
                }
            }
        }
    }

    fun onDeleteConfirmed(id: String) {
        viewModelScope.launch(errorHandler(_actionStatus)) {
            // Steps run in order: loading, delete, re-fetch, done. The list is therefore replaced
            // before done is reported, and a failure in either call skips setDone and reaches
            // errorHandler(_actionStatus).
            _actionStatus.setLoading()
            useCase.repository.api(boxId).deleteDhcpStaticLease(id).exec()
            fetchSettings()
            _actionStatus.setDone()
        }
    }

    /**
     * Same mapping as loadData but suspending, so it runs inside the caller's coroutine and its
     * failures reach the caller's handler.
     */
    private suspend fun fetchSettings() {
        useCase.getDhcpSettings(boxId).let { settings ->
            onDhcpSettings(
                DhcpSettings(
                    ipRange = settings.configuration.let { dhcp ->
                        IpRange(
                            gatewayIp = dhcp.gatewayIp,
                            netmask = dhcp.netmask,
                            start = dhcp.startIp,
                            end = dhcp.endIp
                        )
                    },
                    dnsServers = settings.configuration.dnsServers,
                    staticLeases = settings.staticLeases.map {
                        StaticLease(
                            id = it.id,
                            device = StaticLeaseToDevice()(it),
                            description = it.description
                        )
                    },
                    dhcpState = if (settings.configuration.isEnabled)
                        DhcpState.ENABLED else DhcpState.DISABLED
                )
            )
        }
    }

    private fun onDhcpSettings(dhcpSettings: DhcpSettings) {
        // For DISABLED, _settings keeps its previous value and setDone is not called; the Enable
        // route carries the state.
        when (dhcpSettings.dhcpState) {
            DhcpState.ENABLED -> {
                _settings.value = dhcpSettings
                setDone()
            }

            DhcpState.DISABLED -> _route.value = Route.Enable(dhcpSettings.dhcpState)
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // A single fixed tag is spread into the varargs call, so every screen class reported here
        // is labelled the same way.
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("dhcpSettings"))
    }

    /**
     * Every navigation target this view model can emit. Apart from the data objects these are
     * plain classes, so two routes with equal contents are not equal.
     */
    sealed interface Route {
        class DnsServers(val dnsServers: Array<String>) : Route
        class IpRangeInput(val ipRange: IpRange) : Route
        class Enable(val state: DhcpState) : Route
        data object SelectDevice : Route
        data object StaticLeaseInputTypePicker : Route
        class ActionPicker(val staticLease: StaticLease) : Route
        /**
         * The three subclasses share one payload and differ only by type, which tells the view
         * whether the lease comes from a device, a typed MAC or an existing entry.
         */
        sealed class StaticLeaseConfig(
            val staticLease: StaticLeaseEdit,
            val ipRange: IpRange,
        ) : Route {
            class FromDevice(staticLease: StaticLeaseEdit, ipRange: IpRange) : StaticLeaseConfig(staticLease, ipRange)
            class Edit(staticLease: StaticLeaseEdit, ipRange: IpRange) : StaticLeaseConfig(staticLease, ipRange)
            class FromMac(staticLease: StaticLeaseEdit, ipRange: IpRange) : StaticLeaseConfig(staticLease, ipRange)
        }

        /**
         * Emitted when enabling DHCP is canceled, since this screen shows nothing while DHCP is
         * disabled.
         */
        data object Quit : Route
    }
}
