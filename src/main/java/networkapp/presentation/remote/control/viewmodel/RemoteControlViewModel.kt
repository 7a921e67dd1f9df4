/*
 * View model for a remote-control screen. On creation it builds a remote handle from the ip and
 * port arguments, connects it in viewModelScope, and watches wifi availability so it can route to
 * discovery when wifi drops. onCleared stops that remote and releases the wifi observer. UI key
 * presses go through handleKey, which maps each key to a domain value, sends a press or release,
 * then fires a one-shot vibrate event. Panel state lives in remote; navigation and shortcut
 * requests are single events.
 */
package networkapp.presentation.remote.control.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.fbxremote.FbxRemote
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import networkapp.data.remote.model.RemoteHandleImpl
import networkapp.data.remote.repository.RemoteControlRepositoryImpl
import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase
import networkapp.domain.remote.model.RemoteHandle
import networkapp.domain.remote.usecase.RemoteUseCase
import networkapp.presentation.remote.apps.model.RemoteApp
import networkapp.presentation.remote.control.mapper.RemoteAppToKeyPress
import networkapp.presentation.remote.control.mapper.RemoteKeyToDomain
import networkapp.presentation.remote.control.model.Remote
import networkapp.presentation.remote.control.model.RemoteKey

class RemoteControlViewModel(
    override val savedStateHandle: SavedStateHandle,
    val useCase: RemoteUseCase,
    private val statsUseCase: AnalyticsRemoteUseCase
) : RequestStatusViewModel(null) {

    /*
     * Arguments
     */
    private val boxId: String? by argument()
    private val ip: String by argument()
    private val port: Int by argument()

    private val _remote = MutableLiveData(Remote(Remote.Panel.MEDIA))
    val remote: LiveData<Remote> = _remote

    private val _vibrate = SingleLiveEvent<Unit>()
    val vibrate: LiveData<Unit> = _vibrate

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _createShortcut = SingleLiveEvent<Unit>()
    val createShortcut: LiveData<Unit> = _createShortcut

    private val remoteHandle: RemoteHandle
    private var releaseWifi: (() -> Unit)? = null

    init {
        // The handle is built before the connect coroutine and the wifi observer start, and
        // onCleared casts it back to RemoteHandleImpl to reach fbxRemote.
        remoteHandle = RemoteHandleImpl(FbxRemote(), ip, port)

        // Connecting runs asynchronously, and any exception thrown in this coroutine, including
        // the cast failure, goes to errorHandler.
        viewModelScope.launch(errorHandler) {
            val impl = remoteHandle as? RemoteHandleImpl
                ?: throw IllegalArgumentException("Invalid remote handler type : ${remoteHandle::class.simpleName}")
            impl.fbxRemote.connect(impl.ip, impl.port)
        }
        // Leave the remote for discovery as soon as the local wifi is lost
        val wifiSession = useCase.localWifiRepository.observeWifiAvailability {
            // Switching to Dispatchers.Main lets _route.value be set, which LiveData allows only
            // on the main thread, whatever thread the callback runs on.
            viewModelScope.launch(Dispatchers.Main) {
                if (!it) {
                    _route.value = Route.Discovery(boxId)
                }
            }
        }
        // Kept so onCleared can stop the wifi observation started above.
        releaseWifi = wifiSession::release
    }

    public override fun onCleared() {
        val impl = remoteHandle as? RemoteHandleImpl
            ?: throw IllegalArgumentException("Invalid remote handler type : ${remoteHandle::class.simpleName}")
        impl.fbxRemote.stop()
        releaseWifi?.invoke()
    }

    fun onPageChanged(page: Int) {
        _remote.value?.also {
            // page is used as an index into Remote.Panel.entries, so a page outside that range
            // throws IndexOutOfBoundsException.
            _remote.value = it.copy(displayedPanel = Remote.Panel.entries[page])
        }
    }

    fun onSwitchPanelButtonChecked(checked: Boolean) {
        val panel = if (checked) Remote.Panel.NUMPAD else Remote.Panel.MEDIA
        _remote.value?.also {
            _remote.value = it.copy(displayedPanel = panel)
        }
    }

    fun onRemoteKeyPress(key: RemoteKey) {
        viewModelScope.launch {
            handleKey(key)
        }
    }

    suspend fun handleKey(key: RemoteKey) {
        val mapper = RemoteKeyToDomain()
        // A Stroke press is sent with true and a LongPress press with false. Only a LongPress
        // release sends a release, so a held key runs from a press with false to a release, while
        // a Stroke release does nothing.
        when (key.action) {
            RemoteKey.Action.PRESS -> when (key) {
                is RemoteKey.Stroke -> RemoteControlRepositoryImpl.sendKeyPress(remoteHandle, mapper(key), true)
                is RemoteKey.LongPress -> RemoteControlRepositoryImpl.sendKeyPress(remoteHandle, mapper(key), false)
            }
            RemoteKey.Action.RELEASE -> when (key) {
                is RemoteKey.Stroke -> {/* NOOP */ }
                is RemoteKey.LongPress -> useCase.sendKeyRelease(remoteHandle, mapper(key))
            }
        }
        // Vibrate fires for every handled key, including the no-op Stroke release.
        _vibrate.call()
    }

    fun onAppPicked(app: RemoteApp) {
        // A picked app is turned into a key event and goes through the same handleKey path.
        onRemoteKeyPress(RemoteAppToKeyPress()(app))
    }

    fun onAppsButtonClicked() {
        _route.value = Route.Apps
    }

    fun onOverflowClicked() {
        statsUseCase.repository.onClick(arrayOf("remoteMoreMenu"))
    }

    fun onRemoteShortcutCreationClicked() {
        _createShortcut.call()
        statsUseCase.repository.onClick(arrayOf("remoteShortcutCreation"))
    }

    /*
     * Set current screen name
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.apply {
            setCurrentScreen(
                screenClass,
                "remote"
            )
            // The screen is recorded first, then a display event is logged under the same "remote"
            // name.
            onDisplay(arrayOf("remote"))
        }
    }

    sealed interface Route {
        data class Discovery(val boxId: String?) : Route
        data object Apps : Route
    }
}
