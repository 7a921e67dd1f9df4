/*
 * Provides the list title row's view binding as a read-only property delegate for a layout
 * container. It binds the container's existing view on first read and reuses the cached binding
 * afterwards.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListTitleItemBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object ListTitleItemBindingDelegate : ReadOnlyProperty<LayoutContainer, ListTitleItemBinding> {

    // Binds the container view once and caches the binding in the view's tag
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): ListTitleItemBinding {
        // Reading the property from a container that has no view throws IllegalArgumentException.
        val view = thisRef.containerView ?: throw IllegalArgumentException("Trying to get ${ListTitleItemBinding::class.java} bindings for a null view")
        // A tag of any other type fails the safe cast, so a fresh binding is created by calling
        // the static bind method reflectively, and it replaces that tag.
        return view.getTag(R.id.view_binding) as? ListTitleItemBinding
            ?: (ListTitleItemBinding::class.java.getMethod("bind", View::class.java).invoke(null, view) as ListTitleItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

}
