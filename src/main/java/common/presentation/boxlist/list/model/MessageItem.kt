/*
 * Message row for the box list: text with an optional drawable resource as its icon.
 */
package common.presentation.boxlist.list.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class MessageItem(
    sequence: CharSequence,
    @DrawableRes icon: Int?,
) : HeaderListItem(sequence, icon), BoxListItem
