/*
 * Keeps one WifiGuestAccessList in LiveData and turns the screen's taps into one-shot events:
 * routes, shares, QR codes, copies and delete confirmations. Construction starts the first load.
 * Later edits (network choice, rename, delete) patch that cached list with copy instead of
 * reloading it. Every read goes through the list's network, which is either Editable or Legacy; a
 * Legacy network holds a WifiSharingNetworks with a selected index. Rename, delete and QR code run
 * with the handler bound to actionStatus, while loading uses the screen-wide one.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlinx.coroutines.launch
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.usecase.WifiSharingUseCase
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionPresentationToDomain
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.common.model.WifiShare
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.common.viewmodel.SharingEventsViewModel
import networkapp.presentation.network.wifisharing.guestaccess.list.mapper.WifiGuestAccessesToPresentation
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameConfiguration
import networkapp.presentation.network.wifisharing.home.model.QrCodeUi

/**
 * The guest accesses (custom keys) of the box and the network they join: shares one by QR code or text, copies its
 * key, deletes it after confirmation, and opens the creation, the network picker (boxes without a guest network) and
 * the guest network rename (boxes with one).
 */
class WifiGuestAccessListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiSharingUseCase,
    private val systemServicesUseCase: SystemServicesUseCase,
) : RequestStatusViewModel(), SharingEventsViewModel {

    /**
     * Where the screen goes next; SelectNetwork and RenameGuestSsid carry the data the destination
     * starts from.
     */
    sealed interface Route {
        data object CreateGuestAccess : Route
        data class SelectNetwork(val configuration: WifiSharingNetworks) : Route
        data class RenameGuestSsid(val configuration: GuestSsidRenameConfiguration) : Route
    }

    /**
     * The box whose guest accesses are listed; every use-case call passes it.
     */
    private val boxId: String by argument()

    private val _guestAccessList = MutableLiveData<WifiGuestAccessList>()
    val guestAccessList: LiveData<WifiGuestAccessList> = _guestAccessList

    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    /**
     * Emits the id that has to come back to onDeleteWifiGuestAccessConfirmation once the user
     * agrees.
     */
    private val _showDeleteConfirmation = SingleLiveEvent<Long>()
    val showDeleteConfirmation: LiveData<Long> = _showDeleteConfirmation

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _share = SingleLiveEvent<WifiShare>()
    val share: LiveData<WifiShare> = _share

    private val _qrCode = SingleLiveEvent<QrCodeUi?>()
    override val qrCode: LiveData<QrCodeUi?> = _qrCode

    private val _onCopy = SingleLiveEvent<Unit>()
    override val onCopy: LiveData<Unit> = _onCopy

    /**
     * Loading is set before the fetch is launched, so it always comes before the result or the
     * error.
     */
    init {
        setLoading()
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch(errorHandler) {
            // The network chosen in the picker is kept across reloads.
            val selected = (_guestAccessList.value?.network as? WifiGuestAccessList.NetworkInfo.Legacy)
                ?.networks?.selectedConfigurationIndex
            // Passing the previous index keeps the picked network across reloads. On the first
            // load, or for an Editable network, null is passed.
            _guestAccessList.value = WifiGuestAccessesToPresentation()(useCase.getWifiGuestAccesses(boxId), selected)
            setDone()
        }
    }

    fun onAddButtonClicked() {
        _route.value = Route.CreateGuestAccess
    }

    /**
     * Does nothing for an Editable network. The picker gets the whole networks object, current
     * index included.
     */
    fun onNetworkPickerClicked() {
        (_guestAccessList.value?.network as? WifiGuestAccessList.NetworkInfo.Legacy)?.let {
            _route.value = Route.SelectNetwork(it.networks)
        }
    }

    /**
     * Only a single choice is applied. The picked WifiInfo is found by equality, and a value
     * missing from the list (index -1) is dropped. For example, picking the second of two networks
     * sets selectedConfigurationIndex to 1, which selectedWifiConfiguration then returns.
     */
    fun onWifiInfoSelected(result: PickerResult<WifiInfo>) {
        val list = _guestAccessList.value ?: return
        val network = list.network as? WifiGuestAccessList.NetworkInfo.Legacy ?: return
        if (result is PickerResult.Single) {
            val index = network.networks.wifiInfo.indexOf(result.value).takeIf { it >= 0 } ?: return
            _guestAccessList.value = list.copy(
                network = network.copy(networks = network.networks.copy(selectedConfigurationIndex = index))
            )
        }
    }

    /**
     * Only an Editable network can be renamed. The existing SSIDs are passed along with the
     * current name.
     */
    fun onRenameButtonClicked() {
        (_guestAccessList.value?.network as? WifiGuestAccessList.NetworkInfo.Editable)?.let {
            _route.value = Route.RenameGuestSsid(GuestSsidRenameConfiguration(it.ssid, it.existingSsids))
        }
    }

    fun onRenameGuestSsidResult(ssid: String) {
        viewModelScope.launch(errorHandler(_actionStatus)) {
            setLoading(_actionStatus)
            val configuration = useCase.repository.setWifiGuestAccessSsid(boxId, ssid)
            _guestAccessList.value?.let { list ->
                (list.network as? WifiGuestAccessList.NetworkInfo.Editable)?.let {
                    // Only the ssid is replaced, and it takes the name the box returned. If the
                    // list or its Editable network is missing, the write still happens but nothing
                    // on screen changes.
                    _guestAccessList.value = list.copy(network = it.copy(ssid = configuration.ssid))
                }
            }
            setDone(_actionStatus)
        }
    }

    fun onQrCodeButtonClicked(id: Long, size: Int) {
        // Returns silently while no network is known or when the id is not in the list.
        val (network, encryption) = networkOf() ?: return
        val access = _guestAccessList.value?.wifiGuestAccesses?.firstOrNull { it.id == id } ?: return
        viewModelScope.launch(errorHandler(_actionStatus)) {
            // The access's own password is combined with the shared network's name and encryption.
            // The network name is also passed to QrCodeUi.
            _qrCode.value = QrCodeUi(useCase.getQrCode(network, access.password, encryption, size), network)
        }
    }

    fun onShareButtonClicked(id: Long) {
        val (network, _) = networkOf() ?: return
        val access = _guestAccessList.value?.wifiGuestAccesses?.firstOrNull { it.id == id } ?: return
        // Uses the same lookups as the QR code, but the share is built at once, without a
        // coroutine and without the encryption.
        _share.value = WifiShare(network, access.password)
    }

    fun onWifiPasswordClick(id: Long, label: String) {
        val access = _guestAccessList.value?.wifiGuestAccesses?.firstOrNull { it.id == id } ?: return
        // label is handed to the clipboard as is, and onCopy then fires with no payload.
        systemServicesUseCase.copyInClipboard(access.password, label)
        _onCopy.call()
    }

    fun onDeleteClicked(id: Long) {
        // Nothing is deleted here; the id is only sent out for confirmation.
        _showDeleteConfirmation.value = id
    }

    fun onDeleteWifiGuestAccessConfirmation(id: Long) {
        viewModelScope.launch(errorHandler(_actionStatus)) {
            setLoading(_actionStatus)
            // The local list is filtered only after this call returns. If the call throws, the
            // list stays as it was.
            useCase.repository.deleteWifiGuestAccess(boxId, id)
            _guestAccessList.value?.let { list ->
                _guestAccessList.value = list.copy(wifiGuestAccesses = list.wifiGuestAccesses.filter { it.id != id })
            }
            setDone(_actionStatus)
        }
    }

    /** The name and the encryption of the network that the guest accesses join. */
    private fun networkOf(): Pair<String, WifiEncryptionType>? =
        when (val network = _guestAccessList.value?.network) {
            is WifiGuestAccessList.NetworkInfo.Editable -> network.ssid to network.encryption.type
            is WifiGuestAccessList.NetworkInfo.Legacy ->
                network.networks.selectedWifiConfiguration.run { ssid to encryption.type }
            // With no list loaded there is no pair, so every sharing action is ignored. An
            // encryption type the mapper cannot convert becomes UNKNOWN instead of dropping the
            // network.
            null -> null
        }?.let { (ssid, type) -> ssid to (WifiInfoEncryptionPresentationToDomain()(type) ?: WifiEncryptionType.UNKNOWN) }
}
