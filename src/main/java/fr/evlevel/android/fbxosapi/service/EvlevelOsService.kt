/*
 * Singleton entry point that holds the app context and name and lazily builds dependency-injection
 * components from them: one for discovery, one for sharing, and a service component from which
 * per-box configuration components are derived. Callers must set context and appName before any
 * other use, and checkInit enforces this. The get and getEvlevelApiConfiguration calls first store
 * the configuration in FbxConfigurationStore, then fetch that box's component by uid. Per-box
 * components are cached under a lock, and each receives the global error resolvers when it is
 * built.
 */
package fr.evlevel.android.fbxosapi.service

import android.content.Context
import common.data.boxstore.repository.FbxBoxListProviderImpl
import dagger.internal.DoubleCheck
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.TargetApiVersion
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.ApiVersion
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver
import fr.evlevel.android.fbxosapi.core.network.CacheInfo
import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder_Factory
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver_Factory
import fr.evlevel.android.fbxosapi.di.configuration.component.FbxConfigurationComponent
import fr.evlevel.android.fbxosapi.di.configuration.module.SecurityModule
import fr.evlevel.android.fbxosapi.di.configuration.module.SecurityModule_GetCustomCertificateAuthoritiesFactory
import fr.evlevel.android.fbxosapi.di.main.component.`DaggerDiscoveryManagerComponent$DiscoveryManagerComponentImpl`
import fr.evlevel.android.fbxosapi.di.main.component.DaggerEvlevelOsServiceComponent
import fr.evlevel.android.fbxosapi.di.main.component.`DaggerEvlevelShareManagerComponent$EvlevelShareManagerComponentImpl`
import fr.evlevel.android.fbxosapi.di.main.component.EvlevelOsServiceComponent
import fr.evlevel.android.fbxosapi.di.main.module.BasicApiVersionModule
import fr.evlevel.android.fbxosapi.di.main.module.BasicApiVersionModule_GetApiVersionRequestFactory
import fr.evlevel.android.fbxosapi.di.main.module.BasicOkHttpModule
import fr.evlevel.android.fbxosapi.di.main.module.BasicOkHttpModule_ProvideOkHttpClientFactory
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideAppNameFactory
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule_ProvideGsonFactory
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLogsStateFactory
import fr.evlevel.network.servicediscovery.DnsServiceDiscoveryWrapper
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.HashMap

object EvlevelOsService {
    /**
     * A WeakReference does not keep the Context from being collected; if it has been cleared when
     * contextModule is first read, that read throws IllegalStateException.
     */
    lateinit var context: WeakReference<Context>
    lateinit var appName: String
    internal lateinit var serviceDiscovery: DnsServiceDiscoveryWrapper
    lateinit var errorMapper: FbxErrorMapper
    lateinit var boxListProvider: FbxBoxListProviderImpl
    lateinit var logger: FbxLogger
    lateinit var targetApiVersion: TargetApiVersion

    /**
     * Built once, on first access, from context and appName; the discovery, share and service
     * components all reuse this single instance, so later changes to context or appName do not
     * reach them.
     */
    internal val contextModule: ContextModule by lazy {
        ContextModule(context.get() ?: throw IllegalStateException("no context"), appName)
    }

    // Wires the discovery manager component's providers by hand
    internal val discoveryComponent: `DaggerDiscoveryManagerComponent$DiscoveryManagerComponentImpl` by lazy {
        val appContextModule = contextModule
        val loggerModule = LoggerModule()
        val gsonModule = GsonModule()
        val okHttpModule = BasicOkHttpModule()
        val apiVersionModule = BasicApiVersionModule()
        val securityModule = SecurityModule()
        val component = `DaggerDiscoveryManagerComponent$DiscoveryManagerComponentImpl`()
        val loggerProvider = LoggerModule_ProvideLoggerFactory(loggerModule)
        component.provideLoggerProvider = loggerProvider
        val contextProvider = ContextModule_ProvideContextFactory(appContextModule)
        component.provideContextProvider = contextProvider
        val appNameProvider = ContextModule_ProvideAppNameFactory(appContextModule)
        component.provideAppNameProvider = appNameProvider
        val logsStateProvider = LoggerModule_ProvideLogsStateFactory(loggerModule)
        component.provideLogsStateProvider = logsStateProvider
        val certificateAuthoritiesProvider = SecurityModule_GetCustomCertificateAuthoritiesFactory(securityModule)
        component.getCustomCertificateAuthoritiesProvider = certificateAuthoritiesProvider
        // DoubleCheck.provider memoizes the observer, so the OkHttp client factory and the API
        // version request factory below share one instance within this component.
        val wifiNetworkStatusObserverProvider = DoubleCheck.provider(
                WifiNetworkStatusObserver_Factory(contextProvider, loggerProvider, logsStateProvider))
        component.wifiNetworkStatusObserverProvider = wifiNetworkStatusObserverProvider
        val localNetworkBinderProvider = DoubleCheck.provider(LocalNetworkBinder_Factory(contextProvider, loggerProvider))
        // Each factory takes the providers built above as arguments, so the order matters: the
        // observer and binder must exist before the OkHttp factory, which in turn feeds the API
        // version request factory.
        val okHttpClientFactory = BasicOkHttpModule_ProvideOkHttpClientFactory(okHttpModule,
                contextProvider, loggerProvider, appNameProvider, logsStateProvider,
                certificateAuthoritiesProvider, wifiNetworkStatusObserverProvider, localNetworkBinderProvider)
        val gsonFactory = GsonModule_ProvideGsonFactory(gsonModule)
        val apiVersionRequestFactory = BasicApiVersionModule_GetApiVersionRequestFactory(apiVersionModule,
                okHttpClientFactory, gsonFactory, wifiNetworkStatusObserverProvider)
        // Wrapped like the observer, so every discoveryManager() call on this component returns
        // the same manager.
        component.evlevelDiscoveryManagerProvider = DoubleCheck.provider(
                EvlevelDiscoveryManager_Factory(loggerProvider, contextProvider, apiVersionRequestFactory, gsonFactory))
        component
    }

