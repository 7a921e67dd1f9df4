/*
 * Navigation action that, when invoked, treats its holder as a PasswordResetConfirmationFragment
 * and navigates to that fragment's endDirections; any other AppBarFragment makes the cast throw.
 */
package networkapp.presentation.network.wifisettings.home.ui

import common.presentation.common.ui.AppBarFragment
import common.presentation.pairing.password.resetconfirmation.ui.PasswordResetConfirmationFragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

class PasswordResetConfirmationNavigation(
    val holder: AppBarFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val fragment = holder as PasswordResetConfirmationFragment
        fragment.navigateSafe(fragment.endDirections)
    }
}
