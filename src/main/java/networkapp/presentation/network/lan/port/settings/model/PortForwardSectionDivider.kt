/*
 * Section header row placed above the rules, passing its title resource, text and divider flag
 * straight to SectionHeaderListItem.
 */
package networkapp.presentation.network.lan.port.settings.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class PortForwardSectionDivider(
    @StringRes title: Int,
    text: CharSequence,
    showDivider: Boolean,
) : SectionHeaderListItem(title, text, showDivider), PortForwardSettingsItem
