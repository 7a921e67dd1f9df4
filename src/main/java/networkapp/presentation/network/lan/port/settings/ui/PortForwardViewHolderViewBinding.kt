/*
 * Property delegate that gives any LayoutContainer the PortForwardFragmentBinding of its container
 * view. Because it is a single object, it keeps no state of its own and uses the view's tag as
 * storage.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the container view once and caches the binding in the view's tag.
 */
object PortForwardViewHolderViewBinding : ReadOnlyProperty<LayoutContainer, PortForwardFragmentBinding> {

    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PortForwardFragmentBinding {
        // containerView is nullable on LayoutContainer, and a null view is reported as an
        // IllegalArgumentException.
        val view: View = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${PortForwardFragmentBinding::class.java.simpleName} bindings for a null view",
            )
        var binding = view.getTag(R.id.view_binding) as? PortForwardFragmentBinding
        if (binding == null) {
            // The static bind(View) method is looked up and invoked by reflection, then stored so
            // later accesses skip this step.
            binding = PortForwardFragmentBinding::class.java.getMethod("bind", View::class.java).invoke(null, view)
                as PortForwardFragmentBinding
            view.setTag(R.id.view_binding, binding)
        }
        return binding
    }
}
