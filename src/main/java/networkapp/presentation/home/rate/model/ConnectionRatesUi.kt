/*
 * Holds resource IDs for a rate row's icon, icon tint colour, title and subtitle. RateUi is nested
 * inside the sealed class but does not extend it.
 */
package networkapp.presentation.home.rate.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ConnectionRatesUi {
    data class RateUi(
        @DrawableRes val icon: Int,
        @ColorRes val iconColor: Int,
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
    )
}
