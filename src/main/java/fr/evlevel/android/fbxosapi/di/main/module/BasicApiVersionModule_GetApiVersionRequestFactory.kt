/*
 * Builds a new ApiVersionRequest on each get call. It pulls an OkHttpClient and a Gson from their
 * factories and a Wi-Fi status observer from a generic provider. The module argument is accepted
 * but neither stored nor read.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import com.google.gson.Gson

import dagger.internal.Provider

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest

import okhttp3.OkHttpClient

class BasicApiVersionModule_GetApiVersionRequestFactory(module: BasicApiVersionModule,
                                                        val httpClientProvider: BasicOkHttpModule_ProvideOkHttpClientFactory,
                                                        val gsonProvider: GsonModule_ProvideGsonFactory,
                                                        val wifiStatusObserverProvider: Provider<*>) :
    Provider<Any> {
    override fun get(): Any {
        // Uses the shared default configuration rather than a per-box one. Each cast throws
        // ClassCastException if its provider yields a value of another type.
        return ApiVersionRequest(
            httpClientProvider.get() as OkHttpClient,
            FbxConfiguration.defaultConfiguration,
            gsonProvider.get() as Gson,
            wifiStatusObserverProvider.get() as WifiNetworkStatusObserver
        )
    }
}
