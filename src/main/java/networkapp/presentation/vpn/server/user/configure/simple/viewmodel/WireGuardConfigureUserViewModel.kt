/*
 * Drives a screen that edits an existing WireGuard VPN user on a box, or creates a new one. When
 * created, it loads the user's configuration through the use case and keeps it as a baseline. It
 * exposes the working copy, the login validity, a save status and navigation routes as LiveData.
 * Login edits and advanced-settings results replace the working copy and re-run validation against
 * the baseline. Validation builds VPNUserData from the selected IP, then either edits the user or
 * creates one before routing to Quit.
 */
package networkapp.presentation.vpn.server.user.configure.simple.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.android.fbxosapi.api.requestdata.VPNUserData
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import java.util.regex.Pattern

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.network.model.Ip
import networkapp.domain.vpn.server.model.VpnLoginCandidateValidity
import networkapp.domain.vpn.server.usecase.VpnServerUseCase
import networkapp.presentation.vpn.server.common.model.WireGuardUserConfiguration
import networkapp.presentation.vpn.server.user.configure.simple.mapper.VpnLoginCandidateValidityToPresentationMapper
import networkapp.presentation.vpn.server.user.configure.simple.model.WireGuardLoginValidity
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class WireGuardConfigureUserViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: VpnServerUseCase
) : RequestStatusViewModel() {

    /**
     * Navigation targets; AdvancedSettings carries the box id and the working copy as it was at
     * the moment of the click.
     */
    sealed interface Route {
        data object Quit : Route
        data class AdvancedSettings(
            val boxId: String,
            val user: WireGuardUserConfiguration
        ) : Route
    }

    /**
     * Read from saved state on every access under the key "boxId", because this property carries
     * no ViewModelArgument annotation; a missing value throws.
     */
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        savedStateHandle.get<String>(property.argumentKey())
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Null when no user argument was passed, which requests the configuration with a null name and
     * makes onValidateClicked create rather than edit.
     */
    @ViewModelArgument("user")
    private val initialUser: WireGuardUser? by ReadOnlyProperty<ArgumentViewModel, WireGuardUser?> { _, property ->
        savedStateHandle.get<WireGuardUser>(property.argumentKey())
    }
    /**
     * Baseline from the last load; refreshValidity compares the working copy against it with ==.
     */
    private var initialSettings: WireGuardUserConfiguration? = null

    private val _user = MutableLiveData<WireGuardUserConfiguration>()
    val user: LiveData<WireGuardUserConfiguration> = _user

    private val _isValid = MutableLiveData<WireGuardLoginValidity>()
    val isValid: LiveData<WireGuardLoginValidity> = _isValid

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /** Denotes the action for validate and save the configuration */
    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    /** Mapper from use case model to ui model */
    private val validityMapper = VpnLoginCandidateValidityToPresentationMapper()

    /**
     * Loading starts as soon as the view model exists; calling retry again reloads and also resets
     * the baseline.
     */
    init {
        retry()
    }

    /**
     * Loads the user's configuration (the free IPs of the pool for a new user).
     */
    fun retry() {
        // The parameterless setLoading, setDone and errorHandler report on the base class's own
        // status, separate from actionStatus, which is used by validation.
        viewModelScope.launch(errorHandler) {
            setLoading()

            val settings = useCase.getWireGuardUserConfiguration(boxId, initialUser?.name).run {
                WireGuardUserConfiguration(
                    name = userSettings.name,
                    currentIpIndex = currentIpIndex,
                    availableIps = availableIps.map { it.toString() },
                    keepAliveDuration = userSettings.keepAliveInSec,
                    enableSharedKey = userSettings.enableSharedKey,
                    isNew = canChangeLogin
                )
            }

            // Stored before refreshValidity so the freshly loaded settings equal the baseline and
            // report IS_EMPTY; validity is set before user so that user observers already find a
            // matching validity.
            initialSettings = settings
            refreshValidity(settings)
            _user.value = settings

            setDone()
        }
    }

    fun onErrorDismissed() {
        if (_actionStatus.value is RequestStatus.Error) {
            _actionStatus.value = RequestStatus.Idle
        }
    }

    fun onAdvancedSettingsResult(user: WireGuardUserConfiguration) {
        // The login typed on this screen wins over the name returned from advanced settings, which
        // is used only when nothing is loaded yet.
        val updated = user.copy(name = _user.value?.name ?: user.name)
        if (updated != _user.value) {
            _user.value = updated
        }
        _user.value?.let { refreshValidity(it) }
    }

    fun onLoginChanged(name: String) {
        // Does nothing until a configuration is loaded, since there is no copy to put the name
        // into.
        val updated = _user.value?.copy(name = name)
        if (updated != null && updated != _user.value) {
            _user.value = updated
        }
        _user.value?.let { refreshValidity(it) }
    }

    fun onValidateClicked() {
        _user.value?.let { user ->
            viewModelScope.launch(errorHandler(_actionStatus, ::onValidateError)) {
                setLoading(_actionStatus)

                // apply runs refreshValidity on the captured user, so the check below sees
                // validity for exactly the data being saved.
                val current = user.apply(::refreshValidity)
                val validity = _isValid.value

                // Any other state, including IS_EMPTY for unchanged settings, skips the request
                // and only marks the action status done.
                if (validity == WireGuardLoginValidity.IS_VALID) {
                    val ip = current.run {
                        // currentIpIndex must index availableIps: index 1 of [a, b] picks b, while
                        // an index out of range throws inside the coroutine.
                        Ip.parse(availableIps[currentIpIndex])
                    }
                    val api = useCase.repository.getApi(boxId)
                    val data = VPNUserData(
                        current.name,
                        "",
                        ip.toString(),
                        VPNUserData.WireGuardConfigData(current.keepAliveDuration, current.enableSharedKey),
                        VPNUserData.Type.wireguard
                    )
                    // The edit is addressed by the current name, which is the login shown on
                    // screen.
                    if (initialUser != null) {
                        api.editVpnUser(current.name, data).exec()
                    } else {
                        api.createVpnUser(data).exec()
                    }
                    // Quit is emitted only after the request returns without throwing.
                    _route.value = Route.Quit
                }
                setDone(_actionStatus)
            }
        }
    }

    /**
     * Marks the login as already used; returns whether the error means the user already exists
     */
    private fun onValidateError(error: ExceptionItem) =
        (error.type == CommonExceptionType.EXISTS).also {
            // Writes only when the value differs, so observers are not notified again with the
            // same state.
            if (it && _isValid.value != WireGuardLoginValidity.ALREADY_EXISTS) {
                _isValid.value = WireGuardLoginValidity.ALREADY_EXISTS
            }
        }

    /**
     * Refreshed the validity state based on current user configuration
     */
    fun refreshValidity(user: WireGuardUserConfiguration) {
        // Worked cases: settings equal to the baseline give IS_EMPTY, and "alice.b" and "a-1_" are
        // valid. ".", ".." and "a b" are invalid, because the look-ahead rejects one or two lone
        // dots and the character class rejects spaces.
        val validity = WireGuardLoginValidity.IS_EMPTY.takeIf { user == initialSettings }
            ?: validityMapper.invoke(
                when {
                    user.name.isEmpty() -> VpnLoginCandidateValidity.IS_EMPTY
                    // Allowed characters only, and neither "." nor ".."
                    Pattern.compile("^(?!\\.{1,2}$)[a-zA-Z0-9._-]+$").matcher(user.name).matches() ->
                        VpnLoginCandidateValidity.IS_VALID
                    else -> VpnLoginCandidateValidity.IS_INVALID
                }
            )
        // Posting only on change avoids redundant notifications when the user types without
        // altering validity.
        if (validity != _isValid.value) {
            _isValid.value = validity
        }
    }

    /**
     * Denotes the actions needed to display the advanced settings page.
     */
    fun showAdvancedSettings() {
        // Ignored until the first load completes.
        _user.value?.let { config ->
            _route.value = Route.AdvancedSettings(boxId, config)
        }
    }

    /** Saved state key of an argument: its annotated name if set, else the property name */
    private fun KProperty<*>.argumentKey(): String =
        annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: name
}
