/*
 * Holds resource ids and flags for the password prompt screen; header and desc are null when a
 * state has no such text.
 */
package common.presentation.pairing.password.prompt.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PasswordUi(
    @StringRes val title: Int,
    @StringRes val header: Int?,
    @StringRes val desc: Int?,
    @StringRes val hint: Int,
    @StringRes val buttonText: Int,
    @DrawableRes val image: Int,
    val displayRecoveryButton: Boolean,
    val enableValidateButton: Boolean,
    val displayHelpButton: Boolean
)
