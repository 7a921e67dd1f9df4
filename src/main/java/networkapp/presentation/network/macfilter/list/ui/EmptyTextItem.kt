package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.CenteredTextListItem

/**
 * The library's centered-text row carries no text of its own, so stringId is not read.
 */
class EmptyTextItem(context: Context, stringId: Int) :
    CenteredTextListItem(), MacFilterListItem
