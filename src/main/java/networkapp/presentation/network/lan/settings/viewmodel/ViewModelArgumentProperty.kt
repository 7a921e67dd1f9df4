package networkapp.presentation.network.lan.settings.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a view model argument from the saved state, keyed by the
 * [ViewModelArgument] name when set and not empty, otherwise by the property name.
 */
class ViewModelArgumentProperty<T, V>(
    private val argumentViewModel: ArgumentViewModel
) : ReadOnlyProperty<T, V> where T : ArgumentViewModel {

    /**
     * Resolved on every read, with no caching; an empty argumentName falls back to the property
     * name.
     */
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val name: String = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A stored null counts as missing, so this never returns null.
        return argumentViewModel.savedStateHandle.get<V>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
