/*
 * Records the screen class it receives as the current screen through the view model's stats
 * repository, always tagged "pwdResetSuccess".
 */
package networkapp.presentation.network.wifisettings.home.ui

import common.presentation.pairing.password.resetconfirmation.viewmodel.PasswordResetConfirmationViewModel
import kotlin.reflect.KClass

class PasswordResetConfirmationScreenSetter(
    val receiver: PasswordResetConfirmationViewModel,
) : (KClass<*>) -> Unit {
    override fun invoke(p1: KClass<*>) {
        return receiver.statsUseCase.repository.setCurrentScreen(
            p1,
            "pwdResetSuccess",
        )
    }
}
