/*
 * Header row for the user list, passing its title resource, title text and divider flag unchanged
 * to the shared header type.
 */
package networkapp.presentation.vpn.server.user.list.model

import androidx.annotation.StringRes

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class WireGuardUserHeadSectionItem(
    @StringRes titleRes: Int,
    titleString: CharSequence,
    withDivider: Boolean
) : SectionHeaderListItem(titleRes, titleString, withDivider), WireGuardUserListItem
