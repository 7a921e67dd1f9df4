/*
 * A button row showing the empty-list button text, drawn with the theme's material button style.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.ButtonListItem
import fr.evlevel.network.R

class EmptyButtonItem(context: Context) : ButtonListItem(
    text = context.getString(R.string.mac_filter_empty_button)
), MacFilterListItem {
    override val styleAttr: Int = R.attr.materialButtonStyle
}
