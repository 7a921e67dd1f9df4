package networkapp.presentation.device.block.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Ease navigation argument management
 */
class ArgumentDelegate<T, V>(val argumentViewModel: ArgumentViewModel) :
        ReadOnlyProperty<ArgumentViewModel, V> {

    /** Retrieve arguments from their key */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): V {
        // Key comes from the property's annotation, else the property name
        val key = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name

        // The cast to a generic type is unchecked, so a value of the wrong type fails where it is
        // used, not here. A null or absent value throws and names the property.
        return argumentViewModel.savedStateHandle.get<Any>(key) as V?
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
