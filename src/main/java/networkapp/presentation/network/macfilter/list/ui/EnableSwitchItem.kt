/*
 * A switch row titled with the enable label, starting in the given checked state.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.SwitchListItem
import fr.evlevel.network.R

class EnableSwitchItem(context: Context, isChecked: Boolean) : SwitchListItem(
    title = context.getString(R.string.mac_filter_enable),
    checked = isChecked
), MacFilterListItem
