package common.presentation.pairing.password.resethelp.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a view model argument from the saved state handle, using the name given by
 * [ViewModelArgument] when present and not empty, or the property name otherwise.
 */
internal class ViewModelArgumentDelegate<T : ArgumentViewModel, V : Any?>(private val viewModel: ResetHelpViewModel) :
    ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val args = property.annotations.filterIsInstance<ViewModelArgument>()
        // Only the first ViewModelArgument annotation counts, and an empty argumentName falls back
        // to the property name.
        val argName = args.firstOrNull()?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A stored null is treated as missing, so a nullable V still throws.
        return viewModel.savedStateHandle.get<V>(argName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
