/*
 * A property delegate that binds `ActivityMainBinding` to a container's root view and caches it in
 * the view's tag. Every read of the delegated property calls `getValue`, and reads after the first
 * return the cached binding.
 */
package networkapp.presentation.main.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ActivityMainBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object MainActivityViewHolderBinding : ReadOnlyProperty<LayoutContainer, ActivityMainBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): ActivityMainBinding {
        // A missing container view fails fast instead of binding nothing.
        val rootView = thisRef.containerView ?: throw IllegalArgumentException("Trying to get ${ActivityMainBinding::class.java} bindings for a null view")
        return rootView.getTag(R.id.view_binding) as? ActivityMainBinding ?: run {
            // Calls the static `bind(View)` method by reflection.
            val newBinding = ActivityMainBinding::class.java.getMethod("bind", View::class.java).invoke(null, rootView) as ActivityMainBinding
            // Stores the binding so later reads skip the reflective bind.
            rootView.setTag(R.id.view_binding, newBinding)
            newBinding
        }
    }
}
