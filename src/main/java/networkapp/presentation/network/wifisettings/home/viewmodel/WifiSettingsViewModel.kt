/*
 * Holds the editable Wi-Fi configuration of one box for a settings screen, from loading to
 * applying it and then offering to reconnect. `reload` fetches the configuration, or takes the one
 * passed as an argument, and stores it both as the live value and as the baseline that
 * `checkValidate` and `validate` compare against. Picker callbacks and setters replace the live
 * `WifiConfiguration` with edited copies and recompute `canValidate`. One-shot `SingleLiveEvent`
 * streams ask the UI to open editors, show warnings, route or finish. `validate` checks the edits,
 * sends every card to the box in parallel, then emits `Reconnect.AutoReconnection`, whose answer
 * leads to a connection suggestion and `done`.
 */
package networkapp.presentation.network.wifisettings.home.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.box.model.ApiVersion
import common.domain.box.model.MinApiVersions
import common.domain.box.usecase.BoxStatusUseCase
import common.domain.pairing.model.WifiConnectInfo
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.pairing.usecase.WifiConnectUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration.Bss.Configuration.Encryption as BssEncryption
import fr.evlevel.android.fbxosapi.api.requestdata.WifiBssData
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import java.io.IOException
import java.net.ConnectException

import kotlin.reflect.KClass

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase
import networkapp.domain.network.model.WifiEncryptionStatus
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.domain.user.model.Tip
import networkapp.domain.user.usecase.UserBehaviorUseCase
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionDomainToPresentation
import networkapp.presentation.network.common.mapper.WifiStatusToConfigurationPresentation
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.common.mapper.WifiConfigurationToUpdate
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.modify.encryption.model.EncryptionSettings
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList

class WifiSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val boxStatusUseCase: BoxStatusUseCase,
    private val wifiConnectUseCase: WifiConnectUseCase,
    private val statsUseCase: AnalyticsWifiSettingsUseCase,
    private val behaviorUseCase: UserBehaviorUseCase
) : RequestStatusViewModel(ConnectExceptionTypeMapper()) {
    /**
     * Emitted by `validate` in place of applying the change; a later `validate(true)` skips both
     * checks that raise these.
     */
    sealed interface Warning {
        data object ChangeConfigWarning : Warning
        data object InconsistentConfigWarning : Warning
    }

    /**
     * `AskAutoReconnectionNetwork` is emitted when more than one network could be suggested;
     * `AutoReconnection` is emitted once the box has accepted the new configuration.
     */
    sealed interface Reconnect {
        data class AskAutoReconnectionNetwork(val info: WifiInfoList) : Reconnect
        data object AutoReconnection : Reconnect
    }

    /**
     * Requests for the UI to open an editor, each carrying the values the editor starts from.
     */
    sealed interface Modify {
        data class Name(val current: String) : Modify
        data class Password(val current: String, val encryption: WifiEncryption) : Modify
        data class Encryption(val encryption: EncryptionSettings) : Modify
        data class ConfigurationType(val config: WifiConfiguration) : Modify
    }

    sealed interface Route {
        data class AdvancedSettings(val boxId: String) : Route
        data object QUIT : Route
    }

    companion object {
        /**
         * Appended by the `Separated` pick to the SSIDs of band ordinals 1 and 2.
         */
        private const val SSID_5GHZ_SUFFIX = "_5GHz"
        private const val SSID_6GHZ_SUFFIX = "_6GHz"

        /**
         * Rebuilds the list, replacing only the element at `pos`, so the other entries keep their
         * identity; for example `[a, b, c]` with `pos` 1 gives `[a, info, c]`. A `pos` outside the
         * list matches no index, and the copy then has the same entries as before.
         */
        private fun copyWithInfo(
            configuration: WifiConfiguration,
            info: WifiInfo,
            pos: Int
        ): WifiConfiguration {
            val wifiInfo = configuration.wifiInfo
                .mapIndexed { index, wifiInfo ->
                    if (index == pos)
                        info
                    else
                        wifiInfo
                }
            return configuration.copy(
                wifiInfo = wifiInfo
            )
        }
    }

    /**
     * Identifies the box for every API call, for the advanced-settings route and for the
     * repository lookups.
     */
    val boxId: String by argument()
    @ViewModelArgument("page")
    val startPage by argument<WifiSettingsTargetPage>()
    @ViewModelArgument("wifiConfiguration")
    private val initialWifiConfiguration by argument<WifiConfiguration?>()
    /**
     * Baseline of the last load; only `onWifiConfiguration` sets it, and edits never change it.
     */
    private var originalConfiguration: WifiConfiguration? = null

    private val _wifiConfiguration: MutableLiveData<WifiConfiguration> = MutableLiveData()
    val wifiConfiguration: LiveData<WifiConfiguration> = _wifiConfiguration

    private val _modify: SingleLiveEvent<Modify> = SingleLiveEvent()
    val modify: LiveData<Modify> = _modify

    private val _warning: SingleLiveEvent<Warning> = SingleLiveEvent()
    val warning: LiveData<Warning> = _warning

    private val _reconnect: SingleLiveEvent<Reconnect> = SingleLiveEvent()
    val reconnect: LiveData<Reconnect> = _reconnect

    /**
     * Starts false, so nothing can be validated until an edit makes the live value differ from the
     * baseline.
     */
    private val _canValidate: MutableLiveData<Boolean> = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _validateStatus: MutableLiveData<RequestStatus> = MutableLiveData()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    /**
     * `setName` and `setPassword` edit the `wifiInfo` entry at this index, so the UI must keep it
     * in step with the card shown.
     */
    private val _currentPage: MutableLiveData<Int> = MutableLiveData(startPage.index)
    val currentPage: LiveData<Int> = _currentPage

    internal val _done: SingleLiveEvent<Unit> = SingleLiveEvent()
    val done: LiveData<Unit> = _done

    private val _route: SingleLiveEvent<Route> = SingleLiveEvent()
    val route: LiveData<Route> = _route

    /**
     * Asks the UI to choose which of several differing networks to keep when unifying; the choice
     * comes back through `onNetworkPicked`.
     */
    private val _requestNetwork: SingleLiveEvent<WifiInfoList> = SingleLiveEvent()
    val requestNetwork: LiveData<WifiInfoList> = _requestNetwork

    init {
        reload()
    }

    /**
     * Runs on `viewModelScope`, with failures routed to `errorHandler`. Each reload replaces the
     * live value and the baseline together, so pending edits are lost, and `canValidate` is not
     * recomputed here.
     */
    fun reload() {
        viewModelScope.launch(errorHandler) {
            setLoading()

            // The argument takes precedence, so every reload of a screen opened with a
            // configuration shows that same configuration again.
            val configuration = initialWifiConfiguration ?: WifiStatusToConfigurationPresentation()(useCase.getWifiStatus(boxId))
            onWifiConfiguration(configuration)

            when (startPage.subSetting) {
                WifiSettingsTargetPage.SubSetting.NONE -> Unit
                // Must come after `onWifiConfiguration`, because `onSecurityClicked` reads the
                // live value, which is still null before that call.
                WifiSettingsTargetPage.SubSetting.ENCRYPTION -> onSecurityClicked(startPage.index)
            }

            setDone()
        }
    }

    /**
     * Assigning both fields the same object keeps the live value equal to the baseline right after
     * loading.
     */
    private fun onWifiConfiguration(configuration: WifiConfiguration) {
        _wifiConfiguration.value = configuration
        originalConfiguration = configuration
    }

    /**
     * Hands the UI a reference to `unifyWithNetwork` as the callback for the network picker.
     */
    fun onNetworkPicked(): (WifiInfo) -> Unit = ::unifyWithNetwork

    fun onConfigurationTypePicked(): (ConfigurationTypePickerResult) -> Unit = { choice ->
        when (choice) {
            ConfigurationTypePickerResult.ConfigurationType.Separated -> {
                _wifiConfiguration.value?.also { current ->
                    _wifiConfiguration.value = current.copy(
                        wifiInfo = current.wifiInfo.map { info ->
                            // Suffix the SSID with its band (ordinal 1: 5 GHz, ordinal 2: 6 GHz)
                            when (info.band.ordinal) {
                                // Each Separated pick appends the suffix to the SSID unless it
                                // already ends with it. For example, "Home" on ordinal 1 becomes
                                // "Home_5GHz".
                                1 -> if (info.ssid.endsWith(SSID_5GHZ_SUFFIX)) info else info.copy(ssid = info.ssid + SSID_5GHZ_SUFFIX)
                                2 -> if (info.ssid.endsWith(SSID_6GHZ_SUFFIX)) info else info.copy(ssid = info.ssid + SSID_6GHZ_SUFFIX)
                                else -> info
                            }
                        },
                        type = WifiConfigurationType.SEPARATED
                    )
                }
                // Called after the `also` block, so it also runs when no configuration is loaded.
                checkValidate()
            }
            ConfigurationTypePickerResult.ConfigurationType.Unified -> {
                _wifiConfiguration.value?.also { current ->
                    // Several different networks: the user has to pick the one to keep
                    if (current.wifiInfo.distinctBy { it.hashCode() }.size <= 1) {
                        _wifiConfiguration.value?.also {
                            _wifiConfiguration.value = it.copy(type = WifiConfigurationType.UNIFIED)
                        }
                        checkValidate()
                    } else {
                        // `canValidate` is left as it is here; it is recomputed once the picked
                        // network comes back.
                        _requestNetwork.value = WifiInfoList(current.wifiInfo)
                    }
                }
            }
        }
    }

    /**
     * `pos` is captured when the callback is created, so the encryption lands on that entry even
     * if the page changes before the pick returns.
     */
    fun onEncryptionPicked(pos: Int): (WifiEncryption) -> Unit = { choice ->
        _wifiConfiguration.value?.also {
            val newConfiguration = copyWithInfo(
                it,
                it.wifiInfo[pos].copy(encryption = choice),
                pos
            )
            _wifiConfiguration.value = newConfiguration
            checkValidate()
        }
    }

    // Check that this do what it is expected
    // it looks wrong to have one configuration for
    // wifiInfos? Do we want to propagate change in other
    // card?
    private fun unifyWithNetwork(forcedWifiInfo: WifiInfo) {
        // Gives every entry the SSID and password of the picked network and one shared encryption,
        // then marks the configuration `UNIFIED`. The encryption is the picked one unless its
        // robustness is `HIDDEN`. In that case it is the first non-hidden encryption among the
        // current entries, for example the WPA2 of entry 1 when entry 0 is hidden. If every entry
        // is hidden, it falls back to the picked network's own encryption.
        wifiConfiguration.value?.also { current ->
            val ssid: String = forcedWifiInfo.ssid
            var encryption: WifiEncryption? = if (forcedWifiInfo.encryption.robustness == WifiEncryption.Status.HIDDEN) null else forcedWifiInfo.encryption
            encryption =
                encryption ?: current.wifiInfo.firstOrNull { it.encryption.robustness != WifiEncryption.Status.HIDDEN }?.encryption
                // if not HIDDEN network information but user choose to have completely hidden network
                ?: forcedWifiInfo.encryption
            // Despite its name, this holds the configuration type assigned below.
            val wifiInfo = WifiConfigurationType.UNIFIED
            val wifiInfoList = current.wifiInfo.map {
                it.copy(
                    ssid = ssid,
                    password = forcedWifiInfo.password,
                    encryption = encryption
                )
            }

            _wifiConfiguration.value = current.copy(
                wifiInfo = wifiInfoList,
                type = wifiInfo
            )
        }
        // Outside the `also` block, so it runs even when no configuration is loaded; `canValidate`
        // is then false only if the baseline is also null.
        checkValidate()
    }

    /**
     * Check if the user can validate his modification
     */
    fun checkValidate() {
        // Uses `equals` of `WifiConfiguration`, so whether undoing an edit turns validation off
        // again depends on how that type compares its content.
        _canValidate.value = (_wifiConfiguration.value != originalConfiguration)
    }

    fun onAdvancedWifiSettingsButtonClicked() {
        // Routes with the same `boxId` this screen was opened for.
        _route.value = Route.AdvancedSettings(boxId)
    }

    fun onConfigurationTypeClicked() {
        wifiConfiguration.value?.also {
            // Emits nothing while no configuration is loaded; the same holds for the name,
            // password and security editors below.
            _modify.value = Modify.ConfigurationType(it)
        }
    }

    fun onNameClicked(pos: Int) {
        wifiConfiguration.value?.also {
            // `pos` indexes `wifiInfo` directly, and an index outside the list throws.
            _modify.value = Modify.Name(it.wifiInfo[pos].ssid)
        }
    }

    fun onPasswordClicked(pos: Int) {
        wifiConfiguration.value?.also {
            val wifiInfo = it.wifiInfo[pos]
            // The password editor also receives the encryption, as it applies to this entry.
            _modify.value = Modify.Password(wifiInfo.password, wifiInfo.encryption)
        }
    }

    /**
     * Converts the entry's presentation encryption type to the domain enum, one case per constant,
     * and builds the list the encryption editor may offer. It also picks the WPA2/WPA3 choice the
     * editor recommends.
     */
    fun onSecurityClicked(pos: Int) {
        wifiConfiguration.value?.also { configuration ->
            val currentEncryption = configuration.wifiInfo[pos].encryption
            val currentEncryptionType = when (currentEncryption.type) {
                WifiEncryption.Type.WEP -> WifiEncryptionType.WEP
                WifiEncryption.Type.WPA_AES_TKIP -> WifiEncryptionType.WPA_AES_TKIP
                WifiEncryption.Type.WPA_TKIP -> WifiEncryptionType.WPA_TKIP
                WifiEncryption.Type.WPA_AES -> WifiEncryptionType.WPA_AES
                WifiEncryption.Type.WPA12_AES_TKIP -> WifiEncryptionType.WPA12_AES_TKIP
                WifiEncryption.Type.WPA2_AES_TKIP -> WifiEncryptionType.WPA2_AES_TKIP
                WifiEncryption.Type.WPA2_TKIP -> WifiEncryptionType.WPA2_TKIP
                WifiEncryption.Type.WPA2_AES -> WifiEncryptionType.WPA2_AES
                WifiEncryption.Type.WPA23_MRSNO -> WifiEncryptionType.WPA23_MRSNO
                WifiEncryption.Type.WPA23_AES -> WifiEncryptionType.WPA23_AES
                WifiEncryption.Type.WPA3_AES -> WifiEncryptionType.WPA3_AES
                WifiEncryption.Type.UNKNOWN -> WifiEncryptionType.UNKNOWN
            }
            // A missing API version throws. Under `reload` this reaches `errorHandler`; from a
            // direct UI call, it reaches the caller.
            val apiVersion: ApiVersion = useCase.boxRepository.getBox(boxId).apiVersion
                ?: throw IllegalStateException("Api version not available")
            // If weak encryption is not allowed, types in `WifiUseCase.WEAKEST_ENCRYPTION` are
            // dropped unless one of them is the current type. If it is allowed, only `UNKNOWN` is
            // dropped, again unless it is current. The second filter removes `HIDDEN` types and
            // those needing a newer API than the box has, and this applies even to the current
            // type. For example, with a current WEP, weak encryption disallowed and WEP requiring
            // a newer API than the box, WEP passes the first filter but is removed by the second.
            val supportedEncryption = WifiEncryptionType.entries
                .filter {
                    if (!configuration.canUseWeakestEncryption) {
                        // We keep the deprecated encryption only if it is the current one
                        if (it !in WifiUseCase.WEAKEST_ENCRYPTION || it == currentEncryptionType) {
                            return@filter true
                        }
                        return@filter false
                    } else { // Weakest encryption are enabled
                        // we hide the unknown encryption mode
                        if (it != WifiEncryptionType.UNKNOWN || it == currentEncryptionType) {
                            return@filter true
                        }
                        return@filter false
                    }
                }
                .filter { it.status != WifiEncryptionStatus.HIDDEN && apiVersion >= it.minApiVersion }
                .map { WifiInfoEncryptionDomainToPresentation(it) }

            // "WPA2+WPA3-PSK" is not proposed if the box API is older than MinApiVersions.WPA23_MRSNO
            // i.e. use "WPA2-PSK" instead
            val boxApiVersion: ApiVersion = useCase.boxRepository.getBox(boxId).apiVersion
                ?: throw IllegalStateException("Api version not available")
            val wpa23: WifiEncryptionType = if (boxApiVersion >= MinApiVersions.WPA23_MRSNO)
                WifiEncryptionType.WPA23_MRSNO
            else
                WifiEncryptionType.WPA2_AES

            // The list is copied into an `ArrayList` for `EncryptionSettings`; the current
            // encryption is passed unchanged, even when it was filtered out of the list.
            _modify.value = Modify.Encryption(
                EncryptionSettings(
                    currentEncryption,
                    ArrayList(supportedEncryption),
                    WifiInfoEncryptionDomainToPresentation(wpa23)
                )
            )
        }
    }

    /**
     * A unified configuration offers only its first entry, because `unifyWithNetwork` gave every
     * entry the same SSID, password and encryption. An empty `wifiInfo` makes `subList(0, 1)`
     * throw. A separated configuration offers all its entries, and more than one of them asks the
     * user to choose.
     */
    fun onWifiReconnectAccepted() {
        wifiConfiguration.value?.also { conf ->
            val infos =
                when (conf.type) {
                    WifiConfigurationType.UNIFIED -> conf.wifiInfo.subList(0, 1)
                    WifiConfigurationType.SEPARATED -> conf.wifiInfo
                }

            if (infos.size == 1) {
                suggestConnection(infos.first())
            } else {
                _reconnect.value = Reconnect.AskAutoReconnectionNetwork(WifiInfoList(infos))
            }
        }
    }

    /**
     * The network picked among several is suggested; a cancelled pick ends the screen as a decline does.
     */
    fun onReconnectNetworkPickerResult(result: PickerResult<WifiInfo>) {
        if (result is PickerResult.Single) suggestConnection(result.value) else _done.call()
    }

    /**
     * A null `info` skips the suggestion but still finishes the screen. `WEP` maps to WEP, and
     * every other type, `UNKNOWN` included, maps to WPA. If the suggestion throws, `errorHandler`
     * receives the exception and `done` is not emitted.
     */
    private fun suggestConnection(info: WifiInfo?) {
                viewModelScope.launch(errorHandler) {
                    if (info != null)
                        wifiConnectUseCase.repository.suggestWifiConnection(
                            WifiConnectInfo(
                                info.ssid,
                                info.password,
                                when (info.encryption.type) {
                                    WifiEncryption.Type.WEP -> WifiConnectInfo.EncryptionType.WEP
                                    else -> WifiConnectInfo.EncryptionType.WPA
                                }
                            )
                        )

                    _done.call()
                }
    }

    /**
     * Declining ends the screen without any connection suggestion.
     */
    fun onWifiReconnectDeclined() {
        _done.call()
    }

    /**
     * Decides which entry `setName` and `setPassword` edit.
     */
    fun setCurrentPage(position: Int) {
        _currentPage.value = position
    }

    /**
     * Every screen is reported under the same fixed name, `"wifiCardSettings"`.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "wifiCardSettings")
    }

    /**
     * Renames the entry of the current page; for example, on page 1 with `"Guest"`, only
     * `wifiInfo[1].ssid` changes. Nothing happens while the configuration or the page is null.
     */
    fun setName(name: String) {
        wifiConfiguration.value?.also {
            currentPage.value?.also { pos ->
                val current = pos
                val newConfiguration = copyWithInfo(
                    it,
                    it.wifiInfo[current].copy(ssid = name),
                    current
                )
                _wifiConfiguration.value = newConfiguration
                checkValidate()
            }
        }
    }

    /**
     * Same flow as `setName`, writing the password of the current page's entry.
     */
    fun setPassword(password: String) {
        _wifiConfiguration.value?.also {
            currentPage.value?.also { pos ->
                val current = pos
                val newConfiguration = copyWithInfo(
                    it,
                    it.wifiInfo[current].copy(password = password),
                    current
                )
                _wifiConfiguration.value = newConfiguration
                checkValidate()
            }
        }
    }

    /**
     * Validate the user change for the wifi and perform a verification to avoid any divergence
     * with the home box.
     */
    fun validate(ignoreErr: Boolean = false) {
        _wifiConfiguration.value?.also { newConf ->
            viewModelScope.launch(errorHandler(_validateStatus)) {
                _validateStatus.setLoading()

                // The cards built here serve both for the checks and for the requests sent to the
                // box.
                val wifiConfObject = WifiConfigurationToUpdate(newConf)
                val newCard = wifiConfObject.wifiCards
                if (!ignoreErr) {
                    // Verify that a network doesn't have different configuration
                    val verifMap = newCard.groupBy { it.ssid }
                    val isInconsistent = verifMap.values.any { cards ->
                        cards.distinctBy { it.key }.size > 1
                    }
                    // Inconsistent warning popUp
                    if (isInconsistent) {
                        _warning.value = Warning.InconsistentConfigWarning
                        _validateStatus.setDone()
                        return@launch
                    }
                }

                // Verify if the user has changed something
                // If the new configuration is not similar to the old one
                // a warning is popped up
                if (!ignoreErr) {
                    // Relies on `reload` having set the baseline before `validate` is called.
                    val oldConf = WifiConfigurationToUpdate(originalConfiguration!!)
                    val oldUpdatedConf = oldConf.wifiCards
                    // Raises the warning when any original card has no new card with the same SSID
                    // and key, so a changed name or password on any card triggers it. For example,
                    // `("Home", "k1")` becoming `("Home", "k2")` does. A change of encryption
                    // alone keeps the SSID and key and does not trigger it.
                    val keyChanged = oldUpdatedConf.any { old ->
                        !newCard.any { it.ssid == old.ssid && it.key == old.key }
                    }
                    if (keyChanged) {
                        _warning.value = Warning.ChangeConfigWarning
                        _validateStatus.setDone()
                        return@launch
                    }
                }

                // Apply the new wifi configuration on the box
                withContext(errorHandler) {
                    // Each card is sent in its own `async`, and `awaitAll` waits for all of them.
                    // A `ConnectException` or `IOException` is not treated as a failure: the
                    // coroutine waits until the box is reachable again and then counts that card
                    // as done.
                    wifiConfObject.wifiCards.map { bss ->
                        async {
                            try {
                                coroutineScope {
                                    useCase.repository.api(boxId).editWifiBss(
                                        bss.bssId,
                                        WifiBssData(
                                            bss.shared,
                                            ssid = bss.ssid,
                                            encryption = when (bss.encryptionType) {
                                                WifiEncryptionType.WPA3_AES -> BssEncryption.wpa3_psk_ccmp
                                                WifiEncryptionType.WPA23_AES -> BssEncryption.wpa23_psk_ccmp
                                                WifiEncryptionType.WPA23_MRSNO -> BssEncryption.wpa23_psk_ccmp_mrsno
                                                WifiEncryptionType.WPA2_AES -> BssEncryption.wpa2_psk_ccmp
                                                WifiEncryptionType.WPA2_TKIP -> BssEncryption.wpa2_psk_auto
                                                WifiEncryptionType.WPA2_AES_TKIP -> BssEncryption.wpa2_psk_tkip
                                                WifiEncryptionType.WPA12_AES_TKIP -> BssEncryption.wpa12_psk_auto
                                                WifiEncryptionType.WPA_AES -> BssEncryption.wpa_psk_ccmp
                                                WifiEncryptionType.WPA_TKIP -> BssEncryption.wpa_psk_auto
                                                WifiEncryptionType.WPA_AES_TKIP -> BssEncryption.wpa_psk_tkip
                                                WifiEncryptionType.WEP -> BssEncryption.wep
                                                // `UNKNOWN` is sent to the box as WPA2-PSK CCMP.
                                                WifiEncryptionType.UNKNOWN -> BssEncryption.wpa2_psk_ccmp
                                            },
                                            key = bss.key
                                        )
                                    ).exec()
                                }
                            } catch (e: ConnectException) {
                                boxDiscoveryUseCase.waitBoxReachable(boxId)
                            } catch (e: IOException) {
                                boxDiscoveryUseCase.waitBoxReachable(boxId)
                            }
                        }
                    }.awaitAll()

                    // update box name as SSID might have changed
                    boxStatusUseCase.apply {
                        // Uses the current box's id, which may be null, rather than `boxId`.
                        refreshBoxName(boxRepository.getCurrentBox()?.id)
                    }
                }

                // One tip less...
                behaviorUseCase.behaviorRepository.setTipConsumed(Tip.EditWifiConfig)
                // The edited network is offered for reconnection; the sheet's answer ends the screen.
                _reconnect.value = Reconnect.AutoReconnection
                // Loading ends only after every step above has succeeded; an exception goes to
                // `errorHandler(_validateStatus)` instead.
                _validateStatus.setDone()
            }
        }
    }
}
