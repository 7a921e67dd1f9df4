/*
 * Wires one activity's dependency-injection component. It holds the application-wide and retained
 * components it was built with and passes them down to new builders for fragment, view and
 * view-model components. View-model creation goes through getHiltInternalFactoryFactory, which
 * pairs a fixed set of 240 view-model class names with a view-model builder, so the factory can
 * tell which requested classes belong to this graph. MainActivity receives its updater field
 * through injectMainActivity, which assembles an in-app updater from an update manager and a
 * configuration repository taken from the singleton component. The parent references are set once
 * at construction, so every builder created here shares the same parents.
 */
package fr.evlevel.network

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.common.collect.ImmutableMap

import common.data.update.inapp.repository.AppUpdateRepositoryImpl
import common.domain.system.usecase.AppUpdateUseCase
import common.presentation.update.inapp.ui.InAppUpdaterImpl

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.presentation.main.ui.MainActivity

/**
 * Must be constructed with both parent components already built. It keeps them for its whole life
 * and passes them unchanged into every child builder. Callers reach it through the overridden
 * methods of the activity component type it extends, so each override below must keep that type's
 * signatures.
 */
public class `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : `FbxApplication_HiltComponents$ActivityC`() {
  /**
   * Self-reference stored as a field so child builders receive this component the same way they
   * receive the two parents. The fragment builder takes all three references, while the view
   * builder takes only this one.
   */
  @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * Returns a new builder on every call rather than caching one, so each fragment component starts
   * from a fresh builder. The builder gets the singleton, retained and activity components in that
   * order, which gives fragments access to bindings from all three levels.
   */
  public override fun fragmentComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCBuilder` =
      `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl)

  /**
   * Calls getViewModelKeys on every invocation, so the 240-entry key map is rebuilt each time this
   * factory is requested, and it is paired with a newly created view-model builder. That builder
   * is constructed here directly rather than through getViewModelComponentBuilder, but both paths
   * pass the same two parents, so they yield equivalent builders.
   */
  public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

  /**
   * Passes the singleton and retained components but not this activity component. Anything built
   * through it therefore cannot reach bindings held only at this activity's level.
   */
  public override fun getViewModelComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder` =
      `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)

  // Class names of every view model this activity can create, keyed lazily.
  public override fun getViewModelKeys(): Map<Class<*>, Boolean> {
    // The expected size of 240 matches the number of put calls that follow, from AboutViewModel to
    // WpsViewModel, so the builder is sized once for all of them. The number is only a capacity
    // hint: adding or removing an entry without updating it still works, but leaves the hint and
    // the real count out of step.
    val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(240)
    // Every entry maps to this same true value. Only the presence of a class name in the key set
    // carries meaning, so a class that is left out is simply absent rather than mapped to false.
    val b: Boolean = true
    // Entries are ordered by simple class name, comparing characters by code. Where two simple
    // names match, they are ordered by full package name. Keeping that order makes a repeated key
    // easy to spot before buildOrThrow rejects it. Keys must be fully qualified class names,
    // because lookups by Class are matched against these strings.
    builder.put("common.presentation.more.about.viewmodel.AboutViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.guestaccess.picker.access.viewmodel.AccessTypePickerViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.type.viewmodel.AddEquipmentViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.phone.viewmodel.AddPhoneViewModel", b)
    builder.put("networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel", b)
    builder.put("common.presentation.more.security.help.viewmodel.AuthenticationHelpViewModel", b)
    builder.put("networkapp.presentation.network.advancedwifi.picker.bandwidth.viewmodel.BandwidthPickerViewModel", b)
    builder.put("common.presentation.start.auth.viewmodel.BioAuthenticationViewModel", b)
    builder.put("common.presentation.more.security.bio.viewmodel.BiometricAuthenticationActivationViewModel", b)
    builder.put("networkapp.presentation.device.block.viewmodel.BlockConfirmationViewModel", b)
    builder.put("common.presentation.main.viewmodel.BottomBarTooltipViewModel", b)
    builder.put("common.presentation.main.viewmodel.BottomBarUiViewModel", b)
    builder.put("common.presentation.pairing.authorization.brokenscreen.viewmodel.BoxAuthorizationBrokenScreenViewModel", b)
    builder.put("common.presentation.pairing.authorization.start.help.viewmodel.BoxAuthorizationStartHelpViewModel", b)
    builder.put("common.presentation.pairing.authorization.start.move.viewmodel.BoxAuthorizationStartViewModel", b)
    builder.put("common.presentation.pairing.authorization.support.viewmodel.BoxAuthorizationSupportViewModel", b)
    builder.put("common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel", b)
    builder.put("common.presentation.pairing.boxdiscovery.discovered.viewmodel.BoxDiscoveredViewModel", b)
    builder.put("common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel", b)
    builder.put("common.presentation.boxlist.list.viewmodel.BoxListViewModel", b)
    builder.put("common.presentation.pairing.boxdiscovery.notdiscovered.viewmodel.BoxNotDiscoveredViewModel", b)
    builder.put("common.presentation.boxlist.settings.viewmodel.BoxSettingsViewModel", b)
    builder.put("common.presentation.start.timeout.viewmodel.BoxTimeoutViewModel", b)
    builder.put("common.presentation.update.auto.viewmodel.BoxUpdateViewModel", b)
    builder.put("common.presentation.installapp.viewmodel.BrandAppDownloadViewModel", b)
    builder.put("networkapp.presentation.home.details.camera.details.viewmodel.CameraDetailsViewModel", b)
    builder.put("networkapp.presentation.network.wifisettings.modify.password.viewmodel.ChangePasswordViewModel", b)
    // ChangePasswordViewModel precedes ChangelogViewModel under the character-code ordering,
    // because uppercase P sorts before lowercase l.
    builder.put("networkapp.presentation.home.changelog.viewmodel.ChangelogViewModel", b)
    builder.put("networkapp.presentation.network.advancedwifi.picker.channel.viewmodel.ChannelPickerViewModel", b)
    builder.put("networkapp.presentation.network.wifisettings.modify.type.viewmodel.ConfigurationTypeViewModel", b)
    builder.put("networkapp.presentation.home.connection.log.viewmodel.ConnectionLogViewModel", b)
    builder.put("networkapp.presentation.home.rate.viewmodel.ConnectionRateViewModel", b)
    builder.put("networkapp.presentation.home.details.phone.permission.viewmodel.ContactPermissionViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.picker.custom.viewmodel.CustomLocationViewModel", b)
    builder.put("networkapp.presentation.more.debug.message.viewmodel.DebugRemoteMessageViewModel", b)
    builder.put("networkapp.presentation.more.debug.list.viewmodel.DebugViewModel", b)
    builder.put("common.presentation.pairing.boxtype.viewmodel.DeprecatedBoxTypeSelectionViewModel", b)
    builder.put("networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel", b)
    builder.put("networkapp.presentation.device.edit.type.viewmodel.DeviceEditTypeViewModel", b)
    builder.put("networkapp.presentation.device.edit.name.viewmodel.DeviceEditViewModel", b)
    builder.put("networkapp.presentation.device.identify.info.viewmodel.DeviceIdentificationViewModel", b)
    builder.put("networkapp.presentation.device.list.viewmodel.DeviceListViewModel", b)
    // Two classes share the simple name DeviceListViewModel. They differ only by package, so their
    // keys are distinct and both stay in the map. The device package sorts before the network
    // package, which fixes their order. The same pattern appears below for
    // DiagnosticProcessingViewModel, MainActivityViewModel, NetworkPickerViewModel,
    // ProfileDurationPickerViewModel and RemoteControlViewModel.
    builder.put("networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel", b)
    builder.put("networkapp.presentation.device.info.viewmodel.DeviceOtherInfoViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.result.pause.viewmodel.DevicePauseResultViewModel", b)
    builder.put("networkapp.presentation.device.sort.viewmodel.DeviceSortPickerViewModel", b)
    builder.put("networkapp.presentation.device.common.viewmodel.DeviceViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.result.details.viewmodel.DiagnosticDetailViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.result.list.viewmodel.DiagnosticListViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.check.viewmodel.DiagnosticProcessingViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.check.viewmodel.DiagnosticProcessingViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.start.viewmodel.DiagnosticStartViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.type.viewmodel.DiagnosticTypeViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel", b)
    builder.put("networkapp.presentation.vpn.server.file.download.viewmodel.DownloadFileViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.guestaccess.picker.duration.viewmodel.DurationPickerViewModel", b)
    builder.put("networkapp.presentation.network.message.viewmodel.EncryptionWarningMessageViewModel", b)
    builder.put("common.presentation.messaging.message.viewmodel.EnrollmentMessageViewModel", b)
    builder.put("networkapp.presentation.home.details.device.viewmodel.EquipmentDeviceListViewModel", b)
    builder.put("networkapp.presentation.home.equipment.list.viewmodel.EquipmentListViewModel", b)
    builder.put("networkapp.presentation.home.common.viewmodel.EquipmentViewModel", b)
    builder.put("networkapp.presentation.more.faq.viewmodel.FaqViewModel", b)
    builder.put("networkapp.presentation.home.details.server.firmware.history.viewmodel.FirmwareHistoryViewModel", b)
    builder.put("networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel", b)
    builder.put("networkapp.presentation.start.onboarding.viewmodel.FirstLaunchViewModel", b)
    builder.put("networkapp.presentation.device.pairing.forceband.waiting.viewmodel.ForceWifiBandInfoViewModel", b)
    builder.put("networkapp.presentation.device.pairing.forceband.loading.viewmodel.ForceWifiBandLoadingViewModel", b)
    builder.put("networkapp.presentation.device.pairing.forceband.start.viewmodel.ForceWifiBandViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel.GuestSsidRenameViewModel", b)
    builder.put("networkapp.presentation.home.home.viewmodel.HomeViewModel", b)
    builder.put("networkapp.presentation.device.identify.action.viewmodel.IdentifiedActionPickerViewModel", b)
    // This key lies outside the networkapp and common packages. The map accepts any fully
    // qualified name, so a view model from another package tree is registered the same way as the
    // rest.
    builder.put("fr.evlevel.lib.ui.components.input.viewmodel.InputDialogViewModel", b)
    builder.put("networkapp.presentation.vpn.server.user.configure.ip.viewmodel.IpSelectionViewModel", b)
    builder.put("networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel", b)
    builder.put("networkapp.presentation.home.details.server.ledstrip.viewmodel.LedStripConfigViewModel", b)
    builder.put("common.presentation.more.libraries.viewmodel.LibrariesViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.home.viewmodel.LocationPermissionDeniedViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.warning.lowrange.viewmodel.LowRangeWarningViewModel", b)
    builder.put("networkapp.presentation.home.lte.viewmodel.LteAggregationViewModel", b)
    builder.put("networkapp.presentation.network.macfilter.device.list.viewmodel.MacFilterDeviceListViewModel", b)
    builder.put("networkapp.presentation.network.macfilter.device.select.viewmodel.MacFilterDeviceSelectViewModel", b)
    builder.put("networkapp.presentation.network.macfilter.picker.inputtype.viewmodel.MacFilterInputTypePickerViewModel", b)
    builder.put("networkapp.presentation.network.macfilter.device.manual.viewmodel.MacFilterManualViewModel", b)
    builder.put("networkapp.presentation.network.macfilter.picker.type.viewmodel.MacFilterTypeViewModel", b)
    builder.put("networkapp.presentation.network.macfilter.home.viewmodel.MacFilterViewModel", b)
    // Both MainActivityViewModel classes, from the common and networkapp packages, are registered
    // under separate keys, so either one is recognised by the factory. The common one comes first
    // because its package name sorts first.
    builder.put("common.presentation.start.main.viewmodel.MainActivityViewModel", b)
    builder.put("networkapp.presentation.main.viewmodel.MainActivityViewModel", b)
    builder.put("common.presentation.pairing.boxtype.viewmodel.MainBoxTypeSelectionViewModel", b)
    builder.put("common.presentation.more.apps.viewmodel.MoreAppsViewModel", b)
    builder.put("networkapp.presentation.more.list.viewmodel.MoreViewModel", b)
    builder.put("networkapp.presentation.message.multibox.viewmodel.MultiboxNotificationsMessageViewModel", b)
    builder.put("networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel", b)
    builder.put("networkapp.presentation.network.wifisettings.modify.picker.network.viewmodel.NetworkPickerViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.picker.viewmodel.NetworkPickerViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.result.usage.viewmodel.NetworkUsageViewModel", b)
    builder.put("networkapp.presentation.device.notification.viewmodel.NewDeviceNotificationViewModel", b)
    builder.put("networkapp.presentation.home.details.server.storage.empty.viewmodel.NoStorageViewModel", b)
    builder.put("networkapp.presentation.device.identify.action.viewmodel.NotIdentifiedActionPickerViewModel", b)
    builder.put("networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel", b)
    builder.put("networkapp.presentation.notification.external.viewmodel.NotificationSettingsHandlerViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.result.ok.viewmodel.OkResultViewModel", b)
    builder.put("common.presentation.pairing.error.viewmodel.PairingFailedHelpViewModel", b)
    builder.put("common.presentation.pairing.common.viewmodel.PairingViewModel", b)
    builder.put("common.presentation.pairing.password.discovery.viewmodel.PasswordBoxDiscoveryViewModel", b)
    builder.put("networkapp.presentation.home.notification.viewmodel.PasswordChangeNotificationViewModel", b)
    builder.put("common.presentation.pairing.password.help.viewmodel.PasswordHelpViewModel", b)
    builder.put("common.presentation.pairing.password.authorization.viewmodel.PasswordResetAuthorizationViewModel", b)
    builder.put("common.presentation.pairing.password.notfound.viewmodel.PasswordResetBoxNotDiscoveredViewModel", b)
    builder.put("common.presentation.pairing.password.resetconfirmation.viewmodel.PasswordResetConfirmationViewModel", b)
    builder.put("common.presentation.pairing.password.resetnotavailable.viewmodel.PasswordResetNotAvailableViewModel", b)
    builder.put("networkapp.presentation.notification.help.viewmodel.PasswordResetNotificationHelpMessageViewModel", b)
    builder.put("common.presentation.pairing.password.reset.viewmodel.PasswordResetViewModel", b)
    builder.put("common.presentation.pairing.password.prompt.viewmodel.PasswordViewModel", b)
    builder.put("networkapp.presentation.home.details.phone.filter.viewmodel.PhoneCallFilterPickerViewModel", b)
    builder.put("networkapp.presentation.home.details.phone.logs.viewmodel.PhoneLogsViewModel", b)
    builder.put("networkapp.presentation.home.details.phone.message.viewmodel.PhoneMessageListViewModel", b)
    builder.put("networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel", b)
    builder.put("common.presentation.more.security.pin.viewmodel.PinCreationViewModel", b)
    builder.put("networkapp.presentation.home.details.player.otherinfo.viewmodel.PlayerOtherInfoViewModel", b)
    builder.put("networkapp.presentation.home.details.player.details.viewmodel.PlayerViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.picker.device.viewmodel.PortForwardInputTypePickerViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.manual.viewmodel.PortForwardIpInputViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.edit.source.ip.viewmodel.PortForwardSourceIpViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.edit.source.port.viewmodel.PortForwardSourcePortViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.edit.target.port.viewmodel.PortForwardTargetPortViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.device.viewmodel.PortForwardingDeviceSelectionViewModel", b)
    builder.put("networkapp.presentation.profile.details.viewmodel.ProfileDetailsViewModel", b)
    builder.put("networkapp.presentation.profile.edit.devices.viewmodel.ProfileDeviceEditViewModel", b)
    builder.put("networkapp.presentation.profile.devices.viewmodel.ProfileDeviceListViewModel", b)
    // ProfileDurationPickerViewModel appears under both the network.diagnostic and the profile
    // packages. The diagnostic one comes first because networkapp.presentation.network sorts
    // before networkapp.presentation.profile.
    builder.put("networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.viewmodel.ProfileDurationPickerViewModel", b)
    builder.put("networkapp.presentation.profile.picker.duration.viewmodel.ProfileDurationPickerViewModel", b)
    builder.put("networkapp.presentation.profile.edit.profile.viewmodel.ProfileEditViewModel", b)
    builder.put("networkapp.presentation.profile.picker.holydays.viewmodel.ProfileHolidaysPickerViewModel", b)
    builder.put("networkapp.presentation.profile.list.viewmodel.ProfileListViewModel", b)
    builder.put("networkapp.presentation.profile.editpause.viewmodel.ProfilePauseEditViewModel", b)
    builder.put("networkapp.presentation.profile.picker.period.viewmodel.ProfilePeriodPickerViewModel", b)
    builder.put("networkapp.presentation.device.profile.viewmodel.ProfileSuggestionViewModel", b)
    builder.put("networkapp.presentation.network.lan.port.edit.protocol.viewmodel.ProtocolPickerViewModel", b)
    builder.put("networkapp.presentation.network.wifisettings.picker.network.viewmodel.ReconnectionNetworkPickerViewModel", b)
    builder.put("networkapp.presentation.remote.apps.viewmodel.RemoteControlAppViewModel", b)
    builder.put("networkapp.presentation.remote.control.viewmodel.RemoteControlViewModel", b)
    builder.put("networkapp.presentation.remote.standalone.viewmodel.RemoteControlViewModel", b)
    builder.put("networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel", b)
    builder.put("networkapp.presentation.remote.phonewifi.viewmodel.RemoteLocalWifiActivationViewModel", b)
    builder.put("common.presentation.messaging.remote.viewmodel.RemoteMessageViewModel", b)
    builder.put("networkapp.presentation.remote.notfound.viewmodel.RemoteReceiverNotFoundViewModel", b)
    builder.put("networkapp.presentation.remote.control.viewmodel.RemoteShortcutHighlightViewModel", b)
    builder.put("networkapp.presentation.remote.wifiactivation.viewmodel.RemoteWifiActivationViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.status.advice.viewmodel.RepeaterAdviceViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.result.advice.viewmodel.RepeaterDiagnosticConnectionAdviceViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.advice.led.viewmodel.RepeaterLedAdviceViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.picker.location.viewmodel.RepeaterLocationViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.otherinfo.viewmodel.RepeaterOtherInfoViewModel", b)
    builder.put("networkapp.presentation.home.advice.repeater.tooclose.viewmodel.RepeaterTooCloseMessageViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel.RepeaterTooCloseWarningViewModel", b)
    builder.put("networkapp.presentation.home.details.repeater.details.viewmodel.RepeaterViewModel", b)
    builder.put("common.presentation.pairing.password.resethelp.viewmodel.ResetHelpViewModel", b)
    builder.put("networkapp.presentation.home.details.server.display.tutorial.rotation.viewmodel.RotationAdviceViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.scan.viewmodel.ScanWifiViewModel", b)
    builder.put("networkapp.presentation.network.wifisettings.modify.encryption.viewmodel.SecurityPickerViewModel", b)
    builder.put("common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel", b)
    builder.put("networkapp.presentation.vpn.server.file.send.viewmodel.SendFileViewModel", b)
    builder.put("networkapp.presentation.home.details.server.display.settings.viewmodel.ServerDisplaySettingsViewModel", b)
    builder.put("networkapp.presentation.home.details.server.otherinfo.viewmodel.ServerOtherInfoViewModel", b)
    builder.put("common.presentation.reboot.viewmodel.ServerRebootViewModel", b)
    builder.put("networkapp.presentation.start.shutdown.main.viewmodel.ServerShutdownViewModel", b)
    builder.put("networkapp.presentation.home.details.server.details.viewmodel.ServerViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.status.discover.viewmodel.SetupRepeaterDiscoverViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.startup.viewmodel.SetupRepeaterInstallStartupViewModel", b)
    // The package segment viewModel is written with a capital M in this entry and the next few.
    // Keys are matched as exact strings, so the spelling must match the class's real package
    // exactly, or that class will not be found in the set.
    builder.put("networkapp.presentation.home.equipment.setup.repeater.status.ko.viewModel.SetupRepeaterKoViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.status.ok.viewModel.SetupRepeaterOkViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.onboarding.viewmodel.SetupRepeaterOnBoardingViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.status.strength.viewModel.SetupRepeaterStrengthViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.scan.common.viewmodel.SetupRepeaterViewModel", b)
    builder.put("networkapp.presentation.home.equipment.setup.repeater.scan.type.viewmodel.SetupScanInputChoiceViewModel", b)
    builder.put("networkapp.presentation.network.wifiplanning.help.advice.viewmodel.StandbyModeAdviceViewModel", b)
    builder.put("networkapp.presentation.network.wifiplanning.mode.viewModel.StandbyModePickerViewModel", b)
    // StartViewModel precedes StartupRouterViewModel because the ordering compares characters by
    // code, and uppercase V sorts before lowercase u.
    builder.put("networkapp.presentation.start.splash.viewmodel.StartViewModel", b)
    builder.put("networkapp.presentation.start.router.viewmodel.StartupRouterViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.action.viewmodel.StaticLeaseActionViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.device.viewmodel.StaticLeaseDeviceSelectionViewModel", b)
    builder.put("networkapp.presentation.network.lan.dhcp.picker.type.viewmodel.StaticLeaseInputTypePickerViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.start.viewmodel.StationDiagnosticStartViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.wandown.viewmodel.StationDiagnosticWanDownViewModel", b)
    builder.put("networkapp.presentation.home.details.server.storage.list.viewmodel.StorageListViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.contact.viewmodel.SupportContactViewModel", b)
    builder.put("networkapp.presentation.more.support.viewmodel.SupportViewModel", b)
    builder.put("networkapp.presentation.vpn.server.file.device.viewmodel.TargetDeviceSelectionViewModel", b)
    builder.put("common.presentation.pairing.specialcases.viewmodel.UnsupportedBoxInfoViewModel", b)
    builder.put("networkapp.presentation.home.details.server.firmware.message.notification.viewmodel.UpdateNotificationViewModel", b)
    builder.put("networkapp.presentation.vpn.client.viewmodel.VpnClientViewModel", b)
    builder.put("common.presentation.pairing.vpn.viewmodel.VpnDisableViewModel", b)
    builder.put("networkapp.presentation.vpn.server.help.viewmodel.VpnServerHelpViewModel", b)
    builder.put("networkapp.presentation.vpn.server.list.viewmodel.VpnServerListViewModel", b)
    builder.put("networkapp.presentation.vpn.server.unsupported.viewmodel.VpnUnsupportedProtocolViewModel", b)
    builder.put("common.presentation.start.wake.result.fail.viewmodel.WakeBoxFailViewModel", b)
    builder.put("common.presentation.start.wake.result.ok.viewmodel.WakeBoxOkViewModel", b)
    builder.put("common.presentation.start.wake.process.viewmodel.WakeBoxViewModel", b)
    builder.put("networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.result.limitation.viewmodel.WanLimitationResultViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.result.wan.viewmodel.WanSaturationResultViewModel", b)
    builder.put("networkapp.presentation.home.connection.state.viewmodel.WanStateViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.access.viewmodel.WifiAccessViewModel", b)
    builder.put("common.presentation.common.wifiactivation.viewmodel.WifiActivationBaseViewModel", b)
    builder.put("networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel", b)
    builder.put("common.presentation.pairing.wificheck.viewmodel.WifiCheckViewModel", b)
    builder.put("common.presentation.pairing.connect.viewmodel.WifiConnectionViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.wifi.wandown.viewmodel.WifiDiagnosticWanDownViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel.WifiGuestAccessEditViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel.WifiGuestAccessListViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.confirm.viewmodel.WifiHelpBoxConfirmationViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.boxscreen.viewmodel.WifiHelpBoxScreenConfirmationViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.connect.viewmodel.WifiHelpConnectViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.error.athome.viewmodel.WifiHelpErrorAtHomeViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.error.outside.viewmodel.WifiHelpErrorOutsideViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.ssid.freewifi.viewmodel.WifiHelpFreeWifiSsidViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.home.viewmodel.WifiHelpHomeViewModel", b)
    builder.put("common.presentation.pairing.help.wifi.ssid.other.viewmodel.WifiHelpOtherSsidViewModel", b)
    builder.put("networkapp.presentation.home.details.server.display.tutorial.password.viewmodel.WifiPasswordDisplayAdviceViewModel", b)
    builder.put("networkapp.presentation.network.wifiplanning.help.message.viewmodel.WifiPlanningHelpViewModel", b)
    builder.put("networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel", b)
    builder.put("networkapp.presentation.network.advancedwifi.powersaving.viewmodel.WifiPowerSavingViewModel", b)
    builder.put("networkapp.presentation.network.diagnostic.station.result.range.viewmodel.WifiRangeResultViewModel", b)
    builder.put("networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel", b)
    builder.put("networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel", b)
    builder.put("networkapp.presentation.vpn.server.user.configure.advanced.main.viewmodel.WireGuardAdvancedConfigUserViewModel", b)
    builder.put("networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel", b)
    builder.put("networkapp.presentation.vpn.server.user.configure.keepalive.viewmodel.WireGuardKeepAliveViewModel", b)
    builder.put("networkapp.presentation.vpn.server.config.viewmodel.WireGuardSettingsViewModel", b)
    builder.put("networkapp.presentation.vpn.server.user.list.viewmodel.WireGuardUserListViewModel", b)
    builder.put("networkapp.presentation.vpn.server.file.user.viewmodel.WireGuardUserPickerViewModel", b)
    builder.put("networkapp.presentation.device.pairing.wps.viewmodel.WpsViewModel", b)
    // buildOrThrow throws IllegalArgumentException if any key was put twice. A duplicated line
    // therefore fails the first time this method runs, instead of silently keeping one of the
    // entries.
    val map = builder.buildOrThrow()
    // Wraps the string-keyed map so it can be returned as a map keyed by Class. A lookup takes the
    // class's name and searches these strings. For example, the Class of WpsViewModel yields
    // networkapp.presentation.device.pairing.wps.viewmodel.WpsViewModel and finds the true entry
    // put just above. Because only strings are stored, none of the 240 classes has to be loaded to
    // build the set.
    return LazyClassKeyMap.of(map)
  }

  /**
   * Each call builds a new updater chain, so two MainActivity instances do not share the use case
   * or the repository wrapper. Only the update manager and the configuration repository come from
   * the singleton component.
   */
  public override fun injectMainActivity(mainActivity: MainActivity) {
    // Read through a provider held by the singleton component rather than constructed here.
    // Whether the same manager is returned on each call depends on that provider's binding.
    val manager: AppUpdateManager = singletonCImpl.getAppUpdateManagerProvider.get()
    // Fetched before the use case is built, because AppUpdateRepositoryImpl takes it as its only
    // constructor argument.
    val repository: AppConfigurationRepository = singletonCImpl.appConfigurationRepository()
    // The layers are built innermost first. The configuration repository feeds
    // AppUpdateRepositoryImpl, which feeds AppUpdateUseCase, which InAppUpdaterImpl then combines
    // with the update manager.
    val useCase = AppUpdateUseCase(AppUpdateRepositoryImpl(repository))
    // Assigning this field is the whole injection. Until this method has run for a given
    // MainActivity, this component has not set that activity's updater.
    mainActivity.updater = InAppUpdaterImpl(manager, useCase)
  }

  /**
   * Gives the view builder only this activity component. Views built through it reach the
   * singleton and retained levels only through the references this component already holds.
   */
  public override fun viewComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$ViewCBuilder` =
      `DaggerFbxApplication_HiltComponents_SingletonC$ViewCBuilder`(activityCImpl)

  /**
   * Nested class with no instance members. Its only content is the companion constant below.
   */
  class LazyClassKeyProvider {
    companion object {
      /**
       * As a const val, every read of this constant is replaced at compile time by the value 0.
       */
      const val r8Clinit: Int = 0
    }
  }
}
