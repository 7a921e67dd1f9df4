/*
 * Supplies a view binding for a LayoutContainer as a read-only property delegate. Each read first
 * looks for a binding cached under the view_binding tag of the container view. On a miss, it calls
 * the generated static bind(View) method by reflection and stores the result in that tag, so later
 * reads reuse the same instance.
 */
package networkapp.presentation.network.wifiactivation.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiActivationFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the container view once and caches the binding in the view's tag.
 */
internal object WifiActivationBindingDelegate : ReadOnlyProperty<LayoutContainer, WifiActivationFragmentBinding> {

    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): WifiActivationFragmentBinding {
        // A null containerView fails at once, so no binding is ever created or cached without a
        // view.
        val view = thisRef.containerView ?: throw IllegalArgumentException("Trying to get ${WifiActivationFragmentBinding::class.java} bindings for a null view")
        return (view.getTag(R.id.view_binding) as? WifiActivationFragmentBinding)
            ?: (WifiActivationFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as WifiActivationFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
