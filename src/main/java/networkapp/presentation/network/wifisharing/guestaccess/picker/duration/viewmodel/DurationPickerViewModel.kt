/*
 * Backs a picker of guest access durations whose starting value is taken from the screen's saved
 * state. The same SavedStateHandle goes to PickerViewModel, and the delegate below looks up the
 * key again on each read of initialArgument.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.duration.viewmodel

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class DurationPickerViewModel(
    override val savedStateHandle: SavedStateHandle
) : PickerViewModel<WifiGuestAccessEdit.Duration, WifiGuestAccessEdit.Duration>(savedStateHandle) {

    // Read from the saved state, keyed by the @ViewModelArgument name or else the property name
    @ViewModelArgument("duration")
    override val initialArgument: WifiGuestAccessEdit.Duration by ReadOnlyProperty<ArgumentViewModel, WifiGuestAccessEdit.Duration> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The annotation here gives the key "duration"; if no Duration is stored under it, the
        // read throws IllegalArgumentException, whose message names the property rather than the
        // key.
        savedStateHandle.get<WifiGuestAccessEdit.Duration>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
