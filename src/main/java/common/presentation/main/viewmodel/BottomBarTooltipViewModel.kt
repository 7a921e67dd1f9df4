package common.presentation.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.main.model.BottomBarTooltip

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class BottomBarTooltipViewModel(
    override val savedStateHandle: SavedStateHandle,
) : RequestStatusViewModel(null) {
    private val _showTooltip = MutableLiveData<BottomBarTooltip?>()
    val showTooltip: LiveData<BottomBarTooltip?> = _showTooltip

    private val _tooltipAction = SingleLiveEvent<BottomBarTooltip.Event>()
    val tooltipAction: LiveData<BottomBarTooltip.Event> = _tooltipAction

    /**
     * to tell the viewmodel that the tooltip is dismissed after showing
     */
    fun onTooltipDismissed() {
        // Only emits Dismiss when a tooltip was set, so repeated dismiss calls emit nothing; the
        // tooltip is cleared either way.
        if (_showTooltip.value != null) {
            _tooltipAction.value = BottomBarTooltip.Event.Dismiss()
        }
        _showTooltip.value = null
    }

    /**
     * To tell the viewModel the tooltip is displayed to the user
     */
    fun onTooltipDisplayed() {
        // No Display event once the tooltip is null, e.g. after dismissal or showTooltip(null).
        if (_showTooltip.value != null) {
            _tooltipAction.value = BottomBarTooltip.Event.Display()
        }
    }

    /**
     * To show the given tooltip
     */
    fun showTooltip(tooltip: BottomBarTooltip?) {
        _showTooltip.value = tooltip
    }
}
