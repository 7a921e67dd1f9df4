/*
 * A firmware list row with an icon, a title resource and body text, shown with the adapter's
 * CONTENT view type.
 */
package networkapp.presentation.home.details.server.firmware.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import networkapp.presentation.home.details.server.firmware.common.ui.FirmwareListAdapter

data class FirmwareContentItem(
        @DrawableRes val iconRes: Int,
        @StringRes val title: Int,
        val text: CharSequence
) : FirmwareListItem(FirmwareListAdapter.ViewType.CONTENT)
