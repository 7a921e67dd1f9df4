/*
 * Describes an unsupported box for display, using string resource ids, a shared default header and
 * an optional plain-text description.
 */
package common.presentation.pairing.specialcases.model

import androidx.annotation.StringRes
import fr.evlevel.network.R

data class UnsupportedBoxUi(
    @StringRes val title: Int,
    @StringRes val header: Int = R.string.pairing_unsupported_box_info_header,
    val description: String? = null,
)
