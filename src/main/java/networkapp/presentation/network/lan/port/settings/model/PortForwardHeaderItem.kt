/*
 * Top header row of the settings list, carrying a description text and an optional drawable.
 */
package networkapp.presentation.network.lan.port.settings.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class PortForwardHeaderItem(
    text: CharSequence,
    @DrawableRes drawable: Int?,
) : HeaderListItem(text, drawable), PortForwardSettingsItem
