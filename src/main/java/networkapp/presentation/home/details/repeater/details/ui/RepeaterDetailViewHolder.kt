/*
 * Connects a repeater detail screen's views to a RepeaterViewModel: taps and the LED switch are
 * forwarded to the view model, and three LiveData streams from it drive the views. Construction
 * wires the header binder, the collapsing toolbar, the click listeners and then the observers, so
 * the view binding must already be usable when the instance is built. Each configuration emission
 * runs update, which turns the repeater payload into a connection label, icon and level, a
 * location title and icon, a device count and an LED switch state, then writes them to the views.
 * Confirm emissions open a destructive dialog, and concernedTopic emissions select a tab.
 */
package networkapp.presentation.home.details.repeater.details.ui

import android.graphics.drawable.LevelListDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.CollapsingToolbarViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailRepeaterBinding
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.common.mapper.EquipmentToIconMapper
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi
import networkapp.presentation.home.details.common.model.EquipmentStatusUi
import networkapp.presentation.home.details.common.ui.EquipmentDetailHeaderBinder
import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.repeater.details.mapper.RepeaterHeaderToUiMapper
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.details.repeater.details.model.RepeaterDetailsAction
import networkapp.presentation.home.details.repeater.details.model.RepeaterDetailsUi
import networkapp.presentation.home.details.repeater.details.viewmodel.RepeaterViewModel

/**
 * The lifecycleOwner is used only to scope the three observers registered in init, so updates stop
 * when that owner is destroyed.
 */
class RepeaterDetailViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: RepeaterViewModel,
) : LayoutContainer {
    private val binding by viewBinding<EquipmentDetailRepeaterBinding>()
    /**
     * Assigned once in init and later invoked like a function with the mapped header data on every
     * configuration update.
     */
    private val headerViewHolder: EquipmentDetailHeaderBinder

    init {
        // Header action keys are matched as exact strings, and any other key throws
        // UnsupportedOperationException from inside the click callback.
        headerViewHolder = EquipmentDetailHeaderBinder(binding.equipmentDetailHeader.rootView) { actionKey ->
            val action = when (actionKey) {
                "Repeater-too-close" -> RepeaterDetailsAction.TooClose
                "Repeater-Reboot" -> RepeaterDetailsAction.Reboot
                else -> throw UnsupportedOperationException("Action $actionKey is not supported")
            }
            // Keys are first turned into a RepeaterDetailsAction and then dispatched, so this when
            // must cover every action that the mapping above can produce.
            when (action) {
                RepeaterDetailsAction.TooClose -> viewModel.tooCloseWarningClicked()
                RepeaterDetailsAction.Reboot -> viewModel.onRebootClicked()
            }
        }

        // The toolbar holder is created without keeping a reference, so only what its constructor
        // attaches to the header and scroll view stays active.
        CollapsingToolbarViewHolder(binding.equipmentDetailHeader.rootView, binding.scrollview, null)

        binding.location.setOnClickListener { viewModel.onLocation() }
        binding.connectedDevices.setOnClickListener { viewModel.onDevices() }
        binding.otherInfo.setOnClickListener { viewModel.onOtherInfo() }
        binding.connection.setOnClickListener { viewModel.onHelpButtonClicked() }
        binding.ledStatus.setOnClickListener { viewModel.showLedAdvice() }
        // The isPressed check forwards only user taps, because update sets isChecked in code,
        // which also fires this listener and would otherwise send the same state straight back to
        // the view model.
        binding.ledStatusToggle.listItemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) viewModel.setLedEnabled(isChecked)
        }

        // Observers are registered last so that the header binder and listeners already exist when
        // LiveData delivers its current value to the observer.
        viewModel.configuration.observe(lifecycleOwner, ::update)
        viewModel.confirm.observe(lifecycleOwner, ::showConfirm)
        viewModel.concernedTopic.observe(lifecycleOwner, ::userEngagement)
    }

    /**
     * Both branches hand the same Confirm value back to onConfirm, so the view model can tell
     * which action the user confirmed.
     */
    private fun showConfirm(confirm: RepeaterViewModel.Confirm) {
        when (confirm) {
            RepeaterViewModel.Confirm.Reboot -> showConfirmationDialog(
                titleResId = R.string.equipment_reboot_repeater_title,
                messageResId = R.string.equipment_reboot_repeater_message,
                positiveButtonResId = R.string.reboot,
            ) { viewModel.onConfirm(confirm) }
            RepeaterViewModel.Confirm.Delete -> showConfirmationDialog(
                titleResId = R.string.equipment_delete_repeater_title,
                messageResId = R.string.equipment_delete_repeater_message,
                positiveButtonResId = R.string.delete,
            ) { viewModel.onConfirm(confirm) }
        }
    }

    private fun userEngagement(concernedTopic: RepeaterViewModel.ConcernedTopic) {
        when (concernedTopic) {
            RepeaterViewModel.ConcernedTopic.Led -> {
                // The tabs view is nullable in the binding, so nothing happens if this layout has
                // no tabs or no tab at index 1.
                binding.tabs?.getTabAt(1)?.select()
            }
        }
    }

    private fun update(config: Equipment.Repeater) {
        with(binding) {
            val payload = config.payload

            // Only Wi-Fi yields a level, taken from the strength enum's ordinal; for example, a
            // strength with ordinal 2 gives level 2, while a disconnected link uses the
            // zero-signal icon.
            val (connectionLabelResId, connectionIcon, connectionLevel) =
                when (val connectivity = payload.connection) {
                    is NetworkConnection.Network.Wifi ->
                        Triple(
                            R.string.device_connectivity_label_wifi,
                            if (!connectivity.isConnected) R.drawable.ic_wifi_signal_0
                            else R.drawable.wifi_signal,
                            connectivity.strength.ordinal
                        )
                    is NetworkConnection.Network.Ethernet ->
                        Triple(
                            R.string.device_connectivity_label_ethernet,
                            if (!connectivity.isConnected) R.drawable.ic_ethernet_disabled
                            else R.drawable.ic_ethernet,
                            null
                        )
                    is NetworkConnection.Network.Freeplug ->
                        Triple(
                            R.string.device_connectivity_label_freeplug,
                            if (!connectivity.isConnected) R.drawable.ic_freeplug_disabled
                            else R.drawable.ic_freeplug,
                            null
                        )
                    else ->
                        Triple(
                            R.string.value_placeholder,
                            R.drawable.empty,
                            null
                        )
                }
            // A new mapper is built on every update and called directly on the whole
            // configuration.
            val data = RepeaterHeaderToUiMapper()(config)

            val (icon, title) = payload.locationName.let { name ->
                if (name.isNullOrEmpty()) {
                    // A null name shows "-" and an empty name stays empty, and both get the
                    // warning icon; a named location shows no icon.
                    R.drawable.ic_warning to (name ?: "-")
                } else {
                    null to name
                }
            }
            val devices = payload.connectedDevices.toString()
            // While the LED state is CHANGING, the switch is hidden and a progress indicator shows
            // instead (SETTLING as well). UNKNOWN, OFF and CHANGING leave the switch unchecked.
            val (isChecked, isUpdating) = when (payload.ledStatus) {
                // The LedStatus result is destructured by position into isChecked and isUpdating,
                // and the when lists every LedStatus value, so adding a value stops compilation
                // here until it is mapped.
                Repeater.LedStatus.UNKNOWN, Repeater.LedStatus.OFF -> RepeaterDetailsUi.LedStatus(
                    isActivated = false,
                    isLoading = false
                )
                Repeater.LedStatus.CHANGING, Repeater.LedStatus.SETTLING -> RepeaterDetailsUi.LedStatus(
                    isActivated = false,
                    isLoading = true
                )
                Repeater.LedStatus.ON -> RepeaterDetailsUi.LedStatus(
                    isActivated = true,
                    isLoading = false
                )
            }

            headerViewHolder(data)

            location.setValue(title)
            location.setValueIcon(icon)

            connection.setValue(connectionLabelResId)
            // The drawable is loaded with the view's theme so that themed attributes inside it
            // resolve correctly.
            val connectionDrawable = connection.requireContext().resources.getDrawable(
                connectionIcon,
                connection.requireContext().theme
            )
            connection.setValueIcon(connectionDrawable)
            (connectionDrawable as? LevelListDrawable)?.level = connectionLevel ?: 0

            connectedDevices.setValue(devices)
            ledStatusToggle.listItemSwitch.isChecked = isChecked
            // The switch and its progress indicator are shown in turn, so exactly one of them is
            // visible at a time.
            ledStatusToggle.listItemSwitch.isVisible = !isUpdating
            ledStatusToggle.listItemSwitchProgress.isVisible = isUpdating
        }
    }

    /**
     * The cancel button has an empty listener, so tapping it only dismisses the dialog without
     * notifying the view model.
     */
    private fun showConfirmationDialog(
        titleResId: Int,
        messageResId: Int,
        positiveButtonResId: Int,
        onConfirm: () -> Unit,
    ) {
        // Both the reboot and delete confirmations use the Dialog_Destructive style.
        CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(positiveButtonResId) { _, _ -> onConfirm() }
            .show()
    }
}
