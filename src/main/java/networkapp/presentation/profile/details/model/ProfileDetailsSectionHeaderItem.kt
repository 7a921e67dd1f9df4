/*
 * Section header row for the profile details list, with its title resolved from a string resource
 * when the item is built.
 */
package networkapp.presentation.profile.details.model

import android.content.Context

import androidx.annotation.StringRes

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

data class ProfileDetailsSectionHeaderItem(
    val context: Context,
    @StringRes val text: Int
) : SectionHeaderListItem(
    0,
    context.getString(text),
    true
), ProfileDetailsListItem
