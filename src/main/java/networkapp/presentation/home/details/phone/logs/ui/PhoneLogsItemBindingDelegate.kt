/*
 * Provides the PhoneLogsItemBinding for a LayoutContainer's view, creating it once for each view
 * and keeping it in the view tag.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.view.View
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PhoneLogsItemBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object PhoneLogsItemBindingDelegate : ReadOnlyProperty<LayoutContainer, PhoneLogsItemBinding> {
    /**
     * Every property read runs this method. A tag that holds some other type fails the as? cast
     * and is replaced by a new binding. The generated static bind(View) method is called through
     * reflection with a null receiver.
     */
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PhoneLogsItemBinding {
        // Throws IllegalArgumentException with the binding class name when containerView is null.
        val view = requireNotNull(thisRef.containerView) {
            "Trying to get ${PhoneLogsItemBinding::class.java.simpleName} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or bind the view and cache it
        return view.getTag(R.id.view_binding) as? PhoneLogsItemBinding
            ?: (PhoneLogsItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PhoneLogsItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
