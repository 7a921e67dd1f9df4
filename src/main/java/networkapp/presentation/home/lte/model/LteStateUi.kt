/*
 * Holds the LTE switch state, modem status text and signal icon resources.
 */
package networkapp.presentation.home.lte.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LteStateUi(
    val isEnabled: Boolean,
    @StringRes val modemStatus: Int,
    @DrawableRes val signalIcon: Int
)
