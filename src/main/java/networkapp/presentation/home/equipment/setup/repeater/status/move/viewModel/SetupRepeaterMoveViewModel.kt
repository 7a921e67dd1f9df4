/*
 * Exposes a one-shot event that observers can watch for a signal to move to the discover step.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.move.viewModel

import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class SetupRepeaterMoveViewModel : ViewModel() {

    private val _goToDiscover = SingleLiveEvent<Unit>()
    val goToDiscover: SingleLiveEvent<Unit> = _goToDiscover

}
