/*
 * Holds the bottom bar's UI state and events: whether the bar is shown, one-shot events for a
 * selected entry, a root tab re-click and a root tab display, plus a polling job tied to the
 * current box id. Clicks only become a selected entry once the bar is displayed and a box id is
 * set. Polling runs pollingBlock with that id while the activity is started. Hiding the bar or
 * changing the box id cancels the job, so startPolling must be called again afterwards.
 */
package common.presentation.main.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.main.model.BottomBarEntry

import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenStarted
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlinx.coroutines.Job

class BottomBarUiViewModel(
    override val savedStateHandle: SavedStateHandle,
) : RequestStatusViewModel(null) {

    private val _displayBottomBar = MutableLiveData<Boolean>()
    val displayBottomBar: LiveData<Boolean> = _displayBottomBar

    private val _selectedEntry = SingleLiveEvent<BottomBarEntry>()
    val selectedEntry: LiveData<BottomBarEntry> = _selectedEntry

    private val _rootDestinationReClick = SingleLiveEvent<Unit>()
    val rootDestinationReClick: LiveData<Unit> = _rootDestinationReClick

    private val _rootDestinationDisplay = SingleLiveEvent<Int>()
    val rootDestinationDisplay: LiveData<Int> = _rootDestinationDisplay

    var pollingBlock: suspend (String) -> Unit = {}
    private var pollingJob: Job? = null

    private var boxId: String? = null

    fun onBottomBarItemClicked(position: Int, isRoot: Boolean) {
        // Comparing with true makes a value that was never set count as hidden, so early clicks
        // are dropped.
        if (_displayBottomBar.value == true) {
            boxId?.let { id ->
                _selectedEntry.value = BottomBarEntry(
                    id = position,
                    boxId = id,
                    reclick = isRoot,
                )
            }
        }
    }

    fun onBottomBarRequired(required: Boolean) {
        _displayBottomBar.value = required
        if (!required)
            pollingJob?.cancel()
    }

    fun onRootTabDisplay(tab: Int) {
        _rootDestinationDisplay.value = tab
    }

    fun onRootTabReClick() {
        _rootDestinationReClick.call()
    }

    fun setBoxId(boxId: String?) {
        // Compared before the update so that a new box id stops the running polling
        val changed = this.boxId != boxId
        // A null id keeps the previous id, but if one was set it still counts as a change and
        // cancels polling; for example, with "a" stored, setBoxId(null) stops polling while "a"
        // remains.
        if (boxId != null) this.boxId = boxId
        if (changed) {
            pollingJob?.cancel()
        }
    }

    fun startPolling(owner: FragmentActivity) {
        // Keeps a single polling job; a finished or cancelled job is replaced. With no box id the
        // job becomes null and nothing runs.
        if ((pollingJob == null || pollingJob?.isActive == false)) {
            pollingJob = boxId?.let { id ->
                owner.launchWhenStarted(silentErrorHandler) {
                    pollingBlock(id)
                }
            }
        }
    }
}
