/*
 * Connects the security settings screen to its view model. The biometric switch and row either set
 * a route to the biometric setup flow, or write biometrics-off straight to the repository and
 * reload. The PIN row routes to PIN creation. Emitted settings go to onSettings, which drives
 * visibility, the switch and a warning. The delete button fires a delete event, and its observer
 * shows a confirmation dialog before deleteSettings runs.
 */
package common.presentation.more.security.settings.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.more.security.settings.model.Route
import common.presentation.more.security.settings.model.SecuritySettings
import common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SecuritySettingsFragmentBinding

class SecuritySettingsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: SecuritySettingsViewModel
) : LayoutContainer {
    private val binding by viewBinding<SecuritySettingsFragmentBinding>()

    init {
        binding.securityBioAuthToggle.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            val settings = viewModel._settings.value ?: return@setOnCheckedChangeListener
            // onSettings sets isChecked itself, which fires this listener again; this equality
            // check keeps that change from routing or writing a second time.
            if (settings.isBioAuthEnabled != isChecked) {
                // Turning on needs a setup flow, so it only routes. Turning off is saved at once
                // and then reloaded, so the settings observer redraws from the stored value.
                if (isChecked) {
                    viewModel._route.value = Route.BIO_AUTH
                } else {
                    with(viewModel.useCase.repository.securitySettingsRepository) {
                        putSecuritySettings(
                            getSecuritySettings().copy(isBiometricAuthenticationEnabled = false)
                        )
                    }
                    viewModel.loadData()
                }
            }
        }
        binding.securityBioAuthItem.setOnClickListener {
            // The row flips the stored state: if enabled, it disables in place; if disabled, it
            // routes to setup.
            viewModel._settings.value?.run {
                if (isBioAuthEnabled) {
                    with(viewModel.useCase.repository.securitySettingsRepository) {
                        putSecuritySettings(
                            getSecuritySettings().copy(isBiometricAuthenticationEnabled = false)
                        )
                    }
                    viewModel.loadData()
                } else {
                    viewModel._route.value = Route.BIO_AUTH
                }
            }
        }
        binding.securityChangePinItem.setOnClickListener {
            viewModel._route.value = Route.PIN_CREATION
        }
        binding.securityDeleteButton.setOnClickListener {
            viewModel._delete.call()
            // This is recorded on tap; the dialog shown by the delete observer decides only
            // whether deleteSettings runs.
            viewModel.statsUseCase.setAppHasLocking(false)
        }
        viewModel.settings.observe(lifecycleOwner, ::onSettings)
        viewModel.delete.observe(lifecycleOwner) {
            CompatMaterialAlertDialogBuilder(
                requireContext(), R.style.Dialog_Destructive
            ).apply {
                setTitle(R.string.security_settings_delete_confirmation_title)
                setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deleteSettings()
                }
                // A null listener makes Cancel just dismiss the dialog.
                setNegativeButton(R.string.cancel, null)
            }.show()
        }
    }

    private fun onSettings(settings: SecuritySettings) {
        // Warn when biometric auth is enabled but no longer available on the device
        val bioAuthWarningText = R.string.security_settings_bio_auth_warning_message.takeIf {
            // Only enabled-but-unavailable yields the string id, for example enabled=true and
            // available=false; every other case gives null, which hides the warning below.
            !settings.isBioAuthAvailable && settings.isBioAuthEnabled
        }
        // The switch stays usable while biometrics are enabled even if unavailable, so the user
        // can still turn them off; only the case where both are false disables it.
        val isSwitchAvailable = settings.isBioAuthAvailable || settings.isBioAuthEnabled
        // Main content is shown only in the EDIT state.
        val isContentVisible = settings.state == SecuritySettings.State.EDIT
        binding.securityMainContent.isVisible = isContentVisible
        with(binding.securityBioAuthToggle.listItemSwitch) {
            isChecked = settings.isBioAuthEnabled
            isEnabled = isSwitchAvailable
        }
        binding.securityBioWarning.isVisible = bioAuthWarningText != null
        if (bioAuthWarningText != null) {
            binding.securityBioWarningText.setText(bioAuthWarningText)
        }
    }

}
