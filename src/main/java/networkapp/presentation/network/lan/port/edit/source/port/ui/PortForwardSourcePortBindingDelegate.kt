/*
 * Supplies the generated source-port binding to any LayoutContainer that uses it as a delegated
 * property. It reads the binding from the container view's tag under R.id.view_binding and, only
 * on a miss, calls the binding class's static bind(View) method through reflection.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardSourcePortFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binds the container view once and caches the binding in the view's tag.
object PortForwardSourcePortBindingDelegate :
    ReadOnlyProperty<LayoutContainer, PortForwardSourcePortFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PortForwardSourcePortFragmentBinding {
        // A null containerView fails here with an IllegalArgumentException that names the binding
        // class.
        val view = requireNotNull(thisRef.containerView) {
            "Trying to get ${PortForwardSourcePortFragmentBinding::class.java} bindings for a null view"
        }
        // A tag holding another type fails the safe cast, so a new binding is created and replaces
        // that tag.
        return view.getTag(R.id.view_binding) as? PortForwardSourcePortFragmentBinding
            ?: (PortForwardSourcePortFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PortForwardSourcePortFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
