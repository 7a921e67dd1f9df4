/*
 * Exposes the fragment's view binding as a read-only delegated property of a LayoutContainer; the
 * container view is bound on first access and the same binding is returned from the view's tag
 * afterwards.
 */
package networkapp.presentation.remote.control.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RemoteControlFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Reuses the binding cached in the view's tag, or binds the view and caches it
internal object RemoteControlFragmentBindingDelegate : ReadOnlyProperty<LayoutContainer, RemoteControlFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): RemoteControlFragmentBinding {
        val view = thisRef.containerView
        // Reading the property before the container view exists throws instead of binding.
        if (view == null) {
            throw IllegalArgumentException(
                    "Trying to get ${RemoteControlFragmentBinding::class.java} bindings for a null view"
            )
        }
        // The generated static bind is called by reflection only when the tag holds no binding of
        // this type.
        return view.getTag(R.id.view_binding) as? RemoteControlFragmentBinding
                ?: (RemoteControlFragmentBinding::class.java.getMethod("bind", View::class.java).invoke(null, view) as RemoteControlFragmentBinding)
                        .also { view.setTag(R.id.view_binding, it) }
    }
}
