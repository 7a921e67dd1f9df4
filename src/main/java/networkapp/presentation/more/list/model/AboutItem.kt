/*
 * A list row for the about entry, with an optional icon and a title.
 */
package networkapp.presentation.more.list.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem

class AboutItem(
    @DrawableRes iconRes: Int?,
    title: String
) : InfoWithTitleIconListItem(iconRes, title), MoreListItem
