/*
 * Binds a device-selection list screen to MacFilterDeviceSelectViewModel. Construction sets up the
 * list's adapter, animator and dividers, then registers observers straight away: each device list
 * emitted by the view model is mapped to UI items and submitted to the adapter, while the
 * validation flag enables or disables the sticky button, whose click calls validate().
 */
package networkapp.presentation.network.macfilter.device.select.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.lifecycle.launchJob
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceSelectionListValidationFragmentBinding
import networkapp.presentation.device.selection.ui.DeviceSelectionListAdapter
import networkapp.presentation.network.macfilter.device.select.mapper.MacFilterDevicesToUi
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDevices
import networkapp.presentation.network.macfilter.device.select.viewmodel.MacFilterDeviceSelectViewModel
import networkapp.presentation.start.splash.ui.DeviceSelectClickHandler

class MacFilterDeviceSelectViewHolder(
    override val containerView: View,
    button: StickyButton,
    private val lifecycleOwner: LifecycleOwner,
    val viewModel: MacFilterDeviceSelectViewModel
) : LayoutContainer {

    private val binding by viewBinding<DeviceSelectionListValidationFragmentBinding>()

    init {
        binding.apply {
            // Image requests from rows are forwarded to the view model, and clicks are routed
            // through a handler that receives this holder.
            val adapter = DeviceSelectionListAdapter(viewModel::onImageRequested, DeviceSelectClickHandler(this@MacFilterDeviceSelectViewHolder))
            rootView.setAdapter(adapter)

            // Disable change animations
            (rootView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            // Add divider
            rootView.addItemDecoration(
                DividerItemDecorationSpacing(
                    rootView.context,
                    intArrayOf(
                        // Header view type
                        2
                    )
                ).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(rootView.context.getDrawable(R.drawable.list_divider)!!)
                }
            )

            button.setOnClickListener {
                viewModel.validate()
            }

            // Each emission starts a job through launchJob with Lifecycle.State.CREATED, and
            // onDeviceList runs inside that job.
            viewModel.macFilterDevices.observe(lifecycleOwner) { macFilterDevices ->
                lifecycleOwner.launchJob(Lifecycle.State.CREATED) {
                    onDeviceList(macFilterDevices)
                }
            }

            // The button's enabled state follows the latest canValidate value.
            viewModel.canValidate.observe(lifecycleOwner) { canValidate ->
                button.isEnabled = canValidate
            }
        }
    }

    /**
     * If the list's adapter is not a DeviceSelectionListAdapter, the safe cast yields null and the
     * mapped items are dropped.
     */
    private fun onDeviceList(devices: MacFilterDevices) {
        val macFilterDeviceVS = MacFilterDevicesToUi(requireContext()).invoke(devices)
        (binding.rootView.adapter as? DeviceSelectionListAdapter)?.submitList(macFilterDeviceVS.listItems)
    }
}
