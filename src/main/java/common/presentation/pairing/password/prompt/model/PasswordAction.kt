/*
 * Actions a password prompt can be opened for; each subclass is Parcelize-generated, so it can be
 * passed in a Bundle.
 */
package common.presentation.pairing.password.prompt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PasswordAction : Parcelable {
    @Parcelize
    data object Login : PasswordAction()

    @Parcelize
    data class Clone(val boxTokenHash: String) : PasswordAction()

    @Parcelize
    data class Reset(val resetToken: String) : PasswordAction()
}
