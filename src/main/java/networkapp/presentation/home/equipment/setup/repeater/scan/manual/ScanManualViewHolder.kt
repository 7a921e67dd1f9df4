/*
 * Runs the manual-entry screen of the repeater setup, where the user types a device code and
 * submits it. The text field is filled with the view model's stored input, dashes are added every
 * four characters while typing, and each change goes back to the view model. The view model in
 * turn says whether the validate button is enabled. Tapping validate sends the code without dashes
 * to addDevice, and the observed request status then drives the button's loading state and the
 * error text.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.manual

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.SeparatorTextWatcher
import fr.evlevel.presentation.databinding.SetupScanManualBinding
import networkapp.presentation.common.mapper.ConnectExceptionItemToString
import networkapp.presentation.home.equipment.setup.repeater.scan.common.viewmodel.SetupRepeaterViewModel

class ScanManualViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: SetupRepeaterViewModel
) : LayoutContainer {
    private val binding by viewBinding<SetupScanManualBinding>()

    init {
        binding.setupScanManualValidate.setOnClickListener {
            // The separators inserted while typing are stripped before submitting
            viewModel.addDevice(binding.setupScanManualTextInput.editText?.text.toString().replace("-", ""), true)
        }
        binding.setupScanManualTextInput.editText?.run {
            // The stored input is restored before the watcher is attached, so restoring it neither
            // hides the status nor echoes the text back to the view model.
            setText(viewModel.userInput.value)
            // Any edit hides an error from a previous submit.
            addTextChangedListener(
                SeparatorTextWatcher('-', 4,
                    cursorPositionCallback = this::updateCursorPosition,
                    textChangeCallback = {
                        binding.setupScanManualStatusContainer.isGone = true
                        viewModel.setCurrentUserInput(it)
                    }
                )
            )
            requestFocus()
            showKeyboard()
        }

        viewModel.isUserInputValid.observe(lifecycleOwner) { isValid ->
            binding.setupScanManualValidate.isEnabled = isValid
        }
        viewModel.requestStatus.observe(lifecycleOwner) { status -> onRequestStatus(status) }
        resizeViewOnIme(containerView)
    }

    private fun onRequestStatus(status: RequestStatus) {
        // The button shows loading only while the status is Loading.
        binding.setupScanManualValidate.setLoading(status == RequestStatus.Loading)
        binding.setupScanManualStatusContainer.isVisible = status is RequestStatus.Error
        // For a status other than Error the text becomes null, so a cleared error leaves no stale
        // message behind.
        binding.setupScanManualStatusText.text = (status as? RequestStatus.Error)?.let { ConnectExceptionItemToString(requireContext()).invoke(it.error) }
    }
}
