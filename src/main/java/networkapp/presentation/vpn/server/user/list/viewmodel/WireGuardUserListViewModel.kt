/*
 * Holds the list of WireGuard users for one box and turns list clicks into routes and actions.
 * Users come from the use case, either all at once in load() or from a flow in poll(), and are
 * stored in users. Edit, disconnect and delete requests find the user by name in the current list,
 * so they do nothing until a list has loaded. An approved action clears action, runs the request,
 * then reloads the list.
 */
package networkapp.presentation.vpn.server.user.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import networkapp.domain.vpn.server.model.VpnServerUser
import networkapp.domain.vpn.server.usecase.VpnServerUseCase
import networkapp.presentation.vpn.server.user.list.mapper.VpnConnectionToPresentationMapper
import networkapp.presentation.vpn.server.user.list.mapper.VpnServerUserListToWireGuardUserMapper
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

/**
 * View model for displaying list of WireGuard users of server
 * @property users live data of the [WireGuardUser] list (null while initial loading)
 */
class WireGuardUserListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: VpnServerUseCase
) : PollingViewModel() {

    /**
    * ID of the box managed by this view model
    */
    val boxId: String by ReadOnlyProperty<Any?, String> { _, property ->
        // Saved state key is the annotated argument name, or the property name by default
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The key is looked up again on every read of boxId. For example, an annotation argument
        // named "box_id" reads that key; without the annotation, the key is "boxId". A missing
        // value throws, so load() in init fails if the argument was not saved.
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * The value is null until the first load or poll sets it, because the backing live data starts
     * empty.
     */
    val users: LiveData<List<WireGuardUser>?> get() = _users
    private val _users = MutableLiveData<List<WireGuardUser>?>()

    /**
     * Current action
     */
    val action: LiveData<Action?> get() = _action
    private val _action = MutableLiveData<Action?>()

    /**
     * Current route
     */
    val route: LiveData<Route?> get() = _route
    private val _route = SingleLiveEvent<Route?>()

    /**
     * load() reads boxId, so the argument must already be in savedStateHandle when the view model
     * is built.
     */
    init {
        load()
    }

    /**
     * To call when the add new user button is clicked
     */
    fun onAddUserClicked() {
        // A null user in ConfigureUser means a new user is being created.
        _route.value = Route.ConfigureUser(boxId, null)
    }

    fun onUserEditClicked(name: String) {
        // If no loaded user has this name, no route is emitted.
        _users.value?.find { it.name == name }?.let { user -> _route.value = Route.ShowAction(user) }
    }

    fun editUser(login: String) {
        // If the login is not in the list, this opens the same route as adding a new user.
        _route.value = Route.ConfigureUser(boxId, _users.value?.find { it.name == login })
    }

    /**
     * To call when disconnecting a user is requested
     */
    fun onDisconnectUserRequest(login: String) {
        // The request is ignored while the list is null or when the login is not found.
        val user = _users.value?.find { it.name == login } ?: return
        _action.value = Action.DisconnectUser(user.name)
    }

    fun onDeleteUserRequest(login: String) {
        val user = _users.value?.find { it.name == login } ?: return
        _action.value = Action.DeleteUser(user.name)
    }

    /**
     * To call when the current action has been approved
     */
    fun onActionApproved(action: Action) {
        // The pending action is cleared before any request starts, so it stays cleared even if the
        // request fails.
        _action.value = null

        when (action) {
            is Action.DeleteUser ->
                viewModelScope.launch(errorHandler) {
                    stopPolling()
                    setLoading()

                    useCase.repository.getApi(boxId)
                        .deleteVpnUser(action.login)
                        .exec()

                    load()
                }
            is Action.DisconnectUser -> {
                // Only connected users carry a connection. For a disconnected user, this returns
                // from onActionApproved without making any request.
                val connection = _users.value
                    ?.filterIsInstance<WireGuardUser.Connected>()
                    ?.firstOrNull { it.name == action.login }
                    ?.connection
                    ?: return

                viewModelScope.launch(errorHandler) {
                    stopPolling()
                    setLoading()

                    // The request uses the connection ID, not the login.
                    useCase.disconnect(boxId, connection.connectionId)

                    load()
                }
            }
        }
    }

    /**
     * To call when the current action has been canceled
     */
    fun onActionCanceled() {
        _action.value = null
    }

    override suspend fun poll(isInitialLoading: Boolean) {
        val type = VpnServerUser.Type.WIREGUARD
        val mapper = VpnServerUserListToWireGuardUserMapper()

        // Each emitted user list is mapped and replaces the whole users value.
        useCase.usersDetailsFlow(boxId, isInitialLoading)
            .map { mapper(it) }
            .collect(_users::setValue)
    }

    fun load() {
        viewModelScope.launch(errorHandler) {
            setLoading()

            val type = VpnServerUser.Type.WIREGUARD

            val usersDetails = useCase.getUsersDetails(boxId)
            // Users without an IP reservation are dropped. For example, three users where one has
            // no reservation give a list of two.
            _users.value = usersDetails
                .mapNotNull { usersDetails ->
                    val ipReservation = usersDetails.user.ipReservation ?: return@mapNotNull null
                    val name = usersDetails.user.name
                    val connection = usersDetails.connection

                    if (connection != null)
                        WireGuardUser.Connected(name, ipReservation, VpnConnectionToPresentationMapper(connection))
                    else
                        WireGuardUser.Disconnected(name, ipReservation)
                }

            // setDone is reached only when getUsersDetails succeeds; any exception goes to
            // errorHandler instead.
            setDone()
        }
    }

    /**
     * Navigation targets emitted through route.
     */
    sealed interface Route {
        /**
         * Shows the actions available for the chosen user.
         */
        data class ShowAction(val user: WireGuardUser) : Route
        data class ConfigureUser(val boxId: String, val user: WireGuardUser?) : Route
    }

    /**
     * Action to perform on VPN client
     */
    sealed interface Action {
        /**
         * Delete user
         * @property login login of the user
         */
        data class DeleteUser(val login: String) : Action

        /**
         * Disconnect user
         * @property login login of the user
         */
        data class DisconnectUser(val login: String) : Action
    }
}
