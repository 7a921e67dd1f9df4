/*
 * Provider counterpart of OkHttpModule.provideOkHttpClient. It gets each dependency from its
 * provider and calls OkHttpClientFactory.createClient with named arguments. Unlike the module
 * method, it does not receive the configuration directly but looks it up in FbxConfigurationStore
 * from the box id.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module

import android.content.Context
import dagger.internal.Provider
import fr.evlevel.android.fbxosapi.core.network.CacheInfo
import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.OkHttpClientFactory
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.LogsState
import okhttp3.OkHttpClient

/**
 * It mixes dagger.internal.Provider and javax.inject.Provider; both expose get(), and get() is the
 * only method this class calls on them.
 */
internal class OkHttpModule_ProvideHttpClientFactoryFactory(
    module: OkHttpModule,
    private val contextProvider: Provider<Context>,
    private val boxIdProvider: Provider<String>,
    private val cacheProvider: Provider<CacheInfo>,
    private val loggerProvider: Provider<FbxLogger>,
    private val appNameProvider: Provider<String>,
    private val logsProvider: Provider<LogsState>,
    private val customCaProvider: Provider<Array<String>>,
    private val wifiNetworkStatusObserverProvider: javax.inject.Provider<WifiNetworkStatusObserver>,
    private val networkBinderProvider: javax.inject.Provider<LocalNetworkBinder>,
): Provider<OkHttpClient> {
    /**
     * Nothing is cached, so every get() builds a new client and reads each provider again;
     * cacheProvider is read twice, once for the size and once for the name.
     */
    override fun get() = OkHttpClientFactory.createClient(
        context = contextProvider.get(),
        configuration = FbxConfigurationStore.get(boxIdProvider.get()),
        cacheSize = cacheProvider.get().size,
        cacheDirName = cacheProvider.get().name,
        logsState = logsProvider.get(),
        logger = loggerProvider.get(),
        appName = appNameProvider.get(),
        trustedCerts = customCaProvider.get(),
        networkStatusObserver = wifiNetworkStatusObserverProvider.get(),
        binder = networkBinderProvider.get())
}
