/*
 * Property delegate that gives a LayoutContainer its fragment view binding. It binds the container
 * view once and caches the result in a view tag.
 */
package common.presentation.pairing.authorization.authorize.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxAuthorizationFragmentBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BoxAuthorizationViewBinding :
	ReadOnlyProperty<LayoutContainer, PairingBoxAuthorizationFragmentBinding> {
	override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PairingBoxAuthorizationFragmentBinding {
		// A binding already cached in the container view's tag is returned without rebinding.
		return thisRef.containerView?.getTag(R.id.view_binding) as? PairingBoxAuthorizationFragmentBinding
			?: run {
				thisRef.containerView?.let { containerView ->
					@Suppress("UNCHECKED_CAST")
					val bindClass = PairingBoxAuthorizationFragmentBinding::class.java
					// Finds the generated static bind(View) method by reflection; invoke gets a
					// null receiver because the method is static.
					val method = bindClass.getMethod("bind", View::class.java)
					val viewBinding = method.invoke(null, containerView) as PairingBoxAuthorizationFragmentBinding
					// Caching here lets later reads reuse this instance; a null container view
					// instead throws IllegalArgumentException.
					containerView.setTag(R.id.view_binding, viewBinding)
					viewBinding
				} ?: throw IllegalArgumentException("Trying to get ${PairingBoxAuthorizationFragmentBinding::class.java} bindings for a null view")
			}
	}
}
