/*
 * Holds the remote-control screen's state. onActivityCreated fires a one-off event, which the
 * activity turns into a shortcut-usage report, and logs a click on "remoteShortcut".
 */
package networkapp.presentation.remote.standalone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase

class RemoteControlViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRemoteUseCase,
) : ViewModel(), ArgumentViewModel {

    private val _reportShortcutUsage = SingleLiveEvent<Unit>()
    /**
     * Exposed read-only, so only this view model can fire the event.
     */
    val reportShortcutUsage: LiveData<Unit> = _reportShortcutUsage

    fun onActivityCreated() {
        _reportShortcutUsage.call()
        statsUseCase.repository.onClick(arrayOf("remoteShortcut"))
    }
}
