package common.presentation.pairing.authorization.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a property from the view model's saved state, under the name given by its
 * [ViewModelArgument] annotation, or under the property name when none is set.
 */
class BoxAuthorizationArgumentDelegate<T>(
    private val argumentViewModel: ArgumentViewModel
) : ReadOnlyProperty<ArgumentViewModel, T> {

    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): T {
        // An empty annotation name falls back to the property name.
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A null stored value also throws, and the message always uses the property name.
        return argumentViewModel.savedStateHandle.get<T>(argumentName) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
