/*
 * Fills one card page view with its label, message, image and button, and routes clicks on the
 * close and primary buttons to the listener along with the page.
 */
package fr.evlevel.lib.ui.components.cards.list.ui

import android.view.View
import fr.evlevel.lib.ui.components.cards.list.model.CardUi
import fr.evlevel.lib.ui.components.databinding.CardItemBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

class PageViewHolder(itemView: View) : ItemViewHolder<CardUi.Page>(itemView) {

    // Binding is cached in the container view's tag
    private val binding: CardItemBinding
        get() {
            val view: View? = containerView
            requireNotNull(view) {
                "Trying to get ${CardItemBinding::class.java.simpleName} bindings for a null view"
            }
            return (view.getTag(R.id.view_binding) as? CardItemBinding)
                ?: (CardItemBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, view) as CardItemBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }

    /**
     * With a null listener the buttons stay clickable but clicks have no effect.
     */
    override fun bind(item: CardUi.Page, onClickListener: ((view: View, item: CardUi.Page) -> Unit)?) {
        item.apply {
            binding.apply {
                title.text = item.label
                desc.text = item.message
                icon.setImageResource(item.image)

                item.button.let {
                    val text = it.text
                    primaryButton.apply {
                        // text is a string resource id, so the Int overload of setText is used.
                        setText(text)
                        setIconResource(it.icon)
                        // Both click handlers pass the clicked view, so the receiver can tell the
                        // buttons apart by id.
                        setOnClickListener { view -> onClickListener?.invoke(view, item) }
                    }
                }

                close.apply {
                    setOnClickListener { view -> onClickListener?.invoke(view, item) }
                }
            }
        }
    }
}
