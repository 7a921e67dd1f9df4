/*
 * Backs the VPN client screen: it publishes whether the download-type brand app is installed and,
 * on an open click, emits a one-shot Route.Open carrying the Intent to launch. Install state is
 * fetched from a repository at each step rather than cached, and boxId is read from the saved
 * state on every access, so the click path works with current values. setCurrentScreen refreshes
 * the configuration and reports the screen to analytics under a tag matching the install state.
 */
package networkapp.presentation.vpn.client.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import networkapp.domain.analytics.vpn.usecase.AnalyticsVpnClientUseCase
import networkapp.domain.vpn.VpnClientUseCase
import networkapp.presentation.vpn.client.model.VpnClientConfiguration

class VpnClientViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: VpnClientUseCase,
    private val statsUseCase: AnalyticsVpnClientUseCase
) : RequestStatusViewModel(null) {

    /**
     * The only navigation target: handing an Intent, either an app link or the store page, to the
     * screen to start.
     */
    sealed interface Route {
        data class Open(val intent: Intent) : Route
    }

    // Argument key comes from @ViewModelArgument when set, otherwise from the property name
    private val boxId: String by object : ReadOnlyProperty<ArgumentViewModel, String> {
        // Runs on every boxId access with no caching; a missing key throws
        // IllegalArgumentException, and since only onOpenClick reads boxId, that surfaces on click
        // rather than at construction.
        override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): String {
            // Example: with no annotation or an empty argumentName, the lookup key is the property
            // name, "boxId".
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            return savedStateHandle.get<String>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }
    }

    private val _vpnClientConfiguration =
        MutableLiveData<VpnClientConfiguration>()
    val vpnClientConfiguration: LiveData<VpnClientConfiguration> =
        _vpnClientConfiguration

    private val _navigate = SingleLiveEvent<Route>()
    val navigate: LiveData<Route> = _navigate

    /**
     * Install state is read here and again in setCurrentScreen, so this configuration follows
     * later installs or removals.
     */
    init {
        // Gives observers a value before setCurrentScreen first runs.
        val app = useCase.repository.getApp(BrandAppInfo.Type.DOWNLOAD)
        _vpnClientConfiguration.value = VpnClientConfiguration(app.isInstalled)
    }

    fun onOpenClick() {
        val repository = useCase.repository
        val type = BrandAppInfo.Type.DOWNLOAD
        // Prefer the VPN client deep link, then the app start link, then the store page
        val intent = if (repository.getApp(type).isInstalled) {
            repository.getDeepLink(BrandAppLink.Download.VpnClient(boxId))
                ?: repository.getDeepLink(BrandAppLink.Download.StartApp(boxId))
                ?: repository.getStoreIntent(type)
        } else {
            repository.getStoreIntent(type)
        }
        // Delivered once, so a screen rebuilt later (e.g. on rotation) does not open it again.
        _navigate.value = Route.Open(intent)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        val isInstalled = statsUseCase.useCase.repository.getApp(BrandAppInfo.Type.DOWNLOAD).isInstalled
        _vpnClientConfiguration.value = VpnClientConfiguration(isInstalled)
        // Example: an installed app gives "clientVpnOpenAppFiles", otherwise
        // "clientVpnDownloadAppFiles"; the same isInstalled value fed the configuration just
        // above, so screen and tag agree.
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            if (isInstalled) "clientVpnOpenAppFiles" else "clientVpnDownloadAppFiles"
        )
    }
}
