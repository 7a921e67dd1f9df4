/*
 * Emits a one-shot quit event through the SingleLiveEvent each time onCloseTouched is called.
 */
package networkapp.presentation.network.wifiplanning.help.viewmodel

import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class WifiPlanningHelpViewModel : ViewModel() {
    private val _quit = SingleLiveEvent<Unit>()
    val quit = _quit

    fun onCloseTouched() {
        _quit.value = Unit
    }
}
