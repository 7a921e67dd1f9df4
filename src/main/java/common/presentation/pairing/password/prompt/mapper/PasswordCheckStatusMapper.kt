/*
 * Translates each domain password quality status into the presentation check status of the same
 * name. The when is exhaustive, so adding a domain status fails compilation until it is mapped
 * here.
 */
package common.presentation.pairing.password.prompt.mapper

import common.domain.box.model.PasswordQuality
import common.presentation.common.model.PasswordCheckStatus

internal object PasswordCheckStatusMapper : (PasswordQuality.Status) -> PasswordCheckStatus {

    override fun invoke(status: PasswordQuality.Status) = when (status) {
        PasswordQuality.Status.VALID -> PasswordCheckStatus.VALID
        PasswordQuality.Status.FAILED -> PasswordCheckStatus.FAILED
        PasswordQuality.Status.INFO -> PasswordCheckStatus.INFO
    }
}
