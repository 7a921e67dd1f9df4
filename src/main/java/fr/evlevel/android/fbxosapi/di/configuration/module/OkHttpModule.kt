/*
 * Dagger module that provides the shared OkHttpClient. It passes the context, box configuration,
 * cache settings, logging, app name, custom certificates, Wi-Fi observer and network binder on to
 * OkHttpClientFactory.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module

import android.content.Context

import dagger.Module
import dagger.Provides

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.core.network.CacheInfo
import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.service.OkHttpClientFactory
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.LogsState

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class OkHttpModule() {
    @Singleton
    @Provides
    internal fun provideOkHttpClient(
        context: Context,
        configuration: FbxConfiguration,
        cache: CacheInfo,
        logger: FbxLogger,
        appName: String,
        logs: LogsState,
        customCa: Array<String>,
        wifiNetworkStatusObserver: WifiNetworkStatusObserver,
        networkBinder: LocalNetworkBinder
    ): OkHttpClient {
        // CacheInfo is split into its size and name, the two cache arguments the factory takes.
        return OkHttpClientFactory.createClient(
            context,
            configuration,
            cache.size,
            cache.name,
            logs,
            logger,
            appName,
            customCa,
            wifiNetworkStatusObserver,
            networkBinder
        )
    }
}
