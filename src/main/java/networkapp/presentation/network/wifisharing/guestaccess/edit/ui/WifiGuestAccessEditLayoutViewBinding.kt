/*
 * Supplies a read-only property delegate that gives a LayoutContainer the
 * WifiGuestAccessEditFragmentBinding for its containerView. getValue fails with a message when
 * containerView is null, and otherwise returns the binding stored in the view's tag, creating and
 * storing it on first access.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiGuestAccessEditFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object WifiGuestAccessEditLayoutViewBinding : ReadOnlyProperty<LayoutContainer, WifiGuestAccessEditFragmentBinding> {
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): WifiGuestAccessEditFragmentBinding {
        // The view must exist before the property is read, so reading it before the container has
        // a view throws IllegalArgumentException.
        val view = requireNotNull(thisRef.containerView) { "Trying to get ${WifiGuestAccessEditFragmentBinding::class.java.name} bindings for a null view" }
        return getBinding(view)
    }

    // Reuses the binding cached in the view tag, or binds the view and caches it
    private fun getBinding(view: View): WifiGuestAccessEditFragmentBinding =
        view.getTag(R.id.view_binding) as? WifiGuestAccessEditFragmentBinding
            ?: (bind.invoke(null, view) as WifiGuestAccessEditFragmentBinding).also {
                // Caching in the tag makes every later read for the same view return this same
                // binding instead of binding the view again.
                view.setTag(R.id.view_binding, it)
            }

    /**
     * The static bind(View) method is found by reflection only once, on first use, and the lazy
     * holder takes no lock.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) { WifiGuestAccessEditFragmentBinding::class.java.getMethod("bind", View::class.java) }
}
