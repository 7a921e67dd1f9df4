/*
 * Turns result codes from the help and PIN destinations into routes or settings updates on the
 * view model. Both handlers write the shared route value, which the fragment observes in order to
 * navigate. They read the shared settings state to tell first setup (INIT) from editing.
 */
package common.presentation.more.security.settings.ui

import android.app.Activity
import common.presentation.more.security.settings.model.Route
import common.presentation.more.security.settings.model.SecuritySettings

internal fun SecuritySettingsFragment.onHelpResult(resultCode: Int) {
    when (resultCode) {
        Activity.RESULT_OK -> viewModel._route.value = Route.PIN_CREATION
        Activity.RESULT_CANCELED -> viewModel._route.value = Route.QUIT
    }
}

internal fun SecuritySettingsFragment.onPinResult(resultCode: Int) {
    when (resultCode) {
        Activity.RESULT_CANCELED -> {
            // Leaving the first setup without a PIN closes the screen
            if (viewModel._settings.value?.state == SecuritySettings.State.INIT) {
                viewModel._route.value = Route.QUIT
            }
        }
        Activity.RESULT_OK -> {
            val data = viewModel._settings
            val settings = data.value
            if (settings != null) {
                // On first setup with biometrics available, a new PIN leads on to biometric
                // activation instead of reloading the settings.
                if (settings.isBioAuthAvailable && settings.state == SecuritySettings.State.INIT) {
                    viewModel._route.value = Route.BIO_AUTH
                } else {
                    data.value?.let { current ->
                        data.value = SecuritySettings(
                            current.isBioAuthEnabled,
                            current.isBioAuthAvailable,
                            SecuritySettings.State.EDIT
                        )
                    }
                    viewModel.loadData()
                }
            }
            // This runs on every successful PIN result, even when the settings value is null.
            viewModel.statsUseCase.setAppHasLocking(true)
        }
    }
}
