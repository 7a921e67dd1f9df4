package fr.evlevel.lib.ui.components.fragment.ui

/**
 * Handles window insets of a view.
 */
interface InsetHandler {
    /**
     * Whether the navigation bar bottom inset is applied as padding to the content.
     */
    val insetBottomContent: Boolean
}
