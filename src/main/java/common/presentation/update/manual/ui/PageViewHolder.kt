/*
 * Renders one page of the manual box-update pager. Each bind fills the header, description and
 * image from a Page, using a view binding that is cached in the item view's tag.
 */
package common.presentation.update.manual.ui

import android.view.View

import common.presentation.update.manual.model.ManualBoxUpdateUi

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BoxUpdateManualPageBinding

internal class PageViewHolder(
    view: View,
) : ItemViewHolder<ManualBoxUpdateUi.Page>(view) {

    override fun bind(
        item: ManualBoxUpdateUi.Page,
        onActionEventListener: ((View, ManualBoxUpdateUi.Page) -> Unit)?,
    ) {
        val ui = item
        // The binding is cached in the container view's tag
        val view = requireNotNull(containerView) {
            "Trying to get ${BoxUpdateManualPageBinding::class.java.simpleName} bindings for a null view"
        }
        // A recycled holder binds its view only once. Later binds cast the stored tag back and
        // reuse it.
        val binding = view.getTag(R.id.view_binding) as? BoxUpdateManualPageBinding
            ?: BoxUpdateManualPageBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
        with(binding) {

            boxUpdateManualHeader.setText(ui.header)
            boxUpdateManualDescription.textOrGone(ui.description)
            // ui.image is a drawable resource id, so the image is replaced on every bind.
            boxUpdateManualImage.setImageResource(ui.image)
        }
    }
}
