/*
 * Result of a password submission: either Success or a Failed case, made up of five fixed kinds
 * plus Other, which carries an Exception, so a when over it can be exhaustive.
 */
package common.domain.box.model

sealed interface PasswordSubmitResult {

    data object Success : PasswordSubmitResult

    sealed interface Failed : PasswordSubmitResult {

        data object Unreachable : Failed

        data object BadLogin : Failed

        data object LimitRateReached : Failed

        data object InvalidToken : Failed

        data object InvalidRequest : Failed

        data class Other(val exception: Exception) : Failed
    }
}
