/*
 * Connects the camera detail screen to its view model. The constructor hands click events to
 * view-model callbacks and subscribes to two LiveData streams with the given lifecycle owner. Each
 * camera update rebuilds the header model, the live button's style and enabled state, and the
 * visibility of the connection card. Each dialog update builds a destructive-styled alert whose
 * confirm button sends the same dialog value back to the view model.
 */
package networkapp.presentation.home.details.camera.details.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailCameraBinding
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.common.ui.ConnectedDeviceAccessPointViewHolder
import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.common.mapper.EquipmentToIconMapper
import networkapp.presentation.home.details.camera.details.model.CameraDialog
import networkapp.presentation.home.details.camera.details.viewmodel.CameraDetailsViewModel
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi
import networkapp.presentation.home.details.common.model.EquipmentStatusUi
import networkapp.presentation.home.details.common.ui.EquipmentDetailHeaderBinder

class CameraDetailsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: CameraDetailsViewModel
) : LayoutContainer {

    private val binding: EquipmentDetailCameraBinding by viewBinding()
    /**
     * Property initializers run in declaration order, so this must stay below binding because it
     * reads the header view from it.
     */
    val headerBinder = EquipmentDetailHeaderBinder(binding.cameraDetailsHeader.root)

    init {
        // This receives the same camera LiveData and lifecycle owner as this holder, but no
        // reference to it is kept here.
        ConnectedDeviceAccessPointViewHolder(binding.accessPoint, viewModel.camera, lifecycleOwner)
        binding.cameraOtherInfo.setOnClickListener { viewModel.onMoreInfoClicked() }
        binding.cameraLiveButton.setOnClickListener { viewModel.onCameraLiveButtonClicked() }
        // Observers are added only after the listeners are set, so the first emission finds the
        // views already wired.
        viewModel.camera.observe(lifecycleOwner, ::onCamera)
        viewModel.cameraDialog.observe(lifecycleOwner, ::onCameraDialog)
    }

    private fun onCamera(camera: Equipment.Camera) {
        val icon = EquipmentToIconMapper()(camera)
        val defaultName = EquipmentToDefaultNameMapper()(camera)
        // When the live feed app is available the button switches to the outlined style; otherwise
        // it uses the filled style.
        val liveButtonStyle = if (camera.isLiveFeedAppAvailable) {
            R.attr.materialButtonOutlinedStyle
        } else {
            R.attr.materialButtonStyle
        }
        // All three conditions must hold. For example, a CONNECTED camera with a null accessPoint
        // hides the card, and so does any CONNECTED_SILENTLY camera.
        val showConnectionCard = camera.status == EquipmentStatus.CONNECTED
                && camera.peerEquipment != null && camera.accessPoint != null
        // Only CONNECTED enables live view. CONNECTED_SILENTLY shows the "connected" text and colour but
        // leaves the button disabled.
        val liveButtonEnabled = camera.status == EquipmentStatus.CONNECTED
        // This when is an expression on an enum with no else branch, so adding a status value
        // stops compilation until both mappings here handle it.
        val statusString = when (camera.status) {
            EquipmentStatus.DISCONNECTED -> R.string.device_disconnected
            EquipmentStatus.INTERNET_DOWN -> R.string.is_offline
            EquipmentStatus.CONNECTION_WEAK -> R.string.device_weak_connection
            EquipmentStatus.UPDATING -> R.string.device_updating
            EquipmentStatus.REBOOTING -> R.string.device_rebooting
            EquipmentStatus.UNKNOWN -> R.string.device_state_unknown
            EquipmentStatus.CONNECTED, EquipmentStatus.CONNECTED_SILENTLY -> R.string.device_connected
            EquipmentStatus.PAUSED -> R.string.device_paused
        }
        // Several statuses share a colour but keep their own text. CONNECTION_WEAK takes the error
        // colour yet says weak connection, not disconnected.
        val statusBackgroundColor = when (camera.status) {
            EquipmentStatus.CONNECTED, EquipmentStatus.CONNECTED_SILENTLY -> R.attr.colorOk
            EquipmentStatus.CONNECTION_WEAK, EquipmentStatus.DISCONNECTED, EquipmentStatus.INTERNET_DOWN -> R.attr.colorError
            EquipmentStatus.PAUSED, EquipmentStatus.REBOOTING -> R.attr.colorWarning
            EquipmentStatus.UNKNOWN -> R.attr.colorOnBackgroundDimmed
            EquipmentStatus.UPDATING -> R.attr.colorEmphasis
        }
        binding.cameraType.setValue(R.string.equipment_type_camera)
        binding.cameraLiveButton.apply {
            setButtonStyle(liveButtonStyle)
            isEnabled = liveButtonEnabled
        }
        binding.connectionInfoCard.isVisible = showConnectionCard
        headerBinder(
            EquipmentHeaderDetailsUi(
                iconRes = icon,
                status = EquipmentStatusUi(statusBackgroundColor, statusString),
                name = camera.payload.name,
                fallbackName = defaultName
            )
        )
    }

    private fun onCameraDialog(dialog: CameraDialog) {
        // These vals are declared without values and set in every when branch. Kotlin's
        // definite-assignment check therefore requires every CameraDialog case to assign all four.
        val title: Int
        val message: Int?
        val confirm: Int?
        val cancel: Int
        when (dialog) {
            CameraDialog.CONFIRM_FORGET -> {
                title = R.string.camera_forget_confirmation_dialog_title
                message = R.string.camera_forget_confirmation_dialog_message
                confirm = R.string.camera_forget_confirmation_dialog_positive_button
                cancel = R.string.camera_forget_confirmation_dialog_negative_button
            }
            // This variant has only a title and a cancel label. It has no message and no confirm
            // action, so the user can only close it.
            CameraDialog.FORGET_NOT_POSSIBLE -> {
                title = R.string.camera_forget_not_available_dialog_title
                message = null
                confirm = null
                cancel = R.string.camera_forget_not_available_dialog_negative_button
            }
        }
        // The negative handler is empty, and only the positive one calls back into the view model.
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
            .setTitle(title)
            .setMessage(message?.let { requireContext().getString(it) })
            .setPositiveButton(confirm?.let { requireContext().getString(it) }) { _, _ ->
                viewModel.onConfirmDialog(dialog)
            }
            .setNegativeButton(requireContext().getString(cancel)) { _, _ -> }
            .show()
    }
}
