/*
 * Builds the More screen model from domain entries and tip cards, mapping each entry through
 * EntryMapper and each card through CardToUiMapper, and keeps the selected card index in range.
 */
package networkapp.presentation.more.list.mapper

import networkapp.domain.more.model.MoreEntry
import networkapp.domain.user.model.TipData
import networkapp.presentation.more.list.model.More

class MoreDomainToPresentation : (Collection<MoreEntry>, Collection<TipData>, Int) -> More {
    val entryMapper = EntryMapper()
    val cardMapper = CardToUiMapper()

    override operator fun invoke(entries: Collection<MoreEntry>, cards: Collection<TipData>, selected: Int): More {
        val cardsPresentation = cards.map(cardMapper)
        // An index at or past the end falls back to the first card: selected 3 with 3 cards gives
        // 0, while selected 2 is kept.
        val current = if (selected >= cards.size) 0 else selected
        return More(
                More.Cards(cardsPresentation, current),
                entries.map { entryMapper.invoke(it) }
        )
    }
}
