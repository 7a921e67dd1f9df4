/*
 * Connects the WAN state layout to WanStateViewModel. Construction wires the click listeners and
 * starts observing wanState for the given lifecycle owner. Each emitted WanState is mapped to a
 * WanStateUi, which then sets the status badge, connection type, LTE row and the two rate rows.
 */
package networkapp.presentation.home.connection.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.presentation.databinding.WanStateFragmentBinding
import networkapp.presentation.home.connection.mapper.WanStateToUi
import networkapp.presentation.home.connection.model.WanState
import networkapp.presentation.home.connection.model.WanStateUi
import networkapp.presentation.home.connection.viewmodel.WanStateViewModel

class WanStateViewHolder(
  override val containerView: View,
  lifecycleOwner: LifecycleOwner,
  viewModel: WanStateViewModel
) : LayoutContainer {
  private val binding: WanStateFragmentBinding by viewBinding()

  init {
    with(binding) {
      // Each click only forwards to the view model; the holder does not handle navigation itself.
      wanLteItem.rootView.setOnClickListener { viewModel.onLteStateClicked() }
      wanConnectionDownRate.setOnClickListener { viewModel.onDownloadRateClicked() }
      wanConnectionUpRate.setOnClickListener { viewModel.onUploadRateClicked() }
    }

    viewModel.wanState.observe(lifecycleOwner, ::onWanState)
  }

  private fun onWanState(state: WanState) = with(binding) {
    // A new mapper is created for every emission, so no mapping state carries over between states.
    val ui = WanStateToUi().invoke(state)

    with(ui.internetState) {
      wanStatus.setText(text)
      wanStatus.backgroundTintList =
        this@WanStateViewHolder.requireContext().resolveColorStateList(backgroundColorRes)
      wanStatus.setTextColor(this@WanStateViewHolder.requireContext().resolveColor(labelColorRes))
    }

    wanConnectionType.setValue(ui.connectionType)

    // When lteState is null the row is hidden and the block below is skipped. The subtitle keeps
    // whatever text it had before until a later state brings LTE back.
    wanLteItem.rootView.visibility = if (ui.lteState == null) View.GONE else View.VISIBLE
    ui.lteState?.run {
      with(wanLteItem.subtitle) {
        setText(modemStatus)
        setTextColor(this@WanStateViewHolder.requireContext().resolveColor(textColor))
      }
    }

    // Download and upload rates go through the same helper, so they are formatted identically.
    setConnectionRate(wanConnectionDownRate, ui.downRate)
    setConnectionRate(wanConnectionUpRate, ui.upRate)

    // This makes the expression body evaluate to Unit instead of the value of the last call.
    Unit
  }

  companion object {
    /**
     * Colors and the value text are resolved with the rate view's own context. The helper
     * therefore needs no holder instance and can be called from outside it.
     */
    fun setConnectionRate(rateView: ListItemWrapper, ui: WanStateUi.RateUi) {
      rateView.setDescription(ui.status.label)
      rateView.setDescriptionColor(rateView.requireContext().resolveColor(ui.status.color))
      rateView.setValue(ui.value.toString(rateView.requireContext()))
    }
  }
}
