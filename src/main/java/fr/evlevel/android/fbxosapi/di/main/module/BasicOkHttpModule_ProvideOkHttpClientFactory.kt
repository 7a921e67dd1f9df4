/*
 * Creates a new OkHttpClient on each get call. It resolves seven providers in a fixed order and
 * hands their values, together with the default configuration, to
 * OkHttpClientFactory.createClient. The module argument is accepted but neither stored nor read.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import android.content.Context

import dagger.internal.Provider

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.service.OkHttpClientFactory
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import fr.evlevel.android.fbxosapi.utils.LogsState

class BasicOkHttpModule_ProvideOkHttpClientFactory(
    module: BasicOkHttpModule, val contextProvider: Provider<*>,
    val loggerProvider: Provider<*>, val appNameProvider: Provider<*>,
    val logsProvider: Provider<*>, val customCaProvider: Provider<*>,
    val wifiNetworkStatusObserverProvider: Provider<*>,
    val networkBinderProvider: Provider<*>
) : Provider<Any> {
    override fun get(): Any {
        val context = contextProvider.get() as Context
        val logger = loggerProvider.get() as FbxLogger
        val appName = appNameProvider.get() as String
        val logs = logsProvider.get() as LogsState
        // Each cast throws ClassCastException if its provider returns a value of another type. The
        // custom CA provider must yield a String array, not a list.
        val customCa = customCaProvider.get() as Array<String>
        val wifiNetworkStatusObserver = wifiNetworkStatusObserverProvider.get() as WifiNetworkStatusObserver
        val networkBinder = networkBinderProvider.get() as LocalNetworkBinder
        // The literal 1 and "discoveryCache" are passed through unchanged, so every client built
        // here gets the same values for those two parameters.
        return OkHttpClientFactory.createClient(
            context,
            FbxConfiguration.defaultConfiguration,
            1,
            "discoveryCache",
            logs,
            logger,
            appName,
            customCa,
            wifiNetworkStatusObserver,
            networkBinder
        )
    }
}
