/*
 * Supplies a PhoneMessagePageBinding for a LayoutContainer's view. It binds the view on the first
 * read and caches the binding in the view's tag under R.id.view_binding, so later reads reuse it.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PhoneMessagePageBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object PhoneMessageBindingDelegate : ReadOnlyProperty<LayoutContainer, PhoneMessagePageBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PhoneMessagePageBinding {
        val containerView: View? = thisRef.containerView

        require(containerView != null) {
            "Trying to get ${PhoneMessagePageBinding::class.java} bindings for a null view"
        }

        // The safe cast treats a missing tag, or a tag of another type, as absent, so that tag is
        // overwritten with a fresh binding.
        val binding = containerView.getTag(R.id.view_binding) as? PhoneMessagePageBinding
        if (binding != null) return binding
        return PhoneMessagePageBinding.bind(containerView).also { containerView.setTag(R.id.view_binding, it) }
    }
}
