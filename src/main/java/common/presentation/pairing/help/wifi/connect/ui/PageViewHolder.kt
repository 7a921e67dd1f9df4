/*
 * Binds one help page image into a recycled list item. The view binding is looked up once per
 * view, and then the page model draws itself into the image view.
 */
package common.presentation.pairing.help.wifi.connect.ui

import android.view.View

import common.presentation.pairing.help.wifi.common.model.WifiHelpPageUi

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MenuDisplayImageBinding

class PageViewHolder(view: View) : ItemViewHolder<WifiHelpPageUi.ImageContainer>(view) {
    override fun bind(
        item: WifiHelpPageUi.ImageContainer,
        callback: ((view: View, item: WifiHelpPageUi.ImageContainer) -> Unit)?,
    ) {
        val image = item
        val view = containerView
        // The binding is cached in the view's tag and created reflectively on first use
        val binding = view.getTag(R.id.view_binding) as? MenuDisplayImageBinding
            ?: (MenuDisplayImageBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as MenuDisplayImageBinding)
                .also { view.setTag(R.id.view_binding, it) }
        // The page model, not the holder, decides what image to draw; the callback argument is not
        // used here.
        image.setImage(binding.menuDisplayImage)
    }
}
