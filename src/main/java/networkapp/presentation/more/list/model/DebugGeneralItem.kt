/*
 * The general debug list row, with an optional icon and a plain title.
 */
package networkapp.presentation.more.list.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem

class DebugGeneralItem(
    @DrawableRes iconRes: Int?,
    title: String
) : InfoWithTitleIconListItem(iconRes, title), MoreListItem
