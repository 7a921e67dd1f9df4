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
        builder.put("networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7004))
        builder.put("networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7005))
        builder.put("networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7006))
        builder.put("networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7007))
        builder.put("common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2000))
        builder.put("common.presentation.more.about.viewmodel.AboutViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3000))
        builder.put("common.presentation.more.libraries.viewmodel.LibrariesViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3001))
        builder.put("common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3002))
        builder.put("networkapp.presentation.notification.external.viewmodel.NotificationSettingsHandlerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3003))
        builder.put("networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6000))
        builder.put("networkapp.presentation.network.advancedwifi.picker.bandwidth.viewmodel.BandwidthPickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6001))
        builder.put("networkapp.presentation.network.advancedwifi.picker.channel.viewmodel.ChannelPickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6002))
        builder.put("networkapp.presentation.network.advancedwifi.powersaving.viewmodel.WifiPowerSavingViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6003))
        builder.put("networkapp.presentation.network.wifisettings.modify.encryption.viewmodel.SecurityPickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6004))
        builder.put("networkapp.presentation.network.wifisettings.modify.type.viewmodel.ConfigurationTypeViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6005))
        builder.put("networkapp.presentation.network.wifisettings.picker.network.viewmodel.ReconnectionNetworkPickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6006))
        builder.put("networkapp.presentation.network.wifisharing.guestaccess.picker.access.viewmodel.AccessTypePickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6007))
        builder.put("networkapp.presentation.network.wifisharing.guestaccess.picker.duration.viewmodel.DurationPickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6008))
        builder.put("networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel.GuestSsidRenameViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6009))
        builder.put("networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6010))
        builder.put("networkapp.presentation.network.wifisharing.picker.viewmodel.NetworkPickerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6011))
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
            7004 -> networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7005 -> networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7006 -> networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7007 -> networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.PortForwardingUseCase(networkapp.data.network.repository.PortForwardingRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), common.data.connexion.repository.ConnectionRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            2000 -> common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.BoxAuthorizationUseCase(singletonCImpl.authenticationRepositoryImpl(), common.domain.box.usecase.SaveBoxUseCase(common.data.box.repository.BoxCapabilitiesRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), singletonCImpl.boxRepository())), common.domain.box.usecase.LocalBoxSettingsUseCase(singletonCImpl.boxRepository(), common.data.connexion.repository.ConnectionRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), common.domain.box.usecase.CurrentBoxUseCase(singletonCImpl.boxRepository()), common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase(singletonCImpl.analyticsRepository())) as T
            3000 -> common.presentation.more.about.viewmodel.AboutViewModel(common.domain.common.usecase.ExternalWebPagesUseCase(common.data.link.repository.LinkRepositoryImpl()), common.domain.analytics.more.AnalyticsMoreInfoUseCase(singletonCImpl.analyticsRepository()), singletonCImpl.appVersionString()) as T
            3001 -> common.presentation.more.libraries.viewmodel.LibrariesViewModel(common.domain.system.usecase.LibrariesUseCase(common.data.system.repository.DependenciesRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext)), common.domain.analytics.more.AnalyticsMoreInfoUseCase(singletonCImpl.analyticsRepository())) as T
            3002 -> common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel(singletonCImpl.securityUseCase(), common.domain.analytics.security.AnalyticsSecurityUseCase(singletonCImpl.analyticsRepository())) as T
            3003 -> networkapp.presentation.notification.external.viewmodel.NotificationSettingsHandlerViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.CurrentBoxUseCase(singletonCImpl.boxRepository())) as T
            6000 -> networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.wifiUseCase(), networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase(singletonCImpl.wifiAnalyticsRepository())) as T
            6001 -> networkapp.presentation.network.advancedwifi.picker.bandwidth.viewmodel.BandwidthPickerViewModel(viewModelCImpl.savedStateHandle) as T
            6002 -> networkapp.presentation.network.advancedwifi.picker.channel.viewmodel.ChannelPickerViewModel(viewModelCImpl.savedStateHandle) as T
            6003 -> networkapp.presentation.network.advancedwifi.powersaving.viewmodel.WifiPowerSavingViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.wifiUseCase(), networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase(singletonCImpl.wifiAnalyticsRepository())) as T
            6004 -> networkapp.presentation.network.wifisettings.modify.encryption.viewmodel.SecurityPickerViewModel(viewModelCImpl.savedStateHandle) as T
            6005 -> networkapp.presentation.network.wifisettings.modify.type.viewmodel.ConfigurationTypeViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase(singletonCImpl.wifiAnalyticsRepository())) as T
            6006 -> networkapp.presentation.network.wifisettings.picker.network.viewmodel.ReconnectionNetworkPickerViewModel(viewModelCImpl.savedStateHandle) as T
            6007 -> networkapp.presentation.network.wifisharing.guestaccess.picker.access.viewmodel.AccessTypePickerViewModel(viewModelCImpl.savedStateHandle) as T
            6008 -> networkapp.presentation.network.wifisharing.guestaccess.picker.duration.viewmodel.DurationPickerViewModel(viewModelCImpl.savedStateHandle) as T
            6009 -> networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel.GuestSsidRenameViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.wifiSharingUseCase()) as T
            6010 -> networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel(networkapp.domain.analytics.home.wifiguest.AnalyticsWifiGuestUseCase(singletonCImpl.wifiAnalyticsRepository())) as T
            6011 -> networkapp.presentation.network.wifisharing.picker.viewmodel.NetworkPickerViewModel(viewModelCImpl.savedStateHandle) as T
            else -> throw AssertionError(id)
        }
    }
}
