/*
 * Binds the manual IP entry layout to PortForwardIpInputViewModel, with all wiring done in the
 * constructor. The field is filled from ipInput through observeOnce, while error and warning are
 * observed for the lifetime of lifecycleOwner. Each edit goes through IpTextWatcher to
 * onIpChanged, and both the keyboard action and the done button call validate. An error value
 * shows or hides the error block and picks its message. A warning value opens a confirmation
 * dialog whose Continue button passes that IP to ipConfirmed.
 */
package networkapp.presentation.network.lan.port.manual.ui

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.IpTextWatcher
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardIpManualBinding
import networkapp.presentation.network.lan.port.manual.model.PortForwardIpError
import networkapp.presentation.network.lan.port.manual.viewmodel.PortForwardIpInputViewModel

internal class PortForwardIpInputViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: PortForwardIpInputViewModel,
) : LayoutContainer {

    private val binding: PortForwardIpManualBinding by viewBinding()

    init {
        viewModel.ipInput.observeOnce(lifecycleOwner, ::onInput)
        viewModel.error.observe(lifecycleOwner, ::onError)
        viewModel.warning.observe(lifecycleOwner, ::confirmSelection)

        binding.portForwardIpTextInput.editText?.apply {
            addTextChangedListener(
                IpTextWatcher(
                    this::updateCursorPosition,
                    viewModel::onIpChanged,
                )
            )
            // The listener returns true for every action id, so any IME action runs validate and
            // the event counts as handled.
            setOnEditorActionListener { _, _, _ ->
                viewModel.validate()
                true
            }

            // If the field has not been laid out yet, or a layout is pending, focus and the
            // keyboard wait for the next layout pass. Otherwise both happen at once.
            if (!isLaidOut || isLayoutRequested) {
                doOnLayout {
                    requestFocus()
                    showKeyboard()
                }
            } else {
                requestFocus()
                showKeyboard()
            }
        }

        binding.portForwardDone.setOnClickListener {
            viewModel.validate()
        }

        resizeViewOnIme(containerView)
    }

    private fun onInput(ip: String) {
        binding.portForwardIpTextInput.editText?.setText(ip)
    }

    private fun onError(error: PortForwardIpError) {
        // An empty error string is set on the input layout for every value, including NONE. The
        // readable message goes into the separate portForwardIpErrorText instead.
        binding.portForwardIpTextInput.error = ""
        binding.portForwardIpError.visibility = if (error == PortForwardIpError.NONE) View.GONE else View.VISIBLE
        val context = requireContext()
        // NONE maps to null, so let is skipped and the text becomes null while the block is
        // hidden. MALFORMED and NOT_LOCAL each resolve their own string resource.
        binding.portForwardIpErrorText.text = when (error) {
            PortForwardIpError.MALFORMED -> R.string.port_forward_ip_malformed_error
            PortForwardIpError.NOT_LOCAL -> R.string.port_forward_ip_local_error
            PortForwardIpError.NONE -> null
        }?.let(context::getString)
    }

    /**
     * Cancel only dismisses the dialog and leaves the IP unconfirmed. Continue passes the same ip
     * that the warning carried to ipConfirmed.
     */
    private fun confirmSelection(ip: String) {
        with(CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)) {
            setTitle(R.string.port_forward_device_confirm_title)
            setMessage(R.string.port_forward_device_confirm_desc)
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(R.string.continue_) { _, _ ->
                viewModel.ipConfirmed(ip)
            }
            show()
        }
    }
}
