/*
 * Connects a block or unblock confirmation screen to its view model. The init block subscribes to
 * the view model's confirmation stream for the given lifecycle owner, and it wires the four
 * buttons to their matching view model callbacks. Each confirmation that arrives is turned into a
 * title, a message and the validate button's label by private extension functions. Its subtype
 * also decides whether the MAC filter button is shown.
 */
package networkapp.presentation.device.block.ui

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceBlockConfirmationFragmentBinding
import networkapp.presentation.device.block.model.BlockConfirmation
import networkapp.presentation.device.block.viewmodel.BlockConfirmationViewModel

class BlockConfirmationViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: BlockConfirmationViewModel,
) : LayoutContainer {

    private val binding by viewBinding<DeviceBlockConfirmationFragmentBinding>()

    init {
        viewModel.blockConfirmation.observe(owner, ::onBlockConfirmation)
        binding.let { binding ->
            binding.cancelButton.setOnClickListener { viewModel.onCancelButtonPressed() }
            binding.validateButton.setOnClickListener { viewModel.onValidateButtonPressed() }
            binding.close.setOnClickListener { viewModel.onCloseButtonPressed() }
            binding.macFilterButton.setOnClickListener { viewModel.onMacFilterButtonPressed() }
        }
    }

    private fun onBlockConfirmation(confirmation: BlockConfirmation) {
        val title = confirmation.getTitle()
        val message = confirmation.getMessage()
        val validateText = confirmation.getValidateText()
        // Only a Block with reactivate set shows the MAC filter button. Every Unblock, and any
        // Block without reactivate, hides it.
        val macFilterVisible = confirmation is BlockConfirmation.Block && confirmation.reactivate
        binding.let { binding ->
            binding.title.text = title.toString(requireContext())
            binding.message.setText(message)
            binding.validateButton.setText(validateText)
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding.macFilterButton.visibility = if (macFilterVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The subtype picks the title resource. The device name becomes its single format argument, or
     * a nested string resource stands in for it when the name is empty.
     */
    private fun BlockConfirmation.getTitle(): ParametricStringUi = when (this) {
        is BlockConfirmation.Block -> R.string.device_block_confirmation_title
        is BlockConfirmation.Unblock -> R.string.device_unblock_confirmation_title
    }.let {
        // Without a device name, the title falls back to a generic "unknown device" label
        if (deviceName.isEmpty()) {
            ParametricStringUi(
                ParametricStringUi.StringResource(it),
                listOf(
                    ParametricStringUi.StringResource(R.string.device_unblock_confirmation_unknown_device),
                ),
                false,
            )
        } else {
            ParametricStringUi(ParametricStringUi.StringResource(it), listOf(deviceName), false)
        }
    }

    @StringRes
    private fun BlockConfirmation.getMessage(): Int = when (this) {
        is BlockConfirmation.Block -> if (this.reactivate) {
            R.string.device_block_confirmation_message_devices
        } else {
            R.string.device_block_confirmation_message
        }
        is BlockConfirmation.Unblock -> R.string.device_unblock_confirmation_message
    }

    @StringRes
    private fun BlockConfirmation.getValidateText(): Int = when (this) {
        is BlockConfirmation.Block -> R.string.device_block_confirmation_validate_button
        is BlockConfirmation.Unblock -> R.string.device_unblock_confirmation_validate_button
    }
}
