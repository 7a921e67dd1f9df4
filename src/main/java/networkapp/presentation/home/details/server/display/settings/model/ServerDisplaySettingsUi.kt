/*
 * Screen state for display settings: a drawable and a string resource id, plus whether the
 * password and rotation entries show and their current state.
 */
package networkapp.presentation.home.details.server.display.settings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ServerDisplaySettingsUi(
        @DrawableRes
        val image: Int,
        @StringRes
        val desc: Int,
        val showPasswordEntry: Boolean,
        val passwordIsHidden: Boolean,
        val showRotationEntry: Boolean,
        val isRotated: Boolean
)
