/*
 * Holds the user picker state. It reads the initial WireGuardUserPicker from the SavedStateHandle,
 * and when a single user is validated it sets a route to target device selection that carries that
 * user's name. The close behaviour is Delegated, and navigation is expressed through route for an
 * observer to act on.
 */
package networkapp.presentation.vpn.server.file.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.vpn.server.common.model.WireGuardUser
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker

class WireGuardUserPickerViewModel(

    override val savedStateHandle: SavedStateHandle,

    ) : PickerViewModel<WireGuardUserPicker, WireGuardUser>(savedStateHandle) {
    /** Initial argument.  */
    override val initialArgument: WireGuardUserPicker by ReadOnlyProperty<ArgumentViewModel, WireGuardUserPicker> { _, property ->
        // The key is the annotated argument name when set, else the property name
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A ReadOnlyProperty lambda runs on every read, so the lookup is repeated each time and a
        // missing value throws on access, not at construction; the message names the property even
        // when the key came from the annotation.
        savedStateHandle.get<WireGuardUserPicker>(key)
            ?: throw IllegalArgumentException("Missing argument " + property.name)
    }

    override val settings: PickerSettings = PickerSettings(closeBehavior = PickerUi.CloseBehavior.Delegated)

    sealed interface Route {
        data class TargetDeviceSelection(val userName: String) : Route
    }

    private val _route = SingleLiveEvent<Route>()
    /**
     * Only this class can set the route, because observers get the private event as a read-only
     * LiveData.
     */
    val route: LiveData<Route> get() = _route

    override fun onSingleValueValidated(value: WireGuardUser): Boolean {
        _route.value = Route.TargetDeviceSelection(
            userName = value.name,
        )

        // False is returned for every validated value, after the route has been set.
        return false
    }
}
