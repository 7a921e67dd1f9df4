/*
 * A debug row with a fixed debug-settings icon and a title built from the debug_box string and the
 * name.
 */
package networkapp.presentation.more.list.model

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem
import fr.evlevel.network.R

/**
 * The title is formatted once, at construction, so it needs a live context at that point.
 */
class DebugBoxItem(context: Context, val name: String) : InfoWithTitleIconListItem(
    R.drawable.ic_debug_settings,
    context.getString(R.string.debug_box, name)
), MoreListItem
