/*
 * Keeps an editable copy of a WireGuard user's advanced settings (IP index, keep-alive, shared
 * key), built from a saved-state argument. Button clicks become one-shot routes that carry the
 * current values out to pickers. The pickers' results come back through onKeepAliveResult and
 * onIpResult. Each update replaces `user` only when the copied value really differs. onQuit joins
 * the edited values with the name and isNew flag of the original argument into a full
 * configuration.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import networkapp.presentation.vpn.server.common.model.WireGuardUserConfiguration
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelection
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelectionResult
import networkapp.presentation.vpn.server.user.configure.advanced.main.model.WireGuardUserAdvancedConfiguration

class WireGuardAdvancedConfigUserViewModel(override val savedStateHandle: SavedStateHandle) : RequestStatusViewModel(null) {
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    // Read from the saved state, keyed by the @ViewModelArgument name when set, otherwise by the property name
    private val initialUser: WireGuardUserConfiguration by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // This lookup runs again on every read of initialUser, and it throws if the argument is
        // absent from the saved state.
        savedStateHandle.get<WireGuardUserConfiguration>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _user = MutableLiveData<WireGuardUserAdvancedConfiguration>()
    val user: LiveData<WireGuardUserAdvancedConfiguration> = _user

    init {
        // The last argument is enableSharedKey for an existing user and null when isNew is true,
        // so a new user starts with no shared-key value.
        _user.value = WireGuardUserAdvancedConfiguration(
            initialUser.currentIpIndex,
            initialUser.availableIps,
            initialUser.keepAliveDuration,
            initialUser.enableSharedKey,
            initialUser.enableSharedKey
                .takeUnless { initialUser.isNew }
        )
    }

    /**
     * Data-class equality skips the write when the flag is unchanged, so observers get no update
     * for a no-op toggle; with no user yet, nothing happens.
     */
    fun setSharedKeyChecked(checked: Boolean) {
        val current = _user.value
        val updated = current?.copy(sharedKey = checked)
        if (updated != null && updated != current) _user.value = updated
    }

    fun setOnIpClicked() {
        val user = _user.value ?: return
        // Sends the current index and the full IP list so the picker can mark the present choice.
        _route.value = Route.Ip(IpSelection(user.currentIpIndex, user.availableIps))
    }

    fun setOnKeepAliveClicked() {
        val user = _user.value ?: return
        _route.value = Route.KeepAlive(user.keepAlive)
    }

    /**
     * The keep-alive picker's result is stored only if a user exists and the value differs from
     * the current one.
     */
    fun onKeepAliveResult(result: Int) {
        val current = _user.value
        val updated = current?.copy(keepAlive = result)
        if (updated != null && updated != current) _user.value = updated
    }

    /**
     * Emits nothing if no user has been set; otherwise name and isNew come from the original
     * argument and the rest from the edits.
     */
    fun onQuit() {
        _user.value?.let { user ->
            _route.value = Route.Quit(
                WireGuardUserConfiguration(
                    initialUser.name,
                    user.currentIpIndex,
                    user.availableIps,
                    user.keepAlive,
                    user.sharedKey,
                    initialUser.isNew
                )
            )
        }
    }

    companion object {
        /**
         * Writes the chosen index only when a user exists and the index actually changed.
         */
        @JvmStatic
        fun onIpResult(
            model: WireGuardAdvancedConfigUserViewModel,
            ipIndex: IpSelectionResult
        ) {
            val current = model._user.value
            val updated = current?.copy(currentIpIndex = ipIndex.selectedIndex)
            if (updated != null && updated != current) model._user.value = updated
        }
    }

    /**
     * Each route is delivered once through the SingleLiveEvent.
     */
    sealed interface Route {
        data class Ip(val selection: IpSelection) : Route
        data class KeepAlive(val keepAliveDuration: Int) : Route
        data class Quit(val user: WireGuardUserConfiguration) : Route
    }
}
