/*
 * A list row that passes its icon, text, subtitle and flag unchanged to InfoListItem.
 */
package networkapp.presentation.more.list.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoListItem

class BugTrackerWelcomeItem(
    @DrawableRes iconRes: Int,
    text: CharSequence,
    subtitle: String,
    flag: Boolean
) : InfoListItem(iconRes, text, subtitle, flag), MoreListItem
