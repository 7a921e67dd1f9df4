/*
 * Loads the WireGuard settings of one VPN server on one box when created, and turns them into an
 * editable form model that also carries the allowed port range, the recommended MTU and a
 * port-risk flag. The model lives in LiveData: each port or MTU text edit copies it, publishes it
 * only when it differs, and then recomputes whether saving is allowed by comparing with the
 * configuration captured at load. Saving first checks the port against the range, then sends port
 * and MTU to the box API. On success it emits a result listing which fields changed, while
 * actionStatus tracks the save request apart from the initial load status.
 */
package networkapp.presentation.vpn.server.config.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.android.fbxosapi.api.requestdata.VPNServerConfigurationData
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.launch
import networkapp.domain.vpn.server.usecase.VpnServerUseCase
import networkapp.presentation.vpn.server.config.model.WireGuardSettings
import networkapp.presentation.vpn.server.config.model.WireGuardSettingsResult

class WireGuardSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    val useCase: VpnServerUseCase,
) : RequestStatusViewModel(null) {
    // The saved-state key comes from @ViewModelArgument when set, otherwise from the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A delegate's getter runs on every read, so this lookup and its exception happen on each
        // access, not once.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Resolved the same way as boxId, by annotation name or property name.
     */
    private val vpnServerId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Stays null until the load succeeds; canValidate() compares against it, and the save result
     * is skipped while it is null.
     */
    private var originalConfiguration: WireGuardSettings.Configuration? = null

    private val _wireGuardSettings = MutableLiveData<WireGuardSettings>()
    val wireGuardSettings: LiveData<WireGuardSettings> = _wireGuardSettings

    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    /**
     * Set only after a successful save; carries which fields changed.
     */
    private val _quit = SingleLiveEvent<WireGuardSettingsResult>()
    val quit: LiveData<WireGuardSettingsResult> = _quit

    init {
        setLoading()
        // If loading fails, errorHandler gets the error and _wireGuardSettings stays unset, so
        // every edit handler and the save path do nothing.
        viewModelScope.launch(errorHandler) {
            val settings = useCase.getWireGuardSettings(
                boxId = boxId,
                vpnServerId = vpnServerId,
            )
            val vpnServerConfiguration = settings.configuration
            val configuration = WireGuardSettings.Configuration(
                port = vpnServerConfiguration.port,
                mtu = vpnServerConfiguration.wireGuardConfiguration?.mtu,
            )
            val modelSettings = WireGuardSettings(
                configuration = configuration,
                constraints = WireGuardSettings.Constraints(
                    portRange = vpnServerConfiguration.minPort..vpnServerConfiguration.maxPort,
                    recommendedMtu = settings.recommendedMtu,
                    isPortChangeRisky = settings.isPortChangeRisky,
                ),
                canValidate = true,
                showPortError = false,
            )
            // Stored before publishing, so any edit triggered by the new value already compares
            // against it.
            originalConfiguration = configuration
            _wireGuardSettings.value = modelSettings
            setDone()
        }
    }

    /**
     * False when either field failed to parse or nothing differs from the loaded values; with
     * loaded port 51820 and MTU 1420, typing 51821 gives true, and typing 51820 again gives false.
     */
    fun canValidate(): Boolean {
        return wireGuardSettings.value?.configuration?.let { configuration ->
            configuration.port != null && configuration.mtu != null && configuration != originalConfiguration
        } ?: false
    }

    fun checkValidate() {
        val settings = _wireGuardSettings.value
        val newSettings = settings?.copy(
            canValidate = canValidate(),
        )
        // Only publish actual changes
        if (newSettings != null && newSettings != settings) {
            _wireGuardSettings.value = newSettings
        }
    }

    fun onMtuChanged(text: String) {
        // Empty or non-numeric text becomes null, which keeps canValidate() false until a number
        // is entered.
        val mtu = text.toIntOrNull()
        val settings = _wireGuardSettings.value
        val newSettings = settings?.copy(
            configuration = settings.configuration.copy(
                mtu = mtu,
            ),
        )
        if (newSettings != null && newSettings != settings) {
            _wireGuardSettings.value = newSettings
        }
        checkValidate()
    }

    fun onPortChanged(text: String) {
        val port = text.toIntOrNull()
        val settings = _wireGuardSettings.value
        // Any port edit clears an error shown by an earlier save attempt.
        val newSettings = settings?.copy(
            configuration = settings.configuration.copy(
                port = port,
            ),
            showPortError = false,
        )
        if (newSettings != null && newSettings != settings) {
            _wireGuardSettings.value = newSettings
        }
        checkValidate()
    }

    fun onValidateButtonClicked() {
        wireGuardSettings.value?.let { wireGuardSettings ->
            val port = wireGuardSettings.configuration.port
            // A null port is not flagged here; the save chain below simply skips it. With range
            // 1024..65535, port 80 shows the error and stops the save.
            val invalidPort = port != null && port !in wireGuardSettings.constraints.portRange
            val settings = _wireGuardSettings.value
            val newSettings = settings?.copy(
                showPortError = invalidPort,
            )
            if (newSettings != null && newSettings != settings) {
                _wireGuardSettings.value = newSettings
            }
            if (invalidPort) {
                return
            }
        }

        // The request is sent only when both port and MTU parsed to numbers.
        wireGuardSettings.value?.let { wireGuardSettings ->
            wireGuardSettings.configuration.port?.let { port ->
                wireGuardSettings.configuration.mtu?.let { mtu ->
                    viewModelScope.launch(errorHandler(_actionStatus)) {
                        setLoading(_actionStatus)

                        // Uses the values captured in this snapshot, not later edits; a thrown
                        // error is routed to errorHandler(_actionStatus), so setDone and quit are
                        // skipped.
                        useCase.repository.getApi(boxId).editVpnServerConfiguration(
                            vpnServerId,
                            VPNServerConfigurationData(
                                null,
                                port,
                                confWireguard = VPNServerConfigurationData.WireGuardConfiguration(mtu),
                            ),
                        ).exec()

                        setDone(_actionStatus)

                        val originalConfiguration = originalConfiguration ?: return@launch
                        // Each field that differs from the loaded one is listed; if only the MTU
                        // changed from 1420 to 1380, changes is [MTU].
                        _quit.value = WireGuardSettingsResult(
                            changes = listOfNotNull(
                                WireGuardSettingsResult.Change.PORT.takeIf {
                                    wireGuardSettings.configuration.port != originalConfiguration.port
                                },
                                WireGuardSettingsResult.Change.MTU.takeIf {
                                    wireGuardSettings.configuration.mtu != originalConfiguration.mtu
                                },
                            ),
                        )
                    }
                }
            }
        }
    }
}
