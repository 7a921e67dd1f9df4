/*
 * Models a password prompt: its current state, whether the new password needs a quality check, the
 * login, and a nullable new password.
 */
package common.presentation.pairing.password.prompt.model

data class Password(
    val state: State,
    val needQualityCheck: Boolean,
    val login: String,
    val newPassword: String?,
) {
    sealed class State {
        data object Clone : State()
        sealed class Login : State() {
            data object Connect : State.Login()
            data object Update : State.Login()
        }

        sealed class New : State() {
            data object First : State.New()
            /**
             * Only reset carries data, a token.
             */
            data class Reset(
                val token: String
            ) : State.New()
        }
    }
}
