/*
 * Shows a header row's message and, when the item has one, its image; a null image hides the image
 * view, which keeps its previous image but is not shown.
 */
package fr.evlevel.lib.ui.components.list.binder

import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.databinding.ListItemHeaderBinding
import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class HeaderBinder(private val binding: ListItemHeaderBinding) : (HeaderListItem) -> Unit {
    override fun invoke(item: HeaderListItem) {
        with(binding) {
            listItemHeaderMessage.setText(item.message)
            val image = item.image
            listItemHeaderImage.apply {
                image?.let {
                    this.setImageResource(image)
                }

                this.isVisible = image != null
            }
        }
    }
}
