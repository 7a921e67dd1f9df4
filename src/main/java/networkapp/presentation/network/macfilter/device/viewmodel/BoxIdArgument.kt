/*
 * Exposes a view model's box identifier as a read-only delegated property, reading a String from
 * the view model's saved state on every access.
 */
package networkapp.presentation.network.macfilter.device.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BoxIdArgument(
    private val thisArgument: ArgumentViewModel
) : ReadOnlyProperty<ArgumentViewModel, String> {
    override fun getValue(
        thisRef: ArgumentViewModel,
        property: KProperty<*>
    ): String {
        // The saved state key is the annotated argument name, or the property name by default
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The value is read afresh on each access and not cached; a missing or null entry throws
        // IllegalArgumentException that names the property.
        return requireNotNull(thisArgument.savedStateHandle.get<String>(key)) { "Missing argument ${property.name}" }
    }
}
