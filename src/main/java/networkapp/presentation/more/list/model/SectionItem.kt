package networkapp.presentation.more.list.model

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

/**
 * Section header of the more list, titled with [titleRes] (which is also its id).
 */
class SectionItem(context: Context, @StringRes titleRes: Int) :
    SectionHeaderListItem(titleRes, context.getString(titleRes), false), MoreListItem
