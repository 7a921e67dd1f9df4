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
        builder.put("common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2000))
        builder.put("common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2001))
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
            2000 -> common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.BoxAuthorizationUseCase(singletonCImpl.authenticationRepositoryImpl(), common.domain.box.usecase.SaveBoxUseCase(common.data.box.repository.BoxCapabilitiesRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), singletonCImpl.boxRepository())), common.domain.box.usecase.LocalBoxSettingsUseCase(singletonCImpl.boxRepository(), common.data.connexion.repository.ConnectionRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), common.domain.box.usecase.CurrentBoxUseCase(singletonCImpl.boxRepository()), common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase(singletonCImpl.analyticsRepository())) as T
            2001 -> common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel(viewModelCImpl.savedStateHandle, common.domain.pairing.usecase.BoxDiscoveryUseCase(common.data.box.repository.BoxDiscoveryRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), common.data.localwifi.repository.LocalWifiRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, singletonCImpl.fbxLogger())), common.domain.analytics.box.usecase.AnalyticsBoxUseCase(singletonCImpl.analyticsRepository())) as T
            else -> throw AssertionError(id)
        }
    }
}
