/*
 * Exposes a view model's MAC filter type as a read-only delegated property. The saved-state key
 * comes from a non-empty ViewModelArgument annotation name, or else from the property name, and
 * the value is read on every access.
 */
package networkapp.presentation.network.macfilter.device.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import networkapp.presentation.network.common.model.MacFilterType

internal class MacFilterTypeArgument(
    private val thisArgument: ArgumentViewModel
) : ReadOnlyProperty<ArgumentViewModel, MacFilterType> {
    override fun getValue(
        thisRef: ArgumentViewModel,
        property: KProperty<*>
    ): MacFilterType {
        // The saved state key is the annotated argument name, or the property name by default
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing or null entry throws IllegalArgumentException that names the property.
        return requireNotNull(thisArgument.savedStateHandle.get<MacFilterType>(key)) { "Missing argument ${property.name}" }
    }
}
