package fr.evlevel.lib.ui.components.list.model

/**
 * Shared shape for rows showing an icon with a title and value. icon may be null.
 */
interface InfoWithIconListItem {
    val title: CharSequence
    val icon: Int?
    val value: CharSequence
    val iconLevel: Int
    /**
     * Whether the item can be clicked or not
     */
    val canNavigate: Boolean
}
