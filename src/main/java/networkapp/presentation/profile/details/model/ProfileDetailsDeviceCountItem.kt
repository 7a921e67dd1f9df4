/*
 * List row showing a profile's device count: the given value under a devices title read from the
 * context.
 */
package networkapp.presentation.profile.details.model

import android.content.Context

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

data class ProfileDetailsDeviceCountItem(
    val context: Context,
    override val value: String
) : InfoListItem(
    8,
    value,
    context.getString(R.string.profile_details_devices_title),
    true,
), ProfileDetailsListItem
