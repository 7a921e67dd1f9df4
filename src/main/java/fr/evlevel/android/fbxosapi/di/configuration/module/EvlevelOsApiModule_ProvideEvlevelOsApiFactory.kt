/*
 * Builds the Retrofit implementation of EvlevelOsApi, aimed at the API URL of the configured box
 * and sending its calls through the injected OkHttp client.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module

import com.google.gson.Gson
import dagger.internal.Provider
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory
import fr.evlevel.android.fbxosapi.core.parsing.CustomConverterFactory
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class EvlevelOsApiModule_ProvideEvlevelOsApiFactory(
    module: EvlevelOsApiModule,
    private val boxIdProvider: Provider<String>,
    private val callAdapterFactoryProvider: javax.inject.Provider<FbxCallAdapterFactory>,
    private val gsonProvider: Provider<Gson>,
    private val httpClientProvider: javax.inject.Provider<OkHttpClient>,
): Provider<EvlevelOsApi> {
    /**
     * Each get() builds a fresh Retrofit instance; nothing is cached here.
     */
    override fun get() = with (Retrofit.Builder()) {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL path does not end with a
        // slash.
        baseUrl(FbxConfigurationStore.get(boxIdProvider.get()).apiUrl)
        addCallAdapterFactory(callAdapterFactoryProvider.get())
        // Converters are tried in the order they are added, so CustomConverterFactory gets the
        // first chance; the Gson converter accepts any type and must stay last.
        addConverterFactory(CustomConverterFactory())
        addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
        callFactory(httpClientProvider.get())
        build().create(EvlevelOsApi::class.java)
    }
}
