/*
 * Maps each route from the view model to a navigation step. Three routes open a destination
 * through the generated directions, and QUIT pops this screen off the back stack.
 */
package common.presentation.more.security.settings.ui

import common.presentation.more.security.settings.model.Route
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe

internal fun SecuritySettingsFragment.navigate(route: Route) {
    when (route) {
        Route.PIN_CREATION -> navigateSafe(SecuritySettingsFragmentDirections.ActionSecuritySettingsToPinCreation())
        Route.HELP -> navigateSafe(SecuritySettingsFragmentDirections.ActionSecuritySettingsToAuthenticationHelp())
        Route.BIO_AUTH -> navigateSafe(SecuritySettingsFragmentDirections.ActionSecuritySettingsToBiometricAuthenticationActivation())
        Route.QUIT -> popBackStackSafe()
    }
}
