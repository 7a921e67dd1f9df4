/*
 * Supplies a WifiPlanningFragmentBinding for a LayoutContainer's view. It creates the binding once
 * through the generated static bind(View) method and caches it in the view's R.id.view_binding
 * tag, so every later read returns the same instance. A null containerView raises
 * IllegalArgumentException.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiPlanningFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding delegate class for WifiPlanningFragmentBinding
 */
object WifiPlanningBindingDelegate : ReadOnlyProperty<LayoutContainer, WifiPlanningFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): WifiPlanningFragmentBinding =
        thisRef.containerView?.let {
            // A tag holding any other type fails the safe cast and counts as absent, so a fresh
            // binding overwrites it.
            var viewBinding = it.getTag(R.id.view_binding) as? WifiPlanningFragmentBinding
            if (viewBinding == null) {
                val method = WifiPlanningFragmentBinding::class.java.getMethod("bind", View::class.java)
                viewBinding = method.invoke(null, it) as WifiPlanningFragmentBinding
                it.setTag(R.id.view_binding, viewBinding)
            }
            viewBinding
        } ?: throw IllegalArgumentException(
            "Trying to get ${WifiPlanningFragmentBinding::class.java} bindings for a null view"
        )
}
