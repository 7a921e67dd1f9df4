/*
 * Turns two password check flags into a display status.
 */
package common.data.box.mapper

import common.domain.box.model.PasswordQuality.Status
import kotlin.jvm.functions.Function2

internal object PasswordCheckStatusMapper : Function2<Boolean, Boolean, Status> {
    override fun invoke(isWeak: Boolean, isUserId: Boolean): Status {
        // The user-id flag wins, so a weak user-id password still gives INFO; otherwise not weak
        // gives VALID and weak gives FAILED.
        return when {
            // user id password used
            isUserId -> Status.INFO
            // Password is ok
            !isWeak -> Status.VALID
            // Password is weak
            isWeak -> Status.FAILED
            else -> Status.INFO
        }
    }
}
