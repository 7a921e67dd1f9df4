/*
 * Supplies the Wi-Fi sharing picker's base view model with the WifiSharingNetworks passed as a
 * screen argument, read from the SavedStateHandle by a delegate that runs again on every access.
 */
package networkapp.presentation.network.wifisharing.picker.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.common.model.WifiInfo

/**
 * savedStateHandle is exposed as a property so the delegate below can read it.
 */
internal class NetworkPickerViewModel(override val savedStateHandle: SavedStateHandle) : PickerViewModel<WifiSharingNetworks, WifiInfo>(savedStateHandle) {
    // Reads the argument from the saved state, keyed by the annotated name or the property name
    @ViewModelArgument("networks")
    override val initialArgument: WifiSharingNetworks by ReadOnlyProperty<ArgumentViewModel, WifiSharingNetworks> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Here the key resolves to "networks"; without the annotation, or with an empty name, it
        // would be "initialArgument". An absent or null entry throws.
        savedStateHandle.get<WifiSharingNetworks>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
