/*
 * Acts as the application-wide Hilt component: it injects FbxApplication's fields and offers
 * factory methods that build the repositories and use cases the app depends on. Each factory
 * method builds new objects on every call, mostly by calling other factories of this class. A
 * single call to a high-level use case such as equipmentUseCase or deviceManagementUseCase
 * therefore builds a whole tree of fresh repositories over the same application context. Only the
 * AppUpdateManager is held once, through getAppUpdateManagerProvider. Several factories pick an
 * implementation by the device's SDK level at call time, and the activity-retained and service
 * builders receive this instance so child components reach the same factories.
 */
package fr.evlevel.network

import android.content.Context
import android.os.Build
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.common.collect.ImmutableSet
import common.app.di.app.module.BugtrackerModule
import common.app.di.feature.module.BrandServerUrlModule
import common.app.di.feature.module.NetworkModule
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.FbxBoxListProviderImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.common.repository.JsonRepositoryImpl
import common.data.debugging.repository.BugtrackerRepositoryNoOpImpl
import common.data.debugging.repository.CrashlyticsLogRepository
import common.data.debugging.repository.FbxLoggerImpl
import common.data.network.nsd.repository.PlatformNetworkServiceDiscovery
import common.data.network.unsupported.repository.UnsupportedNetworkServiceDiscovery
import common.data.notification.repository.NotificationChannelRepositoryImpl
import common.data.system.repository.PermissionRepositoryImpl
import common.data.system.repository.SystemServicesRepositoryImpl
import common.domain.network.repository.NetworkServiceDiscoveryRepository
import common.domain.notification.model.NotificationChannelImportance
import common.domain.notification.repository.NotificationChannelRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import fr.evlevel.network.di.app.module.GlobalModule
import fr.evlevel.network.di.app.module.packageInfoFlags
import fr.evlevel.network.di.feature.module.AppUpdateModule
import fr.evlevel.network.di.feature.module.FeaturesAvailabilityModule
import fr.evlevel.network.di.feature.module.NotificationModule
import fr.evlevel.network.di.feature.module.PushNotificationAvailabilityModule
import fr.evlevel.network.di.feature.module.PushNotificationServerUrlModule
import networkapp.data.error.mapper.ConnectFbxErrorMapper
import networkapp.data.remoteconfig.repository.RemoteConfigRepositoryImpl

