package networkapp.presentation.network.lan.port.edit.comment.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Reads the argument from the saved state, keyed by the @ViewModelArgument name or else the property name
class PortForwardingCommentViewModelArgumentDelegate(private val model: ArgumentViewModel) :
    ReadOnlyProperty<ArgumentViewModel, String?> {
    override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): String? {
        // An empty argumentName counts as unset and falls back to the property name; only the
        // first such annotation is read.
        val name = property
            .annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name

        // Read again on every access, and null when no value is stored under the key.
        return model.savedStateHandle[name]
    }
}
