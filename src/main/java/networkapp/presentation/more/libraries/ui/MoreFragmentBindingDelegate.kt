/*
 * Supplies a MoreFragmentBinding for any LayoutContainer by binding its container view on first
 * use and returning the binding stored in the view's tag afterwards. A null container view raises
 * IllegalArgumentException.
 */
package networkapp.presentation.more.libraries.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreFragmentBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object MoreFragmentBindingDelegate : ReadOnlyProperty<LayoutContainer, MoreFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): MoreFragmentBinding {
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${MoreFragmentBinding::class.java} bindings for a null view")
        // The binding is cached in the view's tag after the first reflective bind
        return view.getTag(R.id.view_binding) as? MoreFragmentBinding
            ?: (MoreFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as MoreFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
