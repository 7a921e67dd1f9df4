/*
 * Supplies a WifiSharingHomeFragmentBinding for a LayoutContainer's view, creating it once through
 * the generated static bind method and caching it in the view tag so later reads return the same
 * instance.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSharingHomeFragmentBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binding delegate that caches the binding in the container view tag
object WifiSharingHomeBindingDelegate : ReadOnlyProperty<LayoutContainer, WifiSharingHomeFragmentBinding> {
	override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): WifiSharingHomeFragmentBinding {
		val view = thisRef.containerView
		// A container without a view fails at once with IllegalArgumentException instead of
		// binding nothing.
		if (view == null) {
			throw IllegalArgumentException("Trying to get " + WifiSharingHomeFragmentBinding::class.java.simpleName + " bindings for a null view")
		}
		// A tag holding some other type fails the safe cast and is overwritten with a new binding
		// of this type.
		return view.getTag(R.id.view_binding) as? WifiSharingHomeFragmentBinding ?: run {
			@Suppress("UNCHECKED_CAST")
			val createMethod = WifiSharingHomeFragmentBinding::class.java.getMethod("bind", View::class.java)
			val viewBinding = createMethod.invoke(null, view) as WifiSharingHomeFragmentBinding
			view.setTag(R.id.view_binding, viewBinding)
			viewBinding
		}
	}
}
