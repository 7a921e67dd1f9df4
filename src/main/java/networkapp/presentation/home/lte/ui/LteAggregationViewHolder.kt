/*
 * Binds the LTE aggregation screen. Each update from the view model becomes an LteStateUi of
 * status text and signal icon, which is written into the state row and the switch. Taps on the
 * enable row go to the view model. The switch itself is made non-clickable, so its checked state
 * only follows the observed data.
 */
package networkapp.presentation.home.lte.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.LteAggregationFragmentBinding
import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.lte.model.LteStateUi
import networkapp.presentation.home.lte.viewmodel.LteAggregationViewModel

class LteAggregationViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: LteAggregationViewModel
) : LayoutContainer {

    private val binding: LteAggregationFragmentBinding by viewBinding()

    init {
        // The observer is bound to lifecycleOwner, so updates stop once that owner is destroyed.
        viewModel.lteAggregation.observe(lifecycleOwner, ::onLteAggregation)

        binding.lteEnable.setOnClickListener {
            viewModel.onLteEnabledClicked()
        }
    }

    private fun onLteAggregation(item: LteAggregation) {
        // The modem state is only shown while LTE aggregation is enabled
        val modemStatus = if (item.isEnabled) {
            // This when has no else branch and covers every state, so a new state fails to compile
            // until it gets a text.
            when (item.state) {
                LteAggregation.State.STOPPED -> R.string.wan_lte_modem_state_stopped
                LteAggregation.State.NOT_DETECTED -> R.string.wan_lte_modem_state_not_detected
                LteAggregation.State.STARTING -> R.string.wan_lte_modem_state_starting
                // DISABLED shows the same "disabled" text as LTE being turned off.
                LteAggregation.State.DISABLED -> R.string.wan_lte_modem_state_disabled
                LteAggregation.State.NO_SIM -> R.string.wan_lte_modem_state_no_sim
                LteAggregation.State.LOCKED -> R.string.wan_lte_modem_state_pin_locked
                LteAggregation.State.WAITING_RADIO -> R.string.wan_lte_modem_state_waiting_radio
                LteAggregation.State.CONNECTING -> R.string.wan_lte_modem_state_waiting_network
                LteAggregation.State.CONNECTED -> R.string.wan_lte_modem_state_connected
            }
        } else {
            R.string.wan_lte_modem_state_disabled
        }

        val uiState = LteStateUi(
            isEnabled = item.isEnabled,
            modemStatus = modemStatus,
            signalIcon = when (item.signalStrength) {
                // Strengths 0 to 4 get their own icon; any other value, for example 5, -1 or 9,
                // falls to ic_signal_5.
                0 -> R.drawable.ic_signal_0
                1 -> R.drawable.ic_signal_1
                2 -> R.drawable.ic_signal_2
                3 -> R.drawable.ic_signal_3
                4 -> R.drawable.ic_signal_4
                else -> R.drawable.ic_signal_5
            }
        )

        binding.lteState.apply {
            setValueIcon(uiState.signalIcon)
            setValue(uiState.modemStatus)
        }
        binding.lteSwitch.listItemSwitch.apply {
            isChecked = uiState.isEnabled
            // Toggling goes through the lteEnable click listener, so the switch cannot flip itself
            // out of step with the view model.
            isClickable = false
        }
    }
}