    internal val sharedBoxComponent: `DaggerEvlevelShareManagerComponent$EvlevelShareManagerComponentImpl` by lazy {
        val appContextModule = contextModule
        `DaggerEvlevelShareManagerComponent$EvlevelShareManagerComponentImpl`(LoggerModule(), appContextModule)
    }

    internal val serviceComponent: EvlevelOsServiceComponent by lazy {
        DaggerEvlevelOsServiceComponent.builder()
                .contextModule(contextModule)
                .loggerModule(LoggerModule())
                .gsonModule(GsonModule())
                .build()
    }

    /**
     * Entries here are copied into a per-box component only when it is first built in
     * getComponent, so resolvers added later do not reach components already in componentCache.
     */
    internal val globalErrorResolvers = EnumMap<ErrorCode, FbxErrorResolver>(ErrorCode::class.java)

    @JvmStatic
    fun checkInit() {
        // Only appName and context are checked; reading another unset lateinit field, such as
        // errorMapper, still throws UninitializedPropertyAccessException.
        if (!::appName.isInitialized || !::context.isInitialized) {
            throw IllegalStateException("The service must be initialized by calling init()")
        }
    }

    /**
     * Being an operator, this is called as EvlevelOsService[configuration]. A second configuration
     * with an existing evlevelUid gets the cached component, not a new one.
     */
    operator fun get(configuration: FbxConfiguration): EvlevelOsApi {
        checkInit()
        FbxConfigurationStore.set(configuration)
        return getComponent(configuration.evlevelUid).api()
    }

    /**
     * Looks for the box on the local network; see [EvlevelDiscoveryManager.startDiscovery].
     */
    fun startDiscovery(callback: EvlevelDiscoveryManager.EvlevelDiscoveryCallback) {
        checkInit()
        discoveryComponent.discoveryManager().startDiscovery(callback)
    }

    /**
     * Same order as get: check, store the configuration, find the box component, then suspend
     * while its apiVersion fetches the configuration.
     */
    suspend fun getEvlevelApiConfiguration(configuration: FbxConfiguration): ApiVersion {
        checkInit()
        FbxConfigurationStore.set(configuration)
        return getComponent(configuration.evlevelUid).apiVersion().getApiConfiguration()
    }

    // One component per box, built on first use and cached
    @Synchronized
    internal fun getComponent(boxId: String): FbxConfigurationComponent {
        // Example: the first call with boxId "abc" misses the cache, builds a component with an
        // "okCache" CacheInfo of 10 and an "imageCache" CacheInfo of 100, stores it, and copies in
        // the global resolvers. A later call with "abc" returns that same component. @Synchronized
        // stops two threads from building separate components for one id.
        return componentCache[boxId] ?: serviceComponent.fbxConfigurationComponent().let { builder ->
            builder.boxId = boxId
            builder.apiCache = CacheInfo("okCache", 10)
            builder.picassoCache = CacheInfo("imageCache", 100)
            builder.build()
        }.also {
            componentCache[boxId] = it
            it.fbxErrorResolversProvider.get().putAll(globalErrorResolvers)
        }
    }

    /**
     * Keyed by box uid. Entries are only ever added, and reads and writes happen inside the
     * synchronized getComponent.
     */
    internal val componentCache = HashMap<String, FbxConfigurationComponent>()

}
