/*
 * Shows a picker of WifiInfo entries whose starting list comes from saved-state arguments.
 * PickerViewModel gets the same SavedStateHandle, and initialArgument reads its list from that
 * handle under the key "wifiInfos".
 */
package networkapp.presentation.network.wifisettings.picker.network.viewmodel

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList
import networkapp.presentation.network.common.model.WifiInfo

/**
 * The delegate lambda runs on every read of initialArgument, so the handle is looked up on each
 * access and not once at construction.
 */
class ReconnectionNetworkPickerViewModel(
    override val savedStateHandle: SavedStateHandle,
) : PickerViewModel<WifiInfoList, WifiInfo>(savedStateHandle) {

    // Key is the @ViewModelArgument name when set and non-empty, otherwise the property name
    @ViewModelArgument("wifiInfos")
    override val initialArgument: WifiInfoList by ReadOnlyProperty<ArgumentViewModel, Any> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing or null entry throws IllegalArgumentException, and its message names the
        // property initialArgument even though the key looked up is "wifiInfos".
        requireNotNull(savedStateHandle.get<Any>(name)) { "Missing argument ${property.name}" }
    } as ReadOnlyProperty<ArgumentViewModel, WifiInfoList>
}
