package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.CenteredTextListItem

/**
 * stringId must be a valid string resource; it is resolved immediately.
 */
class EmptyTextItem(context: Context, stringId: Int) :
    CenteredTextListItem(context.getString(stringId)), MacFilterListItem
