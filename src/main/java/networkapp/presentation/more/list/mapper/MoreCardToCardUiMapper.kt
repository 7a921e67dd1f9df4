/*
 * Wraps a More.Cards model into a CardUi. Each entry is mapped in order to one page, and the
 * current index is carried over unchanged.
 */
package networkapp.presentation.more.list.mapper

import android.content.Context

import fr.evlevel.lib.ui.components.cards.list.model.CardUi

import networkapp.presentation.more.list.model.More

class MoreCardToCardUiMapper(
    context: Context,
) : (More.Cards) -> CardUi {
    /**
     * One page mapper is built per instance and reused for every call, all sharing the same
     * Context.
     */
    private val cardMapper = MoreCardToCardTypeMapper(context)
    override fun invoke(entity: More.Cards): CardUi =
        CardUi(
            pages = ArrayList(entity.entries.map(cardMapper)),
            currentIndex = entity.currentIndex
        )
}
