/*
 * Maps a Password's state to the string and drawable resource ids and flags of the password prompt
 * screen. Each field is chosen on its own, either by the state's kind (New, Login or Clone) or by
 * matching one exact state object. The description comes from StateToDescription. The validate
 * button is enabled straight from password.needQualityCheck. Several fields throw
 * NoWhenBranchMatchedException for states they do not handle.
 */
package common.presentation.pairing.password.prompt.mapper

import android.annotation.SuppressLint
import common.presentation.pairing.password.prompt.model.Password
import common.presentation.pairing.password.prompt.model.Password.State.Clone
import common.presentation.pairing.password.prompt.model.Password.State.Login
import common.presentation.pairing.password.prompt.model.Password.State.New
import common.presentation.pairing.password.prompt.model.PasswordUi
import fr.evlevel.network.R

class PasswordToUi : (Password) -> PasswordUi {
    @SuppressLint("InlinedApi")
    @Suppress("ComplexMethod", "NON_EXHAUSTIVE_WHEN")
    override fun invoke(password: Password): PasswordUi = with(password.state) {
        PasswordUi(
            title = when {
                // Exact objects match by equality, but any New.Reset instance matches by type; for
                // example, a Login value other than Connect or Update reaches the throw below.
                this == New.First ->
                    R.string.password_title_create
                this == Login.Connect ->
                    R.string.password_title_connect
                this == Login.Update ->
                    R.string.password_title_update
                this is New.Reset ->
                    R.string.password_reset_title
                this == Clone ->
                    R.string.password_title_clone
                else ->
                    throw NoWhenBranchMatchedException()
            },
            header = when (this) {
                is New.Reset -> R.string.password_reset_prompt_header
                else -> null
            },
            desc = StateToDescription().invoke(this),
            hint = if (this is New.First) {
                // Every state except New.First and New.Reset, including Login and Clone, falls
                // through to the connect hint, so this field never throws.
                R.string.password_hint_create
            } else if (this is New.Reset) {
                R.string.password_hint_change
            } else {
                R.string.password_hint_connect
            },
            buttonText = when {
                // The type checks cover every New and Login value, so First and Reset both get the
                // save label.
                this is New ->
                    R.string.save
                this is Login ->
                    R.string._continue
                this == Clone ->
                    R.string.password_button_clone
                else ->
                    throw NoWhenBranchMatchedException()
            },
            image = if (this is New || this == Login.Connect) {
                R.drawable.img_admin
            } else {
                // Reached only for states that are neither New nor Login.Connect: Login.Update
                // gets the changed image, Clone reuses the admin image, and anything else throws.
                when (this) {
                    Login.Update -> R.drawable.img_admin_changed
                    Clone -> R.drawable.img_admin
                    else -> throw NoWhenBranchMatchedException()
                }
            },
            displayRecoveryButton = when (this) {
                is New -> false
                is Login, Clone -> true
                else -> throw NoWhenBranchMatchedException()
            },
            displayHelpButton = when (this) {
                // These match the recovery flag above: true for Login and Clone, false for New.
                Clone, is Login -> true
                is New -> false
                else -> throw NoWhenBranchMatchedException()
            },
            enableValidateButton = password.needQualityCheck
        )
    }
}
