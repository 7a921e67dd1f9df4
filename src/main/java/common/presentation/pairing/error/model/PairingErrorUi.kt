/*
 * Resource ids for one pairing error screen: header, message and image, with the button label
 * defaulting to the retry string.
 */
package common.presentation.pairing.error.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.network.R

internal data class PairingErrorUi(
    @StringRes
    val header: Int,
    @StringRes
    val message: Int,
    @DrawableRes
    val image: Int,
    @StringRes
    val button: Int = R.string.retry
)
