package networkapp.presentation.more.list.model

import fr.evlevel.lib.ui.components.cards.list.model.CardUi

/**
 * Card block shown above the rows.
 */
data class MoreUi(
    val cards: CardUi,
    val items: List<MoreListItem>,
)
