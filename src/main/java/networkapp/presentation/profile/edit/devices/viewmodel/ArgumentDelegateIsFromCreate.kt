/*
 * Exposes the creation-flag navigation argument as a Boolean through a property delegate. It
 * resolves the key from the ViewModelArgument annotation or the property name, requires a stored
 * value, and casts that value to Boolean.
 */
package networkapp.presentation.profile.edit.devices.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ArgumentDelegateIsFromCreate(private val model: ProfileDeviceEditViewModel) :
    ReadOnlyProperty<ArgumentViewModel, Boolean> {
    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): Boolean {
        val annotation = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
        val argumentName = annotation?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // An absent key throws IllegalArgumentException from requireNotNull. A stored value that
        // is not a Boolean throws ClassCastException from the cast.
        return requireNotNull(model.savedStateHandle.get<Any>(argumentName)) { "Missing argument ${property.name}" } as Boolean
    }
}
