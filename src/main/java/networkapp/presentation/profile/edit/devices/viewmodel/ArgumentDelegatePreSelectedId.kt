/*
 * Exposes the optional pre-selected device id as a nullable String. The key comes from the
 * ViewModelArgument annotation or the property name.
 */
package networkapp.presentation.profile.edit.devices.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ArgumentDelegatePreSelectedId(private val model: ProfileDeviceEditViewModel) :
    ReadOnlyProperty<ArgumentViewModel, String?> {
    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): String? {
        val annotation = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
        val argumentName = annotation?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Unlike the other argument delegates, this one has no requireNotNull, so a missing key
        // simply yields null.
        return model.savedStateHandle.get<String>(argumentName)
    }
}
