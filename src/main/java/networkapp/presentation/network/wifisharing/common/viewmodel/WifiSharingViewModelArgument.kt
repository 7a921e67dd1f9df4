package networkapp.presentation.network.wifisharing.common.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a required argument from the view model's saved state, keyed by the
 * [ViewModelArgument] name of the property when set, or by the property name otherwise.
 */
class WifiSharingViewModelArgument<T : Any>(
    private val viewModel: ArgumentViewModel,
) : ReadOnlyProperty<ArgumentViewModel, T> {

    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): T {
        // An empty argumentName falls back to the property name, just as a missing annotation
        // does.
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A stored null counts as missing and also throws.
        return viewModel.savedStateHandle.get<T>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
