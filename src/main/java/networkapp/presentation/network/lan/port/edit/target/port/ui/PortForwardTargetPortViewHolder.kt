/*
 * Connects the target-port edit screen to its view model in both directions. Typing, the validate
 * button and the keyboard's editor action all send input to the view model. Its live data sets the
 * field text, the list of port issues and whether validate is enabled. Every observer is bound to
 * the given lifecycle owner.
 */
package networkapp.presentation.network.lan.port.edit.target.port.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardTargetPortFragmentBinding
import networkapp.presentation.common.mapper.IssueListItemUi
import networkapp.presentation.common.ui.IssueListViewHolder
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors
import networkapp.presentation.network.lan.port.edit.target.port.viewmodel.PortForwardTargetPortViewModel

class PortForwardTargetPortViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PortForwardTargetPortViewModel
) : LayoutContainer {
    /**
     * Declared before issueViewHolder because that field reads binding while the class is being
     * built.
     */
    val binding: PortForwardTargetPortFragmentBinding by viewBinding()

    private val issueViewHolder = IssueListViewHolder(binding.targetPortError)

    init {
        with(binding) {
            validate.setOnClickListener { viewModel.validate() }
            targetPortField.editText?.apply {
                addAfterTextChanged {
                    viewModel.onTargetPortChanged(it.toString())
                }
                // Returning true marks any editor action as handled, so each one triggers
                // validation.
                setOnEditorActionListener { _, _, _ ->
                    viewModel.validate()
                    true
                }
            }
        }

        with(viewModel) {
            targetPort.observe(lifecycleOwner, ::onUpdate)
            errors.observe(lifecycleOwner, ::onErrors)
            enableValidation.observe(lifecycleOwner) { binding.validate.isEnabled = it }
        }
        // Called after the observers are set up, so it applies to the whole container view.
        resizeViewOnIme(containerView)
    }

    private fun onUpdate(port: PortForwardingPort.Unique) {
        binding.targetPortField.editText?.apply {
            setTextIfDifferent(port.port, false)
            // Every target-port update moves focus to the field and opens the keyboard.
            requestFocus()
            showKeyboard()
        }
    }

    private fun onErrors(errors: PortForwardingPortErrors) {
        val context = requireContext()
        val range = errors.validRange
        // Each uniquePort error becomes one issue. InvalidFormat gets the format message, and any
        // other error gets the range message, so a validRange of 1..65535 is shown with 1 and
        // 65535.
        val issues = errors.uniquePort.map {
            IssueListItemUi(
                label = when (it) {
                    PortForwardingPortErrors.Error.Unique.InvalidFormat -> context.getString(R.string.port_forward_target_port_error_format)
                    else -> context.getString(
                        R.string.port_forward_target_port_error,
                        range.first,
                        range.last
                    )
                }
            )
        }
        // An empty error list passes an empty issue list here.
        issueViewHolder.onUpdate(issues)
    }
}
