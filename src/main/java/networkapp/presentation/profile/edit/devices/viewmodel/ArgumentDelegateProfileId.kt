/*
 * Exposes the profile id navigation argument as a Long. The key comes from the ViewModelArgument
 * annotation or the property name, and the delegate fails when the value is absent.
 */
package networkapp.presentation.profile.edit.devices.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ArgumentDelegateProfileId(private val model: ProfileDeviceEditViewModel) :
    ReadOnlyProperty<ArgumentViewModel, Long> {
    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): Long {
        val annotation = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
        val argumentName = annotation?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Reading the value as Number accepts any numeric type that was stored. For example, an
        // Int 7 becomes 7L; a value that is not numeric throws ClassCastException.
        return (requireNotNull(model.savedStateHandle.get<Any>(argumentName)) { "Missing argument ${property.name}" } as Number).toLong()
    }
}
