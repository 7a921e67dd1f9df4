/*
 * Backs a download-file dialog: it reads a user name from the saved navigation arguments and turns
 * button clicks into one-shot events. A close click fires quit with no payload. A download click
 * fires done with a result that pairs the user name with the DOWNLOAD usage. The screen observes
 * both events and acts on them.
 */
package networkapp.presentation.vpn.server.file.download.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.vpn.server.file.common.model.VpnConfigurationFileResult

@HiltViewModel
internal class DownloadFileViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle
) : ViewModel(), ArgumentViewModel {

    // Read from the saved state under the annotated argument name, or the property name by default
    private val userName: String by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // This lambda runs on every read. A missing or null entry therefore throws
        // IllegalArgumentException at the download click, not when the view model is built.
        requireNotNull(savedStateHandle.get<String>(key)) { "Missing argument ${property.name}" }
    }

    /**
     * Each event is exposed only as read-only LiveData, so observers cannot post values
     * themselves.
     */
    private val _done = SingleLiveEvent<VpnConfigurationFileResult>()
    val done: LiveData<VpnConfigurationFileResult> = _done

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    fun onCloseButtonClicked() {
        _quit.call()
    }

    fun onDownloadButtonClicked() {
        // The result is built at click time, which is the first point where the user name is read.
        _done.value = VpnConfigurationFileResult(userName, VpnConfigurationFileResult.FileUsage.DOWNLOAD)
    }
}
