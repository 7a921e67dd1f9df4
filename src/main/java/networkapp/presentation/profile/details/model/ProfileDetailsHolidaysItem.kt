/*
 * List row for the holidays setting: both the value and the title are string resources, resolved
 * through the context when the item is created.
 */
package networkapp.presentation.profile.details.model

import android.content.Context

import androidx.annotation.StringRes

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

data class ProfileDetailsHolidaysItem(
    val context: Context,
    @StringRes val holidays: Int
) : InfoListItem(
    8,
    context.getString(holidays),
    context.getString(R.string.profile_details_holidays_title),
    true,
), ProfileDetailsListItem
