package common.presentation.pairing.password.prompt.model

import common.presentation.common.model.PasswordCheckStatus

/**
 * One line of the password check list: the login success, or a check or submit failure of a type.
 */
sealed class PasswordCheckResultItem {
    abstract val status: PasswordCheckStatus

    object Success : PasswordCheckResultItem() {
        override val status = PasswordCheckStatus.VALID
    }

    data class Failed(
        val type: Type,
        override val status: PasswordCheckStatus
    ) : PasswordCheckResultItem()

    enum class Type {
        LENGTH, COMPLEXITY, DIVERSITY, XKCD, LOGIN, OTHER,
        BAD_LOGIN, INVALID_REQUEST, TOKEN_EXPIRED, RATE_LIMIT_REACHED, UNREACHABLE
    }
}
