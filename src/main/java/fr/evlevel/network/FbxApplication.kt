/*
 * Sets up the process when the app starts. Injected collaborators fill the static fields of
 * EvlevelOsService, the DNS client gets its server lookup, the remote config fetch begins, and
 * activity callbacks track which screen is in front. The base context is also wrapped so that
 * resources use a French locale whatever the device setting. Field injection happens inside
 * super.onCreate(), so every read of an injected property must come after that call.
 */
package fr.evlevel.network

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import common.data.box.mapper.TargetApiVersionMapper
import common.data.boxstore.repository.FbxBoxListProviderImpl
import common.data.debugging.repository.BugtrackerRepositoryNoOpImpl
import common.data.debugging.repository.FbxLoggerImpl
import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxGeneration
import common.domain.network.repository.NetworkServiceDiscoveryRepository
import dagger.hilt.android.HiltAndroidApp
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.network.servicediscovery.DnsServiceDiscoveryWrapper
import networkapp.data.error.mapper.ConnectFbxErrorMapper
import networkapp.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import org.minidns.DnsClient
import org.minidns.dnsserverlookup.android21.AndroidUsingLinkProperties
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class FbxApplication : Hilt_FbxApplication() {
  @Inject
  lateinit var boxListProvider: FbxBoxListProviderImpl

  @Inject
  lateinit var dnsServiceDiscoveryRepository: NetworkServiceDiscoveryRepository

  @Inject
  lateinit var errorMapper: ConnectFbxErrorMapper

  @Inject
  lateinit var logger: FbxLoggerImpl

  @Inject
  lateinit var bugTracker: BugtrackerRepositoryNoOpImpl
  /**
   * Holds the activity that is resumed at the moment, and is null between a pause and the next
   * resume. It is updated only by the lifecycle callbacks registered in onCreate.
   */
  var currentActivity: Activity? = null

  @Inject
  lateinit var remoteRepository: RemoteConfigRepositoryImpl

  override fun attachBaseContext(base: Context) {
    // A fresh Configuration carries only the locale, and createConfigurationContext lays it over
    // the base configuration. Resources loaded through this context therefore resolve French
    // strings even on a device set to another language.
    val configuration = Configuration()
    configuration.setLocale(Locale.FRENCH)

    super.attachBaseContext(base.createConfigurationContext(configuration))
  }

  override fun onCreate() {
    // This call must stay first: the injected lateinit fields read below are assigned during it,
    // and reading them earlier throws UninitializedPropertyAccessException.
    super.onCreate()

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    // Init EvlevelOsService
    val appName = getString(R.string.app_name)
    val context = applicationContext
    // The per-generation table from the companion object goes through the mapper, and the result
    // is what the service sees as its target versions.
    val targetApiVersion = TargetApiVersionMapper()
      .invoke(TARGET_API_VERSION)
    // These fields are set before the remote config fetch and before any activity starts, so later
    // users of EvlevelOsService find them filled.
    EvlevelOsService.appName = appName
    // Only the application context is stored, and it is wrapped weakly, so the service never pins
    // an activity.
    EvlevelOsService.context = WeakReference(context.applicationContext)
    EvlevelOsService.targetApiVersion = targetApiVersion
    EvlevelOsService.logger = logger
    EvlevelOsService.errorMapper = errorMapper
    EvlevelOsService.boxListProvider = boxListProvider
    EvlevelOsService.serviceDiscovery = DnsServiceDiscoveryWrapper(dnsServiceDiscoveryRepository)

    // Init DNS Resolver
    DnsClient.addDnsServerLookupMechanism(AndroidUsingLinkProperties(context))

    // The bug tracker does nothing here, but it must still have been injected
    bugTracker

    // Init Remote Config
    remoteRepository.fetch()

    // The callbacks only keep currentActivity in step: it is set on resume and may be cleared on
    // pause.
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
      override fun onActivityStarted(activity: Activity) = Unit
      override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
      }

      override fun onActivityPaused(activity: Activity) {
        // The field is cleared only when the paused activity is the one recorded. If activity B
        // was resumed and activity A's pause arrives later, B stays recorded.
        if (activity.equals(currentActivity)) {
          currentActivity = null
        }
      }

      override fun onActivityStopped(activity: Activity) = Unit
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
      override fun onActivityDestroyed(activity: Activity) = Unit
    })
  }

  private companion object {
    /**
     * Generations V6, V7 and V8 all map to ApiVersion(10, 2), and V9 maps to ApiVersion(11, 0).
     * Any generation missing from the table has no entry at all.
     */
    val TARGET_API_VERSION = mapOf(
      BoxGeneration.V6 to ApiVersion(10, 2),
      BoxGeneration.V7 to ApiVersion(10, 2),
      BoxGeneration.V8 to ApiVersion(10, 2),
      BoxGeneration.V9 to ApiVersion(11, 0)
    )
  }
}
