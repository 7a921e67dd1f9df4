/*
 * Connects the device to a Wi-Fi network during pairing. connectWifi opens a session through the
 * repository and keeps its release callback. It then waits for the box to be discovered and fires
 * the one-shot connected event. loading reflects progress. onAbort, errors and releaseWifi share
 * releaseFunction and connectJob to undo the connection.
 */
package common.presentation.pairing.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.pairing.usecase.WifiConnectUseCase
import common.presentation.common.model.ExceptionItem
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.common.model.WifiConnectInfo
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PairingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiConnectUseCase,
    private val discoveryUseCase: BoxDiscoveryUseCase,
) : RequestStatusViewModel(null) {

    private val _loading: MutableLiveData<RequestStatus> = MutableLiveData(RequestStatus.Idle)
    val loading: LiveData<RequestStatus> = _loading

    private val _connected: SingleLiveEvent<Unit> = SingleLiveEvent()
    val connected: LiveData<Unit> = _connected

    private var connectJob: Job? = null

    private var releaseFunction: (() -> Unit)? = null

    fun connectWifi(
        info: WifiConnectInfo,
    ) {
        // A null or finished job lets a new attempt start. A call while one is active is ignored.
        if (connectJob?.isActive != true) {
            connectJob = viewModelScope.launch(errorHandler) {
                _loading.setLoading()
                val session = useCase.repository.connect(
                    info = common.domain.pairing.model.WifiConnectInfo(
                        ssid = info.name,
                        password = info.password,
                        security = when (info.security) {
                            // The presentation encryption type is mapped one-to-one to the domain
                            // type, and null security stays null.
                            null -> null
                            WifiConnectInfo.EncryptionType.WPA -> common.domain.pairing.model.WifiConnectInfo.EncryptionType.WPA
                            WifiConnectInfo.EncryptionType.WEP -> common.domain.pairing.model.WifiConnectInfo.EncryptionType.WEP
                        }
                    )
                )
                // The session's release is kept so that onAbort and releaseWifi can undo the
                // connection later. A null session aborts the attempt.
                if (session != null) {
                    releaseFunction = session::release
                } else {
                    onAbort()
                }
                // The connected event is fired only after waitForBox returns.
                discoveryUseCase.waitForBox()
                onConnectionDone()
                _loading.setDone()
            }
        }
    }

    /**
     * This stops any pending box wait when the ViewModel is destroyed.
     */
    override fun onCleared() {
        discoveryUseCase.stopBoxWaiting()
    }

    /**
     * Releases the session if there is one, resets loading and cancels the connect job. It can be
     * called by the user or from onError.
     */
    fun onAbort() {
        releaseFunction?.invoke()
        _loading.setDone()
        connectJob?.cancel()
    }

    fun onConnectionDone() {
        _connected.call()
    }

    /**
     * Any failure reported to this ViewModel is handled like a user abort.
     */
    override fun onError(item: ExceptionItem) {
        onAbort()
    }

    /**
     * Cancels the connect attempt and releases the session. Completion is then signalled
     * immediately if there was no session, or only after waiting for internet if there was one.
     */
    fun releaseWifi() {
        _loading.setLoading()
        connectJob?.cancel()
        releaseFunction?.invoke()
        if (releaseFunction != null) {
            // The lambda given to errorHandler calls onConnectionDone and returns true.
            viewModelScope.launch(errorHandler {
                onConnectionDone()
                true
            }) {
                useCase.networkRepository.waitForInternet(10000L)
                onConnectionDone()
            }
        } else {
            onConnectionDone()
        }
    }
}
