/*
 * Exposes, as LiveData, the diagnostic results that were passed in as the "diagnosticList"
 * argument. It also turns a category click into a showDetails emission. The argument is read from
 * SavedStateHandle and published once, in init. Clicks then search that published list by
 * category.
 */
package networkapp.presentation.network.diagnostic.wifi.result.sublist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultList

class DiagnosticSublistViewModel(
    override val savedStateHandle: SavedStateHandle
) : RequestStatusViewModel(null) {

    // Read from the saved state under the ViewModelArgument name, or the property name if none is set
    @ViewModelArgument("diagnosticList")
    private val initialDiagnosticList: DiagnosticResultList by ReadOnlyProperty<ArgumentViewModel, DiagnosticResultList> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The key is the navigation argument "diagnosticList"; a missing entry throws.
        this.savedStateHandle.get<DiagnosticResultList>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Only this class writes the list; observers see it through the read-only diagnosticList.
     */
    private val _diagnosticList = MutableLiveData<List<DiagnosticResult>>()

    val diagnosticList: LiveData<List<DiagnosticResult>> = _diagnosticList

    private val _showDetails = SingleLiveEvent<DiagnosticResult>()

    val showDetails: LiveData<DiagnosticResult> = _showDetails

    init {
        // This init block must stay below the _diagnosticList declaration, because Kotlin runs
        // initializers in source order. A missing argument makes construction throw at this point.
        _diagnosticList.value = initialDiagnosticList.items
    }

    fun onDiagnosticResultClicked(category: DiagnosticResult.Category) {
        // The first result with the given category wins when categories repeat. If nothing
        // matches, or the list is unset, null is emitted.
        _showDetails.value = diagnosticList.value?.firstOrNull { it.category == category }
    }

}
