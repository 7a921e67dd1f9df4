/*
 * Provider that builds a new ApiVersionRequest on each get(), from the HTTP client, Gson, the
 * Wi-Fi status observer and the configuration looked up by box id.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module

import com.google.gson.Gson
import dagger.internal.Provider
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import okhttp3.OkHttpClient

internal class ApiVersionModule_GetApiVersionRequestFactory(
    module: ApiVersionModule,
    private val httpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val boxIdProvider: Provider<String>,
    private val gsonProvider: Provider<Gson>,
    private val wifiStatusObserverProvider: javax.inject.Provider<WifiNetworkStatusObserver>,
): Provider<ApiVersionRequest> {
    /**
     * The box id is read again on every call, so the configuration passed matches the id at that
     * moment.
     */
    override fun get() = ApiVersionRequest(
        client = httpClientProvider.get(),
        configuration = FbxConfigurationStore.get(boxIdProvider.get()),
        gson = gsonProvider.get(),
        wifiStatusObserver = wifiStatusObserverProvider.get())
}
