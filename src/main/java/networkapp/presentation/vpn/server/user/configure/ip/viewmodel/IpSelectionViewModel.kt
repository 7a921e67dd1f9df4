/*
 * Gives the IP picker a Hilt-injected view model whose starting IpSelection comes from the saved
 * state handle passed to PickerViewModel. Each read of initialArgument fetches it again.
 */
package networkapp.presentation.vpn.server.user.configure.ip.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelection
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelectionResult

@HiltViewModel
class IpSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRepeaterUseCase
) : PickerViewModel<IpSelection, IpSelectionResult>(savedStateHandle) {

    // Read from the saved state, keyed by the @ViewModelArgument name or else the property name
    @ViewModelArgument("selection")
    override val initialArgument: IpSelection by ReadOnlyProperty<ArgumentViewModel, IpSelection> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A missing or null entry throws, so the caller must store the selection under that key.
        this@IpSelectionViewModel.savedStateHandle.get<IpSelection>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
