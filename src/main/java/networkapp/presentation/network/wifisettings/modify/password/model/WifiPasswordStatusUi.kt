/*
 * Display data for a password status: message text, a resolved colour value and a drawable
 * resource id.
 */
package networkapp.presentation.network.wifisettings.modify.password.model

import androidx.annotation.DrawableRes

data class WifiPasswordStatusUi(
    val message: String,
    val color: Int,
    @DrawableRes val icon: Int
)
