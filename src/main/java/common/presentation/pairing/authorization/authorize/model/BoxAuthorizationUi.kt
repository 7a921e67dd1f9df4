/*
 * UI state for the box authorization screen: string and raw resource IDs plus a progression value,
 * with defaults for the title and help text.
 */
package common.presentation.pairing.authorization.authorize.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes

import fr.evlevel.network.R

data class BoxAuthorizationUi(
    @StringRes val header: Int = R.string.pairing_box_authorize_title,
    @StringRes val description: Int,
    @StringRes val help: Int = R.string.pairing_box_authorize_button_help,
    @RawRes val animation: Int,
    val progression: Float
)
