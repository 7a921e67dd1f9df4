/*
 * Acts as a stateless property delegate: every read of a delegated property resolves the binding
 * from the owner's container view, and the view's tag is the only cache.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultOkFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the container view once and caches the binding in the view's tag. */
object OkResultBindingDelegate : ReadOnlyProperty<LayoutContainer, StationDiagnosticResultOkFragmentBinding> {
    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): StationDiagnosticResultOkFragmentBinding {
        // A null container view cannot be bound, so the read fails with IllegalArgumentException
        // instead of returning a binding.
        val view: View = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${StationDiagnosticResultOkFragmentBinding::class.java.simpleName} bindings for a null view")
        val tag = view.getTag(R.id.view_binding)
        // The type check also rebinds when the tag is empty or holds an object of another type,
        // and overwrites that tag with the new binding.
        return if (tag !is StationDiagnosticResultOkFragmentBinding) {
            StationDiagnosticResultOkFragmentBinding.bind(view)
                .also { view.setTag(R.id.view_binding, it) }
        } else {
            tag
        }
    }
}
