package common.presentation.pairing.password.prompt.model

import androidx.annotation.StringRes

import common.presentation.common.model.PasswordCheckStatus

/**
 * message is a string resource id, not literal text. type may be null.
 */
data class PasswordCheckResultItem(
    val type: Type?,
    val status: PasswordCheckStatus,
    @StringRes val message: Int
) {
    enum class Type { LENGTH, COMPLEXITY, DIVERSITY, XKCD, LOGIN, OTHER }
}
