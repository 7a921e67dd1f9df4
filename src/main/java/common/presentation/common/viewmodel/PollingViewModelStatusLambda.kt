/*
 * Starts a polling run whenever the model's request status turns Done, and replaces any earlier
 * polling job.
 */
package common.presentation.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.RequestStatus

import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenResumed

import kotlinx.coroutines.launch

fun PollingViewModel.observeStatus(owner: LifecycleOwner) {
    requestStatus.observe(
        owner,
        PollingViewModelStatusObserver(
            PollingViewModelStatusLambda(this, owner)
        )
    )
}

internal class PollingViewModelStatusLambda(
    private val model: PollingViewModel,
    private val owner: LifecycleOwner
) : (RequestStatus?) -> Unit {

    override fun invoke(status: RequestStatus?) {
        if (status == RequestStatus.Done) {
            model.pollingJob?.cancel()
            model.viewModelScope.launch {
                // The job runs through launchWhenResumed on the owner, and its handle is stored so
                // that stopPolling or the next Done can cancel it.
                model.pollingJob = owner.launchWhenResumed(model.pollingErrorHandler) {
                    // Read then clear: after a start or stopPolling the first poll gets true, and
                    // later ones get false.
                    val firstPolling = model.firstPolling
                    model.firstPolling = false
                    model.poll(firstPolling)
                }
            }
        }
    }
}
