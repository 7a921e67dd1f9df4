/*
 * Property delegate that reads a view model argument from its saved state handle each time the
 * property is read.
 */
package common.presentation.start.wake.result.ok.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ArgumentDelegate<T : ArgumentViewModel, V>(
   private val thisArgument: ArgumentViewModel
) : ReadOnlyProperty<T, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // The saved state key is the annotated argument name, or the property name by default
        val key = property.annotations.filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing key and a stored null both throw, and the message names the property rather
        // than the key looked up.
        return thisArgument.savedStateHandle.get<V>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
