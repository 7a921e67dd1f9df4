package networkapp.presentation.home.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model which propagate refresh signal
 */
class EquipmentRefreshViewModel : ViewModel() {

    private val _onRefreshChannel = MutableStateFlow(Unit)
    val onRefreshChannel = _onRefreshChannel.asStateFlow()

    /**
     * Collectors get the current Unit as soon as they start collecting.
     */
    fun refresh() {
        // Emission runs in viewModelScope, so it stops once the view model is cleared.
        viewModelScope.launch {
            _onRefreshChannel.emit(Unit)
        }
    }
}
