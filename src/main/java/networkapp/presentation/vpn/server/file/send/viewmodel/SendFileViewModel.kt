/*
 * Holds the state of the send-file step. It reads a user name argument from the saved state
 * handle. On button clicks it publishes events that the screen observes. A send click emits, on
 * done, a result that pairs that name with the SEND usage. A close click fires quit, which carries
 * no payload.
 */
package networkapp.presentation.vpn.server.file.send.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.vpn.server.file.common.model.VpnConfigurationFileResult

class SendFileViewModel(
    override val savedStateHandle: SavedStateHandle
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state, keyed by the @ViewModelArgument name if set, else by the property name
    private val userName: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property: KProperty<*> ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // This lookup runs on every read of userName. If neither key is present, it throws at the
        // first send click rather than when the view model is built.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _done = SingleLiveEvent<VpnConfigurationFileResult>()
    /**
     * The event is exposed only as LiveData, so observers can read it but cannot set values.
     */
    val done = _done as LiveData<VpnConfigurationFileResult>

    private val _quit = SingleLiveEvent<Unit>()
    val quit = _quit as LiveData<Unit>

    fun onCloseButtonClicked() {
        _quit.call()
    }

    fun onSendButtonClicked() {
        _done.value = VpnConfigurationFileResult(
            userName = userName,
            fileUsage = VpnConfigurationFileResult.FileUsage.SEND,
        )
    }
}
