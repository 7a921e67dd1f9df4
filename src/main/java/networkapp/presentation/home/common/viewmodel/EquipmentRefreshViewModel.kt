package networkapp.presentation.home.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * View model which propagate refresh signal
 */
class EquipmentRefreshViewModel : ViewModel() {

    private val _onRefreshChannel = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }
    val onRefreshChannel = _onRefreshChannel.asSharedFlow()

    /**
     * Collectors get the last signal as soon as they start collecting, then one per refresh.
     */
    fun refresh() {
        // Emission runs in viewModelScope, so it stops once the view model is cleared.
        viewModelScope.launch {
            _onRefreshChannel.emit(Unit)
        }
    }
}
