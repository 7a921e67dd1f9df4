package fr.evlevel.lib.ui.components.cards.list.model

/**
 * What the user did on a card list: opened or dismissed the card with [id], or moved to another
 * page.
 */
sealed class CardItemAction {
    data class Show(val id: Int) : CardItemAction()
    data class Dismiss(val id: Int) : CardItemAction()
    data class PageChanged(val currentIndex: Int) : CardItemAction()
}
