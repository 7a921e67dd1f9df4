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
        builder.put("networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7000))
        builder.put("networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7001))
        builder.put("networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7002))
        builder.put("networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7003))
        builder.put("networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7004))
        builder.put("networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7005))
        builder.put("networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 7006))
        builder.put("common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2000))
        builder.put("common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2001))
        builder.put("networkapp.presentation.vpn.server.user.list.viewmodel.WireGuardUserListViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2002))
        builder.put("networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2003))
        builder.put("networkapp.presentation.vpn.server.list.viewmodel.VpnServerListViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 2004))
        builder.put("common.presentation.more.about.viewmodel.AboutViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3000))
        builder.put("common.presentation.more.libraries.viewmodel.LibrariesViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3001))
        builder.put("common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3002))
        builder.put("networkapp.presentation.notification.external.viewmodel.NotificationSettingsHandlerViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3003))
        builder.put("common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3004))
        builder.put("common.presentation.more.security.bio.viewmodel.BiometricAuthenticationActivationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3005))
        builder.put("networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3006))
        builder.put("common.presentation.messaging.message.viewmodel.EnrollmentMessageViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3007))
        builder.put("networkapp.presentation.message.multibox.viewmodel.MultiboxNotificationsMessageViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3008))
        builder.put("networkapp.presentation.more.support.viewmodel.SupportViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3009))
        builder.put("networkapp.presentation.notification.help.viewmodel.PasswordResetNotificationHelpMessageViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3010))
        builder.put("networkapp.presentation.more.debug.message.viewmodel.DebugRemoteMessageViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3011))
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
        builder.put("networkapp.presentation.home.connection.log.viewmodel.ConnectionLogViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 4000))
        builder.put("common.presentation.reboot.viewmodel.ServerRebootViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3012))
        builder.put("common.presentation.more.security.pin.viewmodel.PinCreationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 3013))
        builder.put("networkapp.presentation.network.wifisharing.access.viewmodel.WifiAccessViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6012))
        builder.put("networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel.WifiGuestAccessListViewModel", SwitchingProvider<ViewModel>(singletonCImpl, this, 6013))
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
            7000 -> networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.WakeOnLanUseCase(networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7001 -> networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.WakeOnLanUseCase(networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7002 -> networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.PortForwardingUseCase(networkapp.data.network.repository.PortForwardingRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), common.data.connexion.repository.ConnectionRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7003 -> networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository()))) as T
            7004 -> networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7005 -> networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            7006 -> networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.network.usecase.DhcpSettingsUseCase(networkapp.data.network.repository.DhcpSettingsRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), networkapp.data.device.repository.LanRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase(common.data.analytics.repository.AnalyticsRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, networkapp.data.configuration.repository.AppConfigurationRepository(singletonCImpl.applicationContextModule.applicationContext)))) as T
            2000 -> common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.BoxAuthorizationUseCase(singletonCImpl.authenticationRepositoryImpl(), common.domain.box.usecase.SaveBoxUseCase(common.data.box.repository.BoxCapabilitiesRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), singletonCImpl.boxRepository())), common.domain.box.usecase.LocalBoxSettingsUseCase(singletonCImpl.boxRepository(), common.data.connexion.repository.ConnectionRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), common.domain.box.usecase.CurrentBoxUseCase(singletonCImpl.boxRepository()), common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase(singletonCImpl.analyticsRepository())) as T
            2001 -> common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel(viewModelCImpl.savedStateHandle, common.domain.pairing.usecase.BoxDiscoveryUseCase(common.data.box.repository.BoxDiscoveryRepositoryImpl(singletonCImpl.fbxConfigurationRepository()), common.data.localwifi.repository.LocalWifiRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext, singletonCImpl.fbxLogger())), common.domain.analytics.box.usecase.AnalyticsBoxUseCase(singletonCImpl.analyticsRepository())) as T
            2002 -> networkapp.presentation.vpn.server.user.list.viewmodel.WireGuardUserListViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.vpnServerUseCase()) as T
            2003 -> networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.vpnServerUseCase()) as T
            2004 -> networkapp.presentation.vpn.server.list.viewmodel.VpnServerListViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.vpnServerUseCase(), networkapp.domain.analytics.vpn.usecase.AnalyticsVpnServerUseCase(singletonCImpl.analyticsRepository())) as T
            3000 -> common.presentation.more.about.viewmodel.AboutViewModel(common.domain.common.usecase.ExternalWebPagesUseCase(common.data.link.repository.LinkRepositoryImpl()), common.domain.analytics.more.AnalyticsMoreInfoUseCase(singletonCImpl.analyticsRepository()), singletonCImpl.appVersionString()) as T
            3001 -> common.presentation.more.libraries.viewmodel.LibrariesViewModel(common.domain.system.usecase.LibrariesUseCase(common.data.system.repository.DependenciesRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext)), common.domain.analytics.more.AnalyticsMoreInfoUseCase(singletonCImpl.analyticsRepository())) as T
            3002 -> common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel(singletonCImpl.securityUseCase(), common.domain.analytics.security.AnalyticsSecurityUseCase(singletonCImpl.analyticsRepository())) as T
            3003 -> networkapp.presentation.notification.external.viewmodel.NotificationSettingsHandlerViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.CurrentBoxUseCase(singletonCImpl.boxRepository())) as T
            3004 -> common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel(singletonCImpl.securityUseCase(), common.domain.analytics.security.AnalyticsSecurityUseCase(singletonCImpl.analyticsRepository())) as T
            3005 -> common.presentation.more.security.bio.viewmodel.BiometricAuthenticationActivationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.securityUseCase(), common.domain.analytics.security.AnalyticsSecurityUseCase(singletonCImpl.analyticsRepository())) as T
            3006 -> networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkPushNotificationUseCase(), networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase(singletonCImpl.analyticsRepository())) as T
            3007 -> common.presentation.messaging.message.viewmodel.EnrollmentMessageViewModel(viewModelCImpl.savedStateHandle, common.domain.analytics.application.AnalyticsApplicationUseCase(singletonCImpl.analyticsRepository())) as T
            3008 -> networkapp.presentation.message.multibox.viewmodel.MultiboxNotificationsMessageViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.BoxUseCase(singletonCImpl.boxRepository())) as T
            3009 -> networkapp.presentation.more.support.viewmodel.SupportViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.more.usecase.MoreUseCase(singletonCImpl.boxRepository(), common.data.apps.repository.BrandApplicationRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext), common.data.debugging.repository.BugtrackerRepositoryNoOpImpl(), networkapp.data.debug.repository.DebugRepositoryNoOp()), networkapp.domain.analytics.more.AnalyticsSupportUseCase(singletonCImpl.analyticsRepository()), common.domain.support.SupportUseCase(common.data.apps.repository.BrandApplicationRepositoryImpl(singletonCImpl.applicationContextModule.applicationContext), common.data.link.repository.LinkRepositoryImpl())) as T
            3010 -> networkapp.presentation.notification.help.viewmodel.PasswordResetNotificationHelpMessageViewModel(viewModelCImpl.savedStateHandle) as T
            3011 -> networkapp.presentation.more.debug.message.viewmodel.DebugRemoteMessageViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.debugUseCase()) as T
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
            4000 -> networkapp.presentation.home.connection.log.viewmodel.ConnectionLogViewModel(viewModelCImpl.savedStateHandle, networkapp.domain.home.usecase.ConnectionLogUseCase(networkapp.data.home.repository.ConnectionLogRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase(singletonCImpl.analyticsRepository())) as T
            3012 -> common.presentation.reboot.viewmodel.ServerRebootViewModel(viewModelCImpl.savedStateHandle, common.domain.box.usecase.BoxRebootUseCase(singletonCImpl.boxPowerManagementRepository(), singletonCImpl.boxRepository(), common.data.box.repository.BoxDiscoveryRepositoryImpl(singletonCImpl.fbxConfigurationRepository())), common.domain.box.usecase.CurrentBoxUseCase(singletonCImpl.boxRepository()), common.domain.analytics.box.usecase.AnalyticsBoxUseCase(singletonCImpl.analyticsRepository())) as T
            3013 -> common.presentation.more.security.pin.viewmodel.PinCreationViewModel(singletonCImpl.securityUseCase(), common.domain.analytics.security.AnalyticsSecurityUseCase(singletonCImpl.analyticsRepository())) as T
            6012 -> networkapp.presentation.network.wifisharing.access.viewmodel.WifiAccessViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.wifiSharingUseCase(), common.domain.system.usecase.SystemServicesUseCase(singletonCImpl.systemServicesRepository())) as T
            6013 -> networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel.WifiGuestAccessListViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.wifiSharingUseCase(), common.domain.system.usecase.SystemServicesUseCase(singletonCImpl.systemServicesRepository())) as T
            else -> throw AssertionError(id)
        }
    }
}
