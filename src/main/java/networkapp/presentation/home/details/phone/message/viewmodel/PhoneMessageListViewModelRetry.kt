/*
 * Retries by calling reload in a new coroutine on the view model's scope.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun PhoneMessageListViewModel.retry() {
    viewModelScope.launch {
        reload()
    }
}
