/*
 * Binds one animation type row: its icon, checked overlay, name and click handler. The view
 * binding is created once per view by reflectively calling the generated static bind method. It is
 * then kept in the view tag R.id.view_binding, so recycled rows reuse it.
 */
package networkapp.presentation.home.details.server.ledstrip.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.LedAnimTypeBinding

import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimTypeItem

internal class LedAnimTypeViewHolder(override val containerView: ConstraintLayout) :
    ItemViewHolder<LedStripAnimTypeItem>(containerView) {
    override fun bind(
        item: LedStripAnimTypeItem,
        listener: ((View, LedStripAnimTypeItem) -> Unit)?
    ) {
        val bindingView: View = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${LedAnimTypeBinding::class.java.simpleName} bindings for a null view"
            )
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = bindingView.getTag(R.id.view_binding) as? LedAnimTypeBinding
            ?: (LedAnimTypeBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, bindingView) as LedAnimTypeBinding)
                .also { bindingView.setTag(R.id.view_binding, it) }
        binding.apply {
            animIcon.setImageResource(item.icon)
            animIconOverlay.isChecked = item.isChecked
            // The listener is set again on every bind, so a click reports the item currently
            // bound, not one from an earlier use of this recycled view; a null listener makes
            // clicks do nothing.
            bindingView.setOnClickListener { view ->
                listener?.invoke(view, item)
            }
            animName.setText(item.name)
        }
    }
}
