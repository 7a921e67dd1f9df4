/*
 * A property delegate that gives any LayoutContainer its PhoneLogsPageBinding and caches it on the
 * container view's tag, so bind runs once per view and later reads reuse the stored binding.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PhoneLogsPageBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object PhoneLogsViewHolderBinding : ReadOnlyProperty<LayoutContainer, PhoneLogsPageBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PhoneLogsPageBinding {
        // Throws IllegalArgumentException when the container has no view.
        val view: View = requireNotNull(thisRef.containerView) {
            "Trying to get ${PhoneLogsPageBinding::class.java} bindings for a null view"
        }
        // If the tag holds some other type, as? yields null, and a fresh binding replaces it in
        // the tag.
        return view.getTag(R.id.view_binding) as? PhoneLogsPageBinding
            ?: PhoneLogsPageBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
    }
}
