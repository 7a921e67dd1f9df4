/*
 * Binds the player detail screen to a PlayerViewModel. Clicks on the remote control, records,
 * other information and reboot controls go to view model callbacks. Two LiveData streams drive the
 * view: each configuration emission is mapped through PlayerToDetailsUi and applied to buttons,
 * rows and the access point card. Each confirm emission opens a destructive-style dialog whose
 * positive button, when present, returns that same Confirm to onConfirm.
 */
package networkapp.presentation.home.details.player.details.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.CollapsingToolbarViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailPlayerBinding
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.ui.ConnectedDeviceAccessPointViewHolder
import networkapp.presentation.home.details.common.ui.EquipmentDetailHeaderBinder
import networkapp.presentation.home.details.player.details.mapper.PlayerToDetailsUi
import networkapp.presentation.home.details.player.details.viewmodel.PlayerViewModel

/**
 * View holder for player detail page.
 */
class PlayerDetailViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: PlayerViewModel
) : LayoutContainer {

    private val binding: EquipmentDetailPlayerBinding by viewBinding()
    /**
     * Built during construction, so the binding must resolve from containerView here. The header's
     * one action is the reboot button.
     */
    private val headerViewHolder = EquipmentDetailHeaderBinder(binding.equipmentDetailHeader.root) {
        viewModel.onRebootClicked()
    }

    init {
        binding.startRemoteControlButton.setOnClickListener {
            viewModel.onRemoteControlButtonClicked()
        }
        binding.records.setOnClickListener {
            viewModel.onRecordsButtonClicked()
        }
        binding.otherInfo.setOnClickListener {
            viewModel.onOtherInformation()
        }

        CollapsingToolbarViewHolder(binding.equipmentDetailHeader.root, binding.equipmentDetailContainer, null)
        // The access point holder gets the same configuration LiveData and lifecycle owner, so the
        // card follows the same emissions that update handles.
        ConnectedDeviceAccessPointViewHolder(binding.equipmentDetailAccessPoint.accessPoint, viewModel.configuration, lifecycleOwner)

        // Both observers are tied to lifecycleOwner, so LiveData delivers only while it is started
        // and drops them when it is destroyed.
        viewModel.configuration.observe(lifecycleOwner) { player ->
            update(player)
        }
        viewModel.confirm.observe(lifecycleOwner) { confirm ->
            showConfirm(confirm)
        }
    }

    private fun update(player: Equipment.Player) {
        // A mapper is built with the view's context on each emission and applied to the player;
        // every view change below reads from its result.
        val uiData = PlayerToDetailsUi(requireContext())(player)

        headerViewHolder(uiData.headerUi)

        with(binding.startRemoteControlButton) {
            setButtonStyle(uiData.remoteControlButton.style)
            setLoading(uiData.remoteControlButton.isLoading)
            isVisible = uiData.remoteControlButton.show
            isEnabled = uiData.remoteControlButton.isEnabled
        }
        binding.equipmentDetailAccessPoint.root.isVisible = uiData.showConnectionInfo
        // The nullable value is read once into a local, so the visibility check and setValue use
        // the same value. When it is null the row is hidden but keeps its previous text.
        val recordsValue = uiData.recordsValue
        binding.records.isVisible = recordsValue != null
        recordsValue?.let {
            binding.records.setValue(recordsValue)
        }
        binding.profile.isVisible = uiData.profile != null
        // Profile text is resolved with the row's own context through its toString(context).
        uiData.profile?.let {
            binding.profile.setValue(it.toString(binding.profile.requireContext()))
        }
        with(binding.equipmentDetailAccessPoint) {
            // When cardRebootButton is null, this block is skipped, so the action and separator
            // keep the state set by any earlier update. The listener is reassigned on every update
            // and calls the same onRebootClicked as the header.
            uiData.cardRebootButton?.run {
                action.isEnabled = enabled
                action.isVisible = visible
                action.setOnClickListener { viewModel.onRebootClicked() }
                // The separator shares the action's visibility, so the two appear and hide
                // together.
                rebootSeparator.isVisible = visible
            }
        }
    }

    private fun showConfirm(confirm: PlayerViewModel.Confirm) {
        // Every case builds a dialog with the Dialog_Destructive style. A null negative listener
        // only dismisses the dialog.
        when (confirm) {
            is PlayerViewModel.Confirm.Reboot -> {
                CompatMaterialAlertDialogBuilder(
                    containerView.context,
                    R.style.Dialog_Destructive
                ).apply {
                    setTitle(R.string.equipment_reboot_player)
                    setNegativeButton(R.string.cancel, null)
                    // The same confirm instance is passed back, so the view model receives the
                    // action it asked to confirm.
                    setPositiveButton(R.string.reboot) { _, _ ->
                        viewModel.onConfirm(confirm)
                    }
                }.show()
            }
            is PlayerViewModel.Confirm.Forget -> {
                CompatMaterialAlertDialogBuilder(
                    containerView.context,
                    R.style.Dialog_Destructive
                ).apply {
                    setTitle(R.string.equipment_forget_player_title)
                    setMessage(R.string.equipment_forget_player_message)
                    setNegativeButton(R.string.cancel, null)
                    setPositiveButton(R.string.forget) { _, _ ->
                        viewModel.onConfirm(confirm)
                    }
                }.show()
            }
            is PlayerViewModel.Confirm.CantForget -> {
                // The forget-unavailable dialog offers only a close button and makes no view model
                // call.
                CompatMaterialAlertDialogBuilder(
                    containerView.context,
                    R.style.Dialog_Destructive
                ).apply {
                    setTitle(R.string.equipment_forget_player_unavailable_title)
                    setPositiveButton(R.string.close, null)
                }.show()
            }
        }
    }
}