class `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`(
    @JvmField val appUpdateModule: AppUpdateModule,
    @JvmField val applicationContextModule: ApplicationContextModule,
    brandServerUrlModule: BrandServerUrlModule,
    @JvmField val bugtrackerModule: BugtrackerModule,
    featuresAvailabilityModule: FeaturesAvailabilityModule,
    @JvmField val globalModule: GlobalModule,
    networkModule: NetworkModule,
    notificationModule: NotificationModule,
    pushNotificationAvailabilityModule: PushNotificationAvailabilityModule,
    pushNotificationServerUrlModule: PushNotificationServerUrlModule
) : `FbxApplication_HiltComponents$SingletonC`() {
  /**
   * Self-reference handed to the child component builders below, which keep it to call back into
   * this component's factories and its cached provider.
   */
  @JvmField val singletonCImpl = this

  /**
   * DoubleCheck wraps the provider so the first get() creates the AppUpdateManager and every later
   * get() returns that same instance, with locking around the first creation; without the wrapper
   * each get() would build a new manager.
   */
  @JvmField val getAppUpdateManagerProvider: Provider<AppUpdateManager> =
      DoubleCheck.provider(SwitchingProvider<AppUpdateManager>(this))

  /**
   * Builds a new BoxWakeRepositoryImpl on every call, so debugUseCase and serverUseCase each get
   * their own.
   */
  fun boxWakeRepositoryImpl(): BoxWakeRepositoryImpl = BoxWakeRepositoryImpl(applicationContextModule.applicationContext)

  /**
   * The wake-on-PON service's address is a setting of the run (the `wop.service.url` system property), not an address
   * of the code.
   */
  fun wakeOnPonRepositoryImpl(): common.data.wop.repository.WakeOnPonRepositoryImpl =
      common.data.wop.repository.WakeOnPonRepositoryImpl(System.getProperty("wop.service.url"))

  /**
   * Returns a new SystemServicesRepositoryImpl per call over the application context, like the
   * other context-only factories.
   */
  fun systemServicesRepository(): SystemServicesRepositoryImpl = SystemServicesRepositoryImpl(applicationContextModule.applicationContext)

  /**
   * An empty set means nothing in the graph supplies the disable-fragment-getContext flag, so Hilt
   * applies its default for fragment contexts.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Each call starts a new activity-retained builder tied to this singleton, so objects held here,
   * such as the cached AppUpdateManager, are shared by every activity.
   */
  override fun retainedComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder` =
      `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  /**
   * Services likewise get builders that reach back into this single component.
   */
  override fun serviceComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCBuilder` =
      `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)

  /**
   * fbxLogger() runs twice, so the application logger and the remote config logger are two
   * distinct FbxLoggerImpl instances.
   */
  override fun injectFbxApplication(fbxApplication: FbxApplication) {
    // Each assignment fills one field of the application and none reads another, so their order
    // only decides the order in which the objects are built.
    fbxApplication.logger = fbxLogger()
    fbxApplication.errorMapper = ConnectFbxErrorMapper()
    // The box list provider gets its own FbxConfigurationRepository, separate from those built for
    // other objects.
    fbxApplication.boxListProvider = FbxBoxListProviderImpl(fbxConfigurationRepository())
    fbxApplication.bugTracker = BugtrackerRepositoryNoOpImpl()
    // The discovery implementation is chosen by SDK level at the moment of injection;
    // networkServiceDiscoveryRepository holds the split.
    fbxApplication.dnsServiceDiscoveryRepository = networkServiceDiscoveryRepository()
    // The remote config repository parses through a new JsonRepositoryImpl and reports through its
    // own logger; firmwareUseCase builds a separate RemoteConfigRepositoryImpl of the same shape.
    fbxApplication.remoteRepository = RemoteConfigRepositoryImpl(JsonRepositoryImpl(), fbxLogger())
  }

  /**
   * Every call returns a new FbxConfigurationRepository over the application context; many
   * factories below call it, some several times in one graph, so no instance is shared between the
   * repositories that hold one.
   */
  fun fbxConfigurationRepository(): FbxConfigurationRepository = FbxConfigurationRepository(applicationContextModule.applicationContext)

  /**
   * A new logger over a new CrashlyticsLogRepository per call; injectFbxApplication calls it
   * twice, and each repeater or local Wi-Fi repository gets its own.
   */
  fun fbxLogger(): FbxLoggerImpl = FbxLoggerImpl(CrashlyticsLogRepository())

  /**
   * Picks one of three local Wi-Fi implementations by SDK level, testing the highest level first
   * because a device at API 31 also passes the API 29 test. For example, API 30 skips the first
   * branch and gets LocalWifiRepositoryQImpl, while API 28 falls through to
   * LocalWifiRepositoryImpl.
   */
  fun localWifiRepository(): common.data.localwifi.repository.LocalWifiRepositoryImpl {
    val applicationContext = applicationContextModule.applicationContext
    // From API 31 the SSID comes from a network callback, from API 29 connections go through network requests
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          common.data.localwifi.repository.LocalWifiRepositorySImpl(applicationContext, fbxLogger())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          common.data.localwifi.repository.LocalWifiRepositoryQImpl(applicationContext, fbxLogger())
        } else {
          common.data.localwifi.repository.LocalWifiRepositoryImpl(applicationContext, fbxLogger())
      }
  }

  /**
   * Example: an API 30 device fails the check and gets UnsupportedNetworkServiceDiscovery; the
   * choice is made anew on each call.
   */
  fun networkServiceDiscoveryRepository(): NetworkServiceDiscoveryRepository {
    val applicationContext = applicationContextModule.applicationContext
    // Platform discovery is only used from API 31; older devices get the fallback implementation
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PlatformNetworkServiceDiscovery(applicationContext)
        } else {
          UnsupportedNetworkServiceDiscovery()
      }
  }

  /**
   * Reads this package's own versionName from the package manager on each call; a
   * NameNotFoundException from getPackageInfo is not caught here and would reach the caller.
   */
  fun appVersionString(): String {
    val applicationContext: Context = applicationContextModule.applicationContext
    // From API 33 getPackageInfo is called with the flags object returned by packageInfoFlags(). Older levels
    // take the int overload with flags 0.
    val versionName = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          applicationContext.packageManager.getPackageInfo(applicationContext.packageName,
              packageInfoFlags())
        } else {
          applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
      }).versionName
    // A package without a versionName yields the empty string instead of null, so callers such as
    // authenticationRepositoryImpl always receive a String.
    return versionName ?: ""
  }

  /**
   * Decides by SDK level on each call whether channels are really created or silently skipped.
   */
  fun notificationChannelRepository(): NotificationChannelRepository {
    val applicationContext = applicationContextModule.applicationContext
    // Notification channels exist only from API 26
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          NotificationChannelRepositoryImpl(applicationContext)
        } else {
          // Below API 26 there are no channels to create.
          object : NotificationChannelRepository {
            /**
             * Accepts any channel id, name resource and importance and does nothing, so callers
             * such as networkPushNotificationUseCase need no SDK check of their own.
             */
            override fun createNotificationChannel(channelId: String, nameResId: Int, importance: NotificationChannelImportance) = Unit
          }
      }
  }

  /**
   * A new PermissionRepositoryImpl per call; networkPushNotificationUseCase receives one directly
   * and another inside boxNotificationSettingsRepositoryImpl.
   */
  fun permissionRepositoryImpl(): PermissionRepositoryImpl = PermissionRepositoryImpl(applicationContextModule.applicationContext)

  /**
   * Every call repeats the resource lookup and the package-manager query, and hands the repository
   * its own FbxConfigurationRepository.
   */
  fun authenticationRepositoryImpl(): common.data.box.repository.AuthenticationRepositoryImpl {
    val applicationContext = applicationContextModule.applicationContext
    // The app name comes from resources and the version from package info.
    val appName = applicationContext.getString(R.string.app_name)
    return common.data.box.repository.AuthenticationRepositoryImpl(applicationContext, fbxConfigurationRepository(), appName, appVersionString())
  }

  /**
   * Box repository over a fresh configuration repository, used by many of the use cases below.
   */
  fun boxRepository(): common.data.boxstore.repository.BoxRepositoryImpl = common.data.boxstore.repository.BoxRepositoryImpl(fbxConfigurationRepository())

  /**
   * Each call builds a new AppConfigurationRepository from the context; analytics, biometrics,
   * user behaviour and device repositories each receive their own.
   */
  fun appConfigurationRepository(): networkapp.data.configuration.repository.AppConfigurationRepository = networkapp.data.configuration.repository.AppConfigurationRepository(applicationContextModule.applicationContext)

  /**
   * Analytics gets its own AppConfigurationRepository alongside the context.
   */
  fun analyticsRepository(): common.data.analytics.repository.AnalyticsRepositoryImpl = common.data.analytics.repository.AnalyticsRepositoryImpl(applicationContextModule.applicationContext, appConfigurationRepository())

  /**
   * Shares nothing with other use cases: the VPN server repository, the storage choice and
   * ShareRepositoryImpl are all built for this call.
   */
  fun vpnServerUseCase(): networkapp.domain.vpn.server.usecase.VpnServerUseCase {
    val applicationContext = applicationContextModule.applicationContext
    // Downloads go through MediaStore from API 29, to the public folder below it.
    val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) common.data.system.repository.StorageRepositoryImplQ(applicationContext) else common.data.system.repository.StorageRepositoryImpl(applicationContext)
    return networkapp.domain.vpn.server.usecase.VpnServerUseCase(networkapp.data.vpn.server.repository.VpnServerRepositoryImpl(fbxConfigurationRepository()), storage, common.data.system.repository.ShareRepositoryImpl())
  }

  /**
   * LAN repository over its own configuration repository; deviceManagementUseCase calls this
   * twice, so it receives two separate LAN repositories.
   */
  fun lanRepositoryImpl(): networkapp.data.device.repository.LanRepositoryImpl = networkapp.data.device.repository.LanRepositoryImpl(fbxConfigurationRepository())

  /**
   * Combines the context, a new permission repository and a new app configuration repository into
   * the box notification settings.
   */
  fun boxNotificationSettingsRepositoryImpl(): networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl = networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl(applicationContextModule.applicationContext, permissionRepositoryImpl(), appConfigurationRepository())

  /**
   * Builds the push notification use case with four push types: BoxState, PasswordReset and
   * LanHost from the box group, and FirmwareUpdate from the other group. Every call rebuilds the
   * whole graph, including a channel repository chosen by SDK level; firmwareUseCase and
   * deviceManagementUseCase each call this.
   */
  fun networkPushNotificationUseCase(): networkapp.domain.notification.usecase.NetworkPushNotificationUseCase {
    return networkapp.domain.notification.usecase.NetworkPushNotificationUseCase(permissionRepositoryImpl(),
        common.data.notification.repository.PushNotificationRepositoryImpl(applicationContextModule.applicationContext, fbxConfigurationRepository()),
        notificationChannelRepository(),
        networkapp.data.notification.repository.CloudMessagingRepositoryImpl(), boxRepository(), lanRepositoryImpl(),
        boxNotificationSettingsRepositoryImpl(),
        networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase(analyticsRepository()),
        arrayOf<common.domain.notification.model.PushNotificationType>(common.domain.notification.model.PushNotificationType.Box.BoxState,
            common.domain.notification.model.PushNotificationType.Box.PasswordReset, common.domain.notification.model.PushNotificationType.Box.LanHost,
            common.domain.notification.model.PushNotificationType.Other.FirmwareUpdate))
  }

  /**
   * Security use case backed by biometric authentication, given the context and its own app
   * configuration repository.
   */
  fun securityUseCase(): common.domain.security.usecase.SecurityUseCase = common.domain.security.usecase.SecurityUseCase(networkapp.data.security.repository.BiometricAuthenticationRepositoryImpl(applicationContextModule.applicationContext, appConfigurationRepository()))

  /**
   * The debug repository is the no-op implementation; the other arguments are new box, wake,
   * user-behaviour and analytics repositories.
   */
  fun debugUseCase(): networkapp.domain.debug.usecase.DebugUseCase = networkapp.domain.debug.usecase.DebugUseCase(networkapp.data.debug.repository.DebugRepositoryNoOp(), boxRepository(), boxWakeRepositoryImpl(), networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl(appConfigurationRepository()), analyticsRepository())

  /**
   * The box generations' target API versions, as the application gives them to the API client.
   */
  fun boxPowerManagementRepository(): common.data.box.repository.BoxPowerManagementRepositoryImpl = common.data.box.repository.BoxPowerManagementRepositoryImpl(fbxConfigurationRepository(), mapOf(
      common.domain.box.model.BoxGeneration.V6 to common.domain.box.model.ApiVersion(10, 2),
      common.domain.box.model.BoxGeneration.V7 to common.domain.box.model.ApiVersion(10, 2),
      common.domain.box.model.BoxGeneration.V8 to common.domain.box.model.ApiVersion(10, 2),
      common.domain.box.model.BoxGeneration.V9 to common.domain.box.model.ApiVersion(11, 0)))

  /**
   * The brand's other apps that the more-apps screen offers (this app itself is not among them).
   */
  fun otherAppsUseCase(): common.domain.apps.usecase.OtherAppsUseCase = common.domain.apps.usecase.OtherAppsUseCase(common.data.apps.repository.BrandApplicationRepositoryImpl(applicationContextModule.applicationContext), boxRepository(),
      arrayOf(common.domain.apps.model.BrandAppInfo.Type.DOWNLOAD, common.domain.apps.model.BrandAppInfo.Type.TV, common.domain.apps.model.BrandAppInfo.Type.SECURITY, common.domain.apps.model.BrandAppInfo.Type.ACCOUNT))

  /**
   * Changelogs come through a RemoteConfigRepositoryImpl built here with a new JsonRepositoryImpl
   * and logger, not the one stored on FbxApplication. The call also builds a complete
   * networkPushNotificationUseCase.
   */
  fun firmwareUseCase(): networkapp.domain.firmware.usecase.FirmwareUseCase = networkapp.domain.firmware.usecase.FirmwareUseCase(networkPushNotificationUseCase(), networkapp.data.remoteconfig.repository.ChangelogRepositoryImpl(RemoteConfigRepositoryImpl(JsonRepositoryImpl(), fbxLogger())), boxRepository(), boxNotificationSettingsRepositoryImpl(), permissionRepositoryImpl())

  /**
   * Eleven dependencies, all new: besides four direct configuration repositories it pulls in
   * boxPowerManagementRepository with its generation-to-ApiVersion map and the whole
   * firmwareUseCase graph, which in turn rebuilds the push notification use case.
   */
  fun serverUseCase(): networkapp.domain.equipment.usecase.ServerUseCase = networkapp.domain.equipment.usecase.ServerUseCase(networkapp.data.device.repository.ServerRepositoryImpl(fbxConfigurationRepository()), networkapp.data.network.repository.WanRepositoryImpl(fbxConfigurationRepository()), lanRepositoryImpl(), boxRepository(), networkapp.data.storage.repository.StorageRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl(appConfigurationRepository()), common.data.apps.repository.BrandApplicationRepositoryImpl(applicationContextModule.applicationContext), boxWakeRepositoryImpl(), networkapp.data.standby.repository.StandByRepositoryImpl(fbxConfigurationRepository()), boxPowerManagementRepository(), firmwareUseCase())

  /**
   * Player use case over a player repository, LAN and WAN repositories and the brand app
   * repository, each new.
   */
  fun playerUseCase(): networkapp.domain.equipment.usecase.PlayerUseCase = networkapp.domain.equipment.usecase.PlayerUseCase(networkapp.data.device.repository.PlayerRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), lanRepositoryImpl(), networkapp.data.network.repository.WanRepositoryImpl(fbxConfigurationRepository()), common.data.apps.repository.BrandApplicationRepositoryImpl(applicationContextModule.applicationContext))

  /**
   * Voicemail handling combines download, sharing, contact, audio and storage repositories, with
   * the storage implementation chosen by SDK level in the same way as in vpnServerUseCase.
   */
  fun voicemailUseCase(): networkapp.domain.equipment.usecase.VoicemailUseCase {
    val applicationContext = applicationContextModule.applicationContext
    // Downloads go through MediaStore from API 29, to the public folder below it.
    val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) common.data.system.repository.StorageRepositoryImplQ(applicationContext) else common.data.system.repository.StorageRepositoryImpl(applicationContext)
    return networkapp.domain.equipment.usecase.VoicemailUseCase(networkapp.data.device.repository.PhoneRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), networkapp.data.device.repository.VoiceMailDownloadRepositoryImpl(fbxConfigurationRepository()), common.data.system.repository.ShareRepositoryImpl(), networkapp.data.system.repository.ContactProviderRepositoryImpl(applicationContext), networkapp.data.system.repository.AudioRepositoryImpl(applicationContext), storage)
  }

  /**
   * Calls voicemailUseCase, so every phone use case carries its own voicemail use case.
   */
  fun phoneUseCase(): networkapp.domain.equipment.usecase.PhoneUseCase = networkapp.domain.equipment.usecase.PhoneUseCase(networkapp.data.device.repository.PhoneRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), networkapp.data.system.repository.ContactProviderRepositoryImpl(applicationContextModule.applicationContext), networkapp.data.system.repository.PhoneIntentRepositoryImpl(applicationContextModule.applicationContext), networkapp.data.system.repository.AudioRepositoryImpl(applicationContextModule.applicationContext), voicemailUseCase())

  /**
   * Aggregates the equipment use cases. Example: one call builds two VoicemailUseCase instances,
   * one directly and one inside phoneUseCase, plus a full serverUseCase graph;
   * PlayerRepositoryImpl is built here and again inside playerUseCase.
   */
  fun equipmentUseCase(): networkapp.domain.equipment.usecase.EquipmentUseCase = networkapp.domain.equipment.usecase.EquipmentUseCase(serverUseCase(), networkapp.data.device.repository.PlayerRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), networkapp.data.device.repository.RepeaterRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository(), fbxLogger()), networkapp.data.device.repository.PhoneRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), networkapp.data.device.repository.CameraRepositoryImpl(fbxConfigurationRepository()), lanRepositoryImpl(), common.data.apps.repository.BrandApplicationRepositoryImpl(applicationContextModule.applicationContext), phoneUseCase(), voicemailUseCase(), playerUseCase(), networkapp.data.debug.repository.DebugRepositoryNoOp())

  /**
   * Thirteen arguments; lanRepositoryImpl is passed twice, as two separate instances. Box
   * discovery pairs a BoxDiscoveryRepositoryImpl with localWifiRepository, whose class depends on
   * the SDK level, and equipmentUseCase and networkPushNotificationUseCase add their whole graphs.
   */
  fun deviceManagementUseCase(): networkapp.domain.device.main.usecase.DeviceManagementUseCase = networkapp.domain.device.main.usecase.DeviceManagementUseCase(lanRepositoryImpl(), networkapp.data.network.repository.MacFilterRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), networkapp.data.device.repository.DeviceReadRepositoryImpl(applicationContextModule.applicationContext, appConfigurationRepository()), networkapp.data.profile.repository.ProfileRepositoryImpl(fbxConfigurationRepository()), appConfigurationRepository(), lanRepositoryImpl(), boxNotificationSettingsRepositoryImpl(), boxRepository(), networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl(appConfigurationRepository()), networkPushNotificationUseCase(), common.domain.pairing.usecase.BoxDiscoveryUseCase(common.data.box.repository.BoxDiscoveryRepositoryImpl(fbxConfigurationRepository()), localWifiRepository()), equipmentUseCase(), networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase(analyticsRepository()))
  /** Parental profiles: the profile API on the stored box configuration, with the LAN hosts and players of their devices. */
  fun profileManagementUseCase(): networkapp.domain.profile.usecase.ProfileManagementUseCase = networkapp.domain.profile.usecase.ProfileManagementUseCase(networkapp.data.profile.repository.ProfileRepositoryImpl(fbxConfigurationRepository()), networkapp.data.profile.repository.EvlevelProfileIconRepository(), lanRepositoryImpl(), networkapp.data.device.repository.PlayerRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()))
  /**
   * RemoteControlRepositoryImpl is passed as an object reference, not constructed, so every remote
   * use case shares it. Service discovery here is EmbeddedNetworkServiceDiscovery on every SDK
   * level, not the level-dependent choice of networkServiceDiscoveryRepository.
   */
  fun remoteUseCase(): networkapp.domain.remote.usecase.RemoteUseCase = networkapp.domain.remote.usecase.RemoteUseCase(networkapp.data.remote.repository.RemoteControlRepositoryImpl, common.data.network.dnssd.repository.EmbeddedNetworkServiceDiscovery(applicationContextModule.applicationContext), networkapp.data.network.repository.WifiRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), localWifiRepository(), common.data.box.repository.BoxDiscoveryRepositoryImpl(fbxConfigurationRepository()), networkapp.data.device.repository.PlayerRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), lanRepositoryImpl(), boxRepository())

  /** Images served by the box (profile icons, device pictures), loaded through the box's file service. */
  fun stationDiagnosticUseCase(): networkapp.domain.network.usecase.StationDiagnosticUseCase = networkapp.domain.network.usecase.StationDiagnosticUseCase(boxRepository(), lanRepositoryImpl(), networkapp.data.network.repository.StationDiagnosticRepositoryImpl(fbxConfigurationRepository()), networkapp.data.network.repository.WanRepositoryImpl(fbxConfigurationRepository()))

  /**
   * Wi-Fi diagnostics over Wi-Fi, LAN, WdoRepositoryImpl, repeater and WAN repositories, all new;
   * the repeater repository gets its own logger.
   */
  fun wifiDiagnosticUseCase(): networkapp.domain.network.usecase.WifiDiagnosticUseCase = networkapp.domain.network.usecase.WifiDiagnosticUseCase(networkapp.data.network.repository.WifiRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository()), lanRepositoryImpl(), networkapp.data.wdo.repositories.WdoRepositoryImpl(fbxConfigurationRepository()), networkapp.data.device.repository.RepeaterRepositoryImpl(fbxConfigurationRepository(), appConfigurationRepository(), fbxLogger()), networkapp.data.network.repository.WanRepositoryImpl(fbxConfigurationRepository()))

  /**
   * Image use case over EvlevelOsImageManager, which receives the context and its own
   * configuration repository.
   */
  fun imageUseCase(): common.domain.image.usecase.ImageUseCase = common.domain.image.usecase.ImageUseCase(common.data.image.EvlevelOsImageManager(applicationContextModule.applicationContext, fbxConfigurationRepository()))

  /** In-app review through Play's review manager, shown on the application's current activity. */
  fun reviewUseCase(): common.domain.review.usecase.ReviewUseCase = common.domain.review.usecase.ReviewUseCase(common.data.review.repository.ReviewRepositoryImpl(appConfigurationRepository(), com.google.android.play.core.review.ReviewManagerFactory.create(applicationContextModule.applicationContext), applicationContextModule.applicationContext as FbxApplication))

  /**
   * Provider that builds an AppUpdateManager whatever T is; this component creates it only with T
   * = AppUpdateManager, inside the DoubleCheck of getAppUpdateManagerProvider.
   */
  class SwitchingProvider<T>(
      @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
  ) : Provider<T> {
    // Creates the shared app update manager once and reuses it afterwards
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val singletonCImpl = this.singletonCImpl
      val applicationContext = singletonCImpl.applicationContextModule.applicationContext
      // Each get() builds a new manager from the application context; the single shared instance
      // comes only from the DoubleCheck wrapper, not from this method.
      val manager = AppUpdateManagerFactory.create(applicationContext)
      // The cast is unchecked because of erasure; with any T other than AppUpdateManager the error
      // would surface only where the caller uses the result.
      return manager as T
    }
  }
}
