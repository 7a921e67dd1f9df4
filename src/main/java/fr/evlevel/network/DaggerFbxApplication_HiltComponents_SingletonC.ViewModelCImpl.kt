package fr.evlevel.network

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

/**
 * View model component: builds each view model of the activity's key map with its dependencies, a new instance on
 * every get. Entries join the map as their view models come into the build; a key without an entry here makes
 * HiltViewModelFactory throw when that view model is asked for.
 */
class `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCImpl`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle
) : `FbxApplication_HiltComponents$ViewModelC`() {
    @JvmField val viewModelCImpl = this

    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        val builder = ImmutableMap.builder<String, javax.inject.Provider<ViewModel>>()
        builder.put("networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7000))
        builder.put("networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7001))
        builder.put("networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7002))
        builder.put("networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7003))
        return LazyClassKeyMap.of(builder.buildOrThrow())
    }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Builds the view model that [id] stands for; the ids follow the order of the entries in getHiltViewModelMap.
     */
    class SwitchingProvider<T>(
        @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
        @JvmField val viewModelCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCImpl`,
        @JvmField val id: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            7000 -> networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.WakeOnLanUseCase(networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7001 -> networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.WakeOnLanUseCase(networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7002 -> networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.PortForwardingUseCase(networkapp.data.network.repository.PortForwardingRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), common.data.connexion.repository.ConnectionRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7003 -> networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository()))) as T
            else -> throw AssertionError(id)
        }
    }
}
