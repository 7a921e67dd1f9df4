/*
 * Describes one signal-strength page: title and description strings, a level drawable, and a
 * keepLocation flag.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SignalStrengthPage(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val level: Int, val keepLocation: Boolean)
