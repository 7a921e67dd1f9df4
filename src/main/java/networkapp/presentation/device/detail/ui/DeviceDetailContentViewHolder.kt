/*
 * Wires the device detail content section to DeviceDetailViewModel. Taps on remove, more-info and
 * block are forwarded to the view model. Three observed streams drive the view: deviceDetails
 * refreshes the labels and the block button, requestDelete opens a confirmation dialog whose
 * positive button calls removeDevice, and onWakeUp shows a snackbar whose dismissal is reported
 * back through onWolMessageDismissed.
 */
package networkapp.presentation.device.detail.ui

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceDetailContentBinding
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.detail.model.DeleteAction
import networkapp.presentation.device.detail.model.DeviceDetails
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

class DeviceDetailContentViewHolder(
    val binding: DeviceDetailContentBinding,
    val viewModel: DeviceDetailViewModel,
    lifecycleOwner: LifecycleOwner
) {

    init {
        with(binding) {
            deviceDetailRemove.setOnClickListener { viewModel.onDeleteClicked() }
            deviceOtherInfo.setOnClickListener { viewModel.onMoreInfoButtonClicked() }
            deviceDetailBlock.setOnClickListener { viewModel.onBlockButtonClicked() }
        }
        // Observers are registered once, in the constructor, against the caller's lifecycleOwner.
        viewModel.deviceDetails.observe(lifecycleOwner) { updateUi(it) }
        viewModel.requestDelete.observe(lifecycleOwner) { showDeleteDisclaimer(it) }
        viewModel.onWakeUp.observe(lifecycleOwner) {
            // The third argument is a custom duration in milliseconds, so the feedback stays for
            // five seconds unless dismissed sooner.
            val snackbar = Snackbar.make(
                binding.rootView,
                R.string.device_detail_wake_up_feedback,
                5000
            )

            snackbar.addCallback(object : Snackbar.Callback() {
                // This fires for every dismissal cause (timeout, swipe or being replaced), so the
                // view model is notified however the message goes away.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    viewModel.onWolMessageDismissed()
                }
            })
            snackbar.show()
        }
    }

    private fun updateUi(details: DeviceDetails) {
        val resources = binding.rootView.context
        val device = details.device
        val isDisconnected = device.status == Device.Status.DISCONNECTED
        // An empty defaultName falls back to the "unknown" string resource: "" shows that
        // resource's text, while "Laptop" is shown as is. The vendor below follows the same rule
        // with its own fallback.
        val deviceName = device.defaultName.takeIf { it.isNotEmpty() }?.let {
            ParametricStringUi(ParametricStringUi.RawString(it), emptyList(), false)
        } ?: ParametricStringUi(ParametricStringUi.StringResource(R.string.unknown), emptyList(), false)
        val deviceVendor = device.vendor.takeIf { it.isNotEmpty() }?.let {
            ParametricStringUi(ParametricStringUi.RawString(it), emptyList(), false)
        } ?: ParametricStringUi(ParametricStringUi.StringResource(R.string.device_details_unknown_vendor), emptyList(), false)
        // The fallback applies only when networkControl or profileName is null; unlike name and
        // vendor, an empty profileName is shown as an empty value.
        val deviceProfile = device.networkControl?.profileName?.let {
            ParametricStringUi(ParametricStringUi.RawString(it), emptyList(), false)
        } ?: ParametricStringUi(ParametricStringUi.StringResource(R.string.device_detail_user_profile_none), emptyList(), false)

        // A blocked device keeps the button so it can be unblocked even when canBeBlocked is
        // false, but the button stays hidden whenever blockState is null.
        val canBlock = device.canBeBlocked || device.status == Device.Status.BLOCKED
        val showBlock = canBlock && details.blockState != null

        // Both when blocks list every status, so adding a Device.Status value stops compilation
        // here until it is mapped.
        val blockText = when (device.status) {
            Device.Status.BLOCKED -> R.string.device_detail_unblock
            Device.Status.DISCONNECTED,
            Device.Status.CONNECTED -> R.string.device_detail_block
        }

        val blockStyle = when (device.status) {
            Device.Status.BLOCKED -> R.attr.materialButtonOutlinedStyle
            Device.Status.CONNECTED,
            Device.Status.DISCONNECTED -> R.attr.materialButtonOutlineEmphasisStyle
        }

        with(binding) {
            // Removal is offered only for disconnected devices.
            deviceDetailRemove.isVisible = isDisconnected
            binding.deviceName.setValue(deviceName.toString(resources))
            binding.deviceVendor.setValue(deviceVendor.toString(resources))
            binding.deviceProfile.setValue(deviceProfile.toString(resources))
            deviceDetailBlock.apply {
                isVisible = showBlock
                setText(blockText)
                setButtonStyle(blockStyle)
            }
        }
    }

    private fun showDeleteDisclaimer(action: DeleteAction) {
        val msg = if (action.isInProfile) {
            R.string.device_delete_confirmation_profile
        } else {
            R.string.device_delete_confirmation
        }
        // The dialog is shown only when the root view has a context.
        binding.rootView.context?.let { ctx ->
            CompatMaterialAlertDialogBuilder(ctx, R.style.Dialog_Destructive)
                .setTitle(R.string.device_delete_title)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.device_delete_confirmation_validate_button) { _, _ ->
                    viewModel.removeDevice()
                }
                .show()
        }
    }
}
