/*
 * Every value the given flow emits starts a new data load, collected for as long as the view
 * model's scope lives.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal fun PhoneMessageListViewModel.setReloadChannel(reloadPage: Flow<Any?>) {
    reloadPage.onEach {
        // Loads can overlap, since onEach does not wait for the launched load to finish.
        viewModelScope.launch(errorHandler) {
            loadData()
        }
    }.launchIn(viewModelScope)
}
