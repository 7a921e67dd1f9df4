package networkapp.presentation.start.reboot.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a view model argument from the saved state, keyed by the [ViewModelArgument]
 * name when one is set, otherwise by the property name.
 */
class ArgumentDelegate<T, V>(private val thisArgument: ArgumentViewModel) : ReadOnlyProperty<ArgumentViewModel, V> {

    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): V {
        // An empty argumentName falls back to the property name.
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name

        // Absent and null values both throw. The message names the property, not the key.
        return thisArgument.savedStateHandle.get<V>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
