/*
 * Screen model for the reboot view, holding resource ids for its texts, box image and optional
 * indicator.
 */
package common.presentation.reboot.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ServerRebootUi(
    @StringRes val headerText: Int,
    @StringRes val descriptionText: Int?,
    @StringRes val buttonText: Int,
    @DrawableRes val boxImage: Int,
    val indicator: Indicator?,
    val canShowLaterButton: Boolean,
) {
    /**
     * Indicator holds a color resource and an icon drawable. It stays null when no indicator is
     * shown.
     */
    data class Indicator(
        @ColorRes val colorRes: Int,
        @DrawableRes val icon: Int
    )
}
