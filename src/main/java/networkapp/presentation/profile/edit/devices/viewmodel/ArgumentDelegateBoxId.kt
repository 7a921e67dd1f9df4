/*
 * Exposes the box id navigation argument to a property delegate. It reads the saved-state key
 * named by the property's ViewModelArgument annotation, or by the property's name when that is
 * absent or empty, and fails when no value is stored.
 */
package networkapp.presentation.profile.edit.devices.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ArgumentDelegateBoxId(private val model: ProfileDeviceEditViewModel) :
    ReadOnlyProperty<ArgumentViewModel, String> {
    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): String {
        val annotation = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
        // An annotation with an empty argumentName falls back to the property name, exactly as a
        // missing annotation does.
        val argumentName = annotation?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // There is no caching, so every read of the delegated property queries savedStateHandle
        // again. The error message names the property, not the saved-state key that was looked up.
        return requireNotNull(model.savedStateHandle.get<String>(argumentName)) { "Missing argument ${property.name}" }
    }
}
