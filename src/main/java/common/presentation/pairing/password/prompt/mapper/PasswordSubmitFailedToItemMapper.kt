/*
 * Converts a failed password submission into a single Failed check item with FAILED status, so
 * submit errors use the same item model as quality checks. BadLogin, InvalidRequest, InvalidToken
 * and LimitRateReached are matched by equality, while Unreachable and Other are matched by type
 * with is.
 */
package common.presentation.pairing.password.prompt.mapper

import common.domain.box.model.PasswordSubmitResult
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem

internal object PasswordSubmitFailedToItemMapper :
    (PasswordSubmitResult.Failed) -> PasswordCheckResultItem {

    override fun invoke(result: PasswordSubmitResult.Failed): PasswordCheckResultItem.Failed {
        return PasswordCheckResultItem.Failed(
            type = when (result) {
                PasswordSubmitResult.Failed.BadLogin -> PasswordCheckResultItem.Type.BAD_LOGIN
                PasswordSubmitResult.Failed.InvalidRequest -> PasswordCheckResultItem.Type.INVALID_REQUEST
                PasswordSubmitResult.Failed.InvalidToken -> PasswordCheckResultItem.Type.TOKEN_EXPIRED
                PasswordSubmitResult.Failed.LimitRateReached -> PasswordCheckResultItem.Type.RATE_LIMIT_REACHED
                is PasswordSubmitResult.Failed.Unreachable -> PasswordCheckResultItem.Type.UNREACHABLE
                is PasswordSubmitResult.Failed.Other -> PasswordCheckResultItem.Type.OTHER
                else -> PasswordCheckResultItem.Type.OTHER
            },
            status = PasswordCheckStatus.FAILED
        )
    }
}
