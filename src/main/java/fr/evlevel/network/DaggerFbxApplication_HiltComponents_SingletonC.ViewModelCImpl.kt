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
        builder.put("networkapp.presentation.home.details.server.otherinfo.viewmodel.ServerOtherInfoViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 5000))
        builder.put("networkapp.presentation.home.details.repeater.picker.custom.viewmodel.CustomLocationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 5001))
        builder.put("networkapp.presentation.home.details.repeater.otherinfo.viewmodel.RepeaterOtherInfoViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 5002))
        builder.put("networkapp.presentation.home.details.repeater.advice.led.viewmodel.RepeaterLedAdviceViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 5003))
        builder.put("networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel.RepeaterTooCloseWarningViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 5004))
        builder.put("networkapp.presentation.home.details.repeater.warning.lowrange.viewmodel.LowRangeWarningViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 5005))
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
            5000 -> networkapp.presentation.home.details.server.otherinfo.viewmodel.ServerOtherInfoViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.analytics.home.server.AnalyticsServerUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            5001 -> networkapp.presentation.home.details.repeater.picker.custom.viewmodel.CustomLocationViewModel(networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            5002 -> networkapp.presentation.home.details.repeater.otherinfo.viewmodel.RepeaterOtherInfoViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            5003 -> networkapp.presentation.home.details.repeater.advice.led.viewmodel.RepeaterLedAdviceViewModel(networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            5004 -> networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel.RepeaterTooCloseWarningViewModel(networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            5005 -> networkapp.presentation.home.details.repeater.warning.lowrange.viewmodel.LowRangeWarningViewModel(networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            else -> throw AssertionError(id)
        }
    }
}
