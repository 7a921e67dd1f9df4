/*
 * Drives a device-selection list screen for editing a profile's devices, plus a confirmation
 * dialog and a sticky validate button. Construction sets up the list adapter and subscribes to
 * four view model streams, all tied to the given lifecycle owner. Each edited-device state is
 * mapped to list items and shown under a header naming the profile. A confirmation request opens a
 * destructive dialog that selects the device again with the flag set to true. The mode, read once,
 * sets the button's label, style and click action.
 */
package networkapp.presentation.profile.edit.devices.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceSelectionListValidationFragmentBinding
import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.device.selection.ui.DeviceSelectionHeaderItem
import networkapp.presentation.device.selection.ui.DeviceSelectionListAdapter
import networkapp.presentation.device.selection.ui.DeviceSelectionListItem
import networkapp.presentation.profile.common.model.ProfileDevice
import networkapp.presentation.profile.edit.devices.mapper.ProfileDeviceEditToUi
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditButtonUi
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditMode
import networkapp.presentation.profile.edit.devices.viewmodel.ProfileDeviceEditViewModel

class ProfileDeviceEditViewHolder(
    override val containerView: View,
    private val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: ProfileDeviceEditViewModel
) : LayoutContainer {
    /**
     * Used inside init, so containerView must already hold this binding's layout when the holder
     * is constructed.
     */
    private val binding: DeviceSelectionListValidationFragmentBinding by viewBinding()

    init {
        binding.rootView.apply {
            // The first lambda passes each image request, with its target and size, straight to
            // the view model.
            adapter = DeviceSelectionListAdapter(
                { target, size -> viewModel.onImageRequested(target, size) },
                onItemClick = { _, item ->
                    if (item is DeviceStatusSelectionItem) {
                        // Clicks on anything other than a DeviceStatusSelectionItem, such as the
                        // header, are ignored. This path passes false as the second argument,
                        // while the dialog's confirm button passes true.
                        viewModel.selectDevice(item.device.deviceId, false)
                        // Run after every selection so canValidate, which enables or disables the
                        // sticky button, is recomputed.
                        viewModel.checkValidate()
                    }
                }
            )
            // Change animations are switched off so rows updated by submitList redraw in place
            // rather than cross-fading.
            addDividerDecoration(DeviceSelectionListItem.ViewType.HEADER.ordinal)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }

        viewModel.profileDevicesEdit.observe(lifecycleOwner, ::onProfileDevicesEdit)
        viewModel.requestSelectConfirmation.observe(lifecycleOwner, ::askSelectConfirmation)
        // Each canValidate value goes straight to setEnabled on the sticky button.
        viewModel.canValidate.apply { observe(lifecycleOwner, stickyButton::setEnabled) }
        // observeOnce means only the first mode value styles the button; later mode changes have
        // no effect here.
        viewModel.mode.observeOnce(lifecycleOwner, ::onMode)
    }

    private fun onProfileDevicesEdit(profileDeviceEdit: ProfileDeviceEdit) {
        val profileDevicesEditUi = ProfileDeviceEditToUi()(profileDeviceEdit)

        val items = profileDevicesEditUi.listItems.toMutableList()
        // The header is inserted at index 0 so it always comes first. For example, three device
        // items become four list entries.
        items.add(0, DeviceSelectionHeaderItem(containerView.resources.getFormattedText(R.string.profile_device_edit_header, profileDevicesEditUi.profileName)))

        (binding.rootView.adapter as? DeviceSelectionListAdapter)?.submitList(items)
    }

    private fun askSelectConfirmation(profileDevice: ProfileDevice) {
        // A device with no network control gives an empty profile name in both the title and the
        // message.
        val profileName = profileDevice.device.networkControl?.profileName.orEmpty()
        val title = ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.profile_device_edit_confirmation_title),
            parameters = listOf(profileName)
        )
        val message = ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.profile_device_edit_confirmation_message),
            parameters = listOf(profileName)
        )
        // The negative button has a null listener, so Cancel only dismisses the dialog and the
        // view model is not called.
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
            .setTitle(title.toString(requireContext()))
            .setMessage(message.toString(requireContext()))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                viewModel.selectDevice(profileDevice.device.id, true)
                viewModel.checkValidate()
            }
            .show()
    }

    private fun onMode(mode: ProfileDeviceEditMode) {
        val (labelRes, styleRes) = when (mode) {
            ProfileDeviceEditMode.Creation -> R.string.validate to R.attr.materialButtonStyle
            ProfileDeviceEditMode.Edition -> R.string.profile_edit_validate_button to R.attr.materialButtonOutlinedStyle
        }

        val profileDeviceEditButtonUi = ProfileDeviceEditButtonUi(labelRes, styleRes)

        stickyButton.setButtonStyle(profileDeviceEditButtonUi.validateStyle)
        stickyButton.setText(profileDeviceEditButtonUi.label)
        // The click listener is set only here, so the button does nothing until the first mode
        // arrives.
        stickyButton.setOnClickListener { viewModel.validate() }
    }
}
