package common.presentation.more.security.settings.ui

import common.presentation.more.security.settings.model.SecuritySettings

// Any result switches the screen to edit mode and reloads the settings
internal fun SecuritySettingsFragment.onBioAuthResult(@Suppress("UNUSED_PARAMETER") resultCode: Int) {
    // Settings that are not loaded yet stay null, but loadData still runs.
    val data = viewModel._settings
    data.value?.let { settings ->
        data.value = SecuritySettings(settings.isBioAuthEnabled, settings.isBioAuthAvailable, SecuritySettings.State.EDIT)
    }
    viewModel.loadData()
}
