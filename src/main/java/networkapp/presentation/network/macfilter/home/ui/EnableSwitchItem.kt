/*
 * Passes title and checked unchanged to SwitchListItem, adding nothing else.
 */
package networkapp.presentation.network.macfilter.home.ui

import fr.evlevel.lib.ui.components.list.model.SwitchListItem

internal class EnableSwitchItem(
    title: String,
    checked: Boolean,
) : SwitchListItem(title, checked)
