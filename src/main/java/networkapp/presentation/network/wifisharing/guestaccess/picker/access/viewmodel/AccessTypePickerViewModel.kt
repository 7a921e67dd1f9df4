/*
 * Picker view model over guest access types whose starting selection is taken from its
 * SavedStateHandle, which it also hands to the picker base class.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.access.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class AccessTypePickerViewModel(override val savedStateHandle: SavedStateHandle) : PickerViewModel<WifiGuestAccessEdit.AccessType, WifiGuestAccessEdit.AccessType>(savedStateHandle) {

    // Read from the saved state under the annotated argument name, or the property name if none is set
    @ViewModelArgument("accessType")
    override val initialArgument: WifiGuestAccessEdit.AccessType by ReadOnlyProperty<ArgumentViewModel, WifiGuestAccessEdit.AccessType> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lookup reruns on every read of initialArgument, since the delegate caches nothing;
        // here the key is accessType, and an absent or null entry throws IllegalArgumentException
        // naming the property.
        requireNotNull(this.savedStateHandle.get<WifiGuestAccessEdit.AccessType>(key)) {
            "Missing argument ${property.name}"
        }
    }
}
