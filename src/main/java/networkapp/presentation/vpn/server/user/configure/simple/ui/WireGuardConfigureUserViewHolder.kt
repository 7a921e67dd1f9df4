/*
 * Connects the WireGuard user-configuration layout and its sticky validate button to the view
 * model. Name edits go to the view model as login changes, and clicks on advanced settings and the
 * button are forwarded to it. The user is read through observeOnce to fill the name field and
 * decide whether it can be edited. Validity is observed for every change and drives both the field
 * error and whether the button is enabled.
 */
package networkapp.presentation.vpn.server.user.configure.simple.ui

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WireguardConfigUserBinding
import networkapp.presentation.vpn.server.common.model.WireGuardUserConfiguration
import networkapp.presentation.vpn.server.user.configure.simple.mapper.VpnLoginCandidateValidityToUiMapper
import networkapp.presentation.vpn.server.user.configure.simple.model.WireGuardLoginValidity
import networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel

class WireGuardConfigureUserViewHolder(
    override val containerView: View,
    private val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: WireGuardConfigureUserViewModel,
) : LayoutContainer {
    private val binding: WireguardConfigUserBinding by viewBinding()

    private val validityMapper = VpnLoginCandidateValidityToUiMapper()

    init {
        with(binding) {
            nameField.editText?.doAfterTextChanged { viewModel.onLoginChanged(it.toString()) }
            advancedSettings.setOnClickListener {
                viewModel.showAdvancedSettings()
            }
        }
        // The user is taken with observeOnce, while validity on the next line is observed for
        // every change.
        viewModel.user.observeOnce(lifecycleOwner, ::onUserChanged)
        viewModel.isValid.observe(lifecycleOwner, ::onValidityChanged)
        stickyButton.setOnClickListener {
            viewModel.onValidateClicked()
        }
        stickyButton.setText(R.string.validate)
    }

    private fun onUserChanged(candidate: WireGuardUserConfiguration) {
        // Only a new candidate keeps the name editable. An existing user gets a disabled field on
        // the surface-variant background.
        val editable = candidate.isNew
        val editableColor = if (editable) R.attr.colorSurface else R.attr.colorSurfaceVariant

        val name = candidate.name

        with(binding.nameField) {
            editText?.setTextIfDifferent(name, false)
            isEnabled = editable
            setBoxBackgroundColor(requireContext().resolveColor(editableColor))
        }
    }

    private fun onValidityChanged(validity: WireGuardLoginValidity) {
        val ui = validityMapper.invoke(validity)
        with(binding) {
            // A null mapped error clears the text and also turns the error slot off, so the field
            // shows no error state.
            nameField.error = ui.error?.toString(requireContext())
            nameField.isErrorEnabled = ui.error != null
        }
        // The validate button follows the mapped validity, so it stays disabled while the login is
        // judged invalid.
        stickyButton.isEnabled = ui.enableValidity
    }
}
