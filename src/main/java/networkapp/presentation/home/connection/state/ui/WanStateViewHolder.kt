/*
 * Connects the WAN state layout to a WanStateViewModel. Clicks on four items are forwarded to the
 * view model. Each WanState it emits is mapped to WanStateUi and written into the views. The init
 * block wires the listeners and starts observing, so LiveData delivers updates only while
 * lifecycleOwner is started. The download and upload rows share one helper.
 */
package networkapp.presentation.home.connection.state.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.presentation.databinding.WanStateFragmentBinding
import networkapp.presentation.home.connection.state.mapper.WanStateToUi
import networkapp.presentation.home.connection.state.model.WanState
import networkapp.presentation.home.connection.state.model.WanStateUi
import networkapp.presentation.home.connection.state.viewmodel.WanStateViewModel

class WanStateViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WanStateViewModel
) : LayoutContainer {

    private val binding by viewBinding<WanStateFragmentBinding>()

    init {
        // The listener goes on the LTE item's rootView, the same view whose visibility onWanState
        // toggles.
        binding.wanLteItem.rootView.setOnClickListener { viewModel.onLteStateClicked() }
        binding.wanConnectionDownRate.setOnClickListener { viewModel.onDownloadRateClicked() }
        binding.wanConnectionUpRate.setOnClickListener { viewModel.onUploadRateClicked() }
        binding.wanConnectionLog.setOnClickListener { viewModel.onConnectionLogClicked() }
        // The observer is tied to lifecycleOwner and is removed when that owner is destroyed, so
        // the holder needs no explicit unbind.
        viewModel.wanState.observe(lifecycleOwner, Observer(::onWanState))
    }

    private fun onWanState(wanState: WanState) {
        // A new mapper is created for each emission, and all views are then set from the single ui
        // result.
        val ui = WanStateToUi().invoke(wanState)
        binding.wanStatus.run {
            setText(ui.internetState.text)
            backgroundTintList = requireContext().resolveColorStateList(
                ui.internetState.backgroundColorRes
            )
            setTextColor(requireContext().resolveColor(ui.internetState.labelColorRes))
        }
        binding.wanConnectionType.setValue(ui.connectionType)
        binding.wanLteItem.run {
            // When lteState is null the row is hidden and its subtitle keeps whatever text and
            // color it last had.
            rootView.visibility = ui.lteState?.let { View.VISIBLE } ?: View.GONE
            ui.lteState?.let {
                subtitle.run {
                    setText(it.modemStatus)
                    setTextColor(requireContext().resolveColor(it.textColor))
                }
            }
        }
        setConnectionRate(binding.wanConnectionDownRate, ui.downRate)
        setConnectionRate(binding.wanConnectionUpRate, ui.upRate)
    }

    companion object {
        /**
         * Writes the status label and its resolved color as the row description, then the value
         * converted to text with the row's context.
         */
        private fun setConnectionRate(
            wrapper: ListItemWrapper,
            ui: WanStateUi.RateUi
        ) {
            ui.status.run {
                wrapper.setDescription(label)
                wrapper.setDescriptionColor(wrapper.requireContext().resolveColor(color))
            }
            wrapper.setValue(ui.value.toString(wrapper.requireContext()))
        }
    }
}
