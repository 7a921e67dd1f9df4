/*
 * Delegates a read-only property that gives a LayoutContainer the CountdownWarningBinding of its
 * containerView. The binding is built on the first read and kept on the view, so later reads reuse
 * it.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.CountdownWarningBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object CountdownWarningBindingProperty : ReadOnlyProperty<LayoutContainer, CountdownWarningBinding> {
    // Binding is cached in the view's tag so it is only created once per view
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): CountdownWarningBinding {
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${CountdownWarningBinding::class.java} bindings for a null view")
        // A tag holding some other binding type fails the safe cast, so a fresh binding is made
        // and overwrites that tag.
        return view.getTag(R.id.view_binding) as? CountdownWarningBinding
            ?: (CountdownWarningBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as CountdownWarningBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
