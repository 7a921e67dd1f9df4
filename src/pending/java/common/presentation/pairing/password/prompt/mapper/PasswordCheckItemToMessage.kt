/*
 * Chooses the string resource that labels one password check result, using its type and, for LOGIN
 * only, its status.
 */
package common.presentation.pairing.password.prompt.mapper

import androidx.annotation.StringRes
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem.Type.AT_LEAST_N_DIFFERENT_CHARACTERS
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem.Type.IS_NOT_A_COMMON_NAME
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem.Type.LENGTH
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem.Type.LOGIN
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem.Type.XKCD
import fr.evlevel.network.R

class PasswordCheckItemToMessage : (PasswordCheckResultItem) -> Int {
    @StringRes
    override fun invoke(item: PasswordCheckResultItem): Int =
        when (item.type) {
            LENGTH -> R.string.is_long_enough
            IS_NOT_A_COMMON_NAME -> R.string.is_not_a_common_name
            AT_LEAST_N_DIFFERENT_CHARACTERS -> R.string.at_least_n_different_characters
            // XKCD always maps to the failure message, whatever the item's status.
            XKCD -> R.string.bad_xkcd
            // A LOADING status fails through error with an IllegalStateException, so only finished
            // login checks may be passed in.
            LOGIN -> when (item.status) {
                PasswordCheckStatus.VALID -> R.string.good_login
                PasswordCheckStatus.FAILED -> R.string.bad_login
                PasswordCheckStatus.LOADING -> error("LOGIN type status must be VALID or FAILED")
            }
            // An item with no type gets a generic error message instead of an exception.
            null -> R.string.password_check_error
        }
}
