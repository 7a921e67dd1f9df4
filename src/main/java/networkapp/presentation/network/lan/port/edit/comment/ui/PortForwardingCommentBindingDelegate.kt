/*
 * Property delegate that returns the PortForwardingCommentBinding for a LayoutContainer's view. On
 * first access it calls the binding class's static bind method through reflection, then stores the
 * result in the view's tag so later reads reuse the same instance.
 */
package networkapp.presentation.network.lan.port.edit.comment.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import fr.evlevel.presentation.databinding.PortForwardingCommentBinding

object PortForwardingCommentBindingDelegate : ReadOnlyProperty<LayoutContainer, PortForwardingCommentBinding> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): PortForwardingCommentBinding {
        return thisRef.containerView?.run {
            // If the tag holds something other than this binding type, a new binding is created
            // and overwrites the tag.
            getTag(R.id.view_binding) as? PortForwardingCommentBinding ?: fr.evlevel.presentation.databinding.PortForwardingCommentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, this)
                .let { it as PortForwardingCommentBinding }
                .also { setTag(R.id.view_binding, it) }
        } ?: throw IllegalArgumentException("Trying to get ${fr.evlevel.presentation.databinding.PortForwardingCommentBinding::class.java} bindings for a null view")
    }
}
