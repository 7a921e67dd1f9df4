/*
 * Binds the manual MAC address entry screen to its view model. The text field starts from the
 * stored input, is forced to capitals, gets ':' separators and reports each edit back while hiding
 * any shown error. The keyboard action and the validate button both hide the keyboard and run
 * validation in the lifecycle scope with the view model's error handler. The observed error and
 * canValidate values then set the error message and whether the button is enabled.
 */
package networkapp.presentation.network.macfilter.device.manual.ui

import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.SeparatorTextWatcher
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MacFilterManualFragmentBinding
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.manual.model.ManualMacError
import networkapp.presentation.network.macfilter.device.manual.viewmodel.MacFilterManualViewModel

class MacFilterManualViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: MacFilterManualViewModel
) : LayoutContainer {

    val binding by viewBinding<MacFilterManualFragmentBinding>()

    init {
        binding.macFilterManualTextInput.editText?.apply {
            filters += InputFilter.AllCaps()
            // The text watcher is added after this call, so setting the initial text does not
            // trigger it.
            setText(viewModel.getUserInput().value)

            // Inserts a ':' every two characters while typing a MAC address
            addTextChangedListener(
                SeparatorTextWatcher(
                    separator = ':',
                    separatorStep = 2,
                    cursorPositionCallback = this::updateCursorPosition,
                    textChangeCallback = {
                        binding.macFilterManualError.isVisible = false
                        binding.macFilterManualTextInput.error = null

                        viewModel.setCurrentUserInput(it)
                    }
                )
            )

            setOnEditorActionListener { _, _, _ ->
                containerView.hideKeyboard()

                lifecycleOwner.lifecycleScope.launch(viewModel.errorHandler) { viewModel.validate() }

                // Returning true marks the editor action as handled.
                true
            }

            // This is set inside the editText block, so the button gets a listener only when the
            // input layout has an edit text.
            binding.validateButton.setOnClickListener {
                containerView.hideKeyboard()

                lifecycleOwner.lifecycleScope.launch(viewModel.errorHandler) { viewModel.validate() }
            }

            // The field takes focus and opens the keyboard as soon as the screen is bound.
            requestFocus()
            showKeyboard()
        }

        binding.macFilterManualDesc.text = when (viewModel.macFilterType) {
            MacFilterType.WHITELIST -> containerView.context.getText(R.string.mac_filter_device_manual_allow_header)
            MacFilterType.BLACKLIST -> containerView.context.getText(R.string.mac_filter_device_manual_block_header)
            // A disabled filter leaves the description empty.
            MacFilterType.DISABLED -> ""
        }

        viewModel.error.observe(lifecycleOwner, ::onError)

        viewModel.canValidate.observe(lifecycleOwner) {
            binding.validateButton.isEnabled = it
        }
    }

    private fun onError(error: ManualMacError?) {
        // A single space puts the field into its error state, and the separate text view carries
        // the message.
        binding.macFilterManualTextInput.error = " "
        binding.macFilterManualError.isVisible = error != null

        error?.let {
            // Each error kind picks its string; for example, WRONG_FORMAT shows the format error
            // text.
            val redId = when (it) {
                ManualMacError.WRONG_FORMAT -> R.string.mac_filter_format_error
                ManualMacError.INVALID -> R.string.mac_filter_remote_error
            }

            binding.setupScanManualStatusText.setText(redId)
        }
    }
}
