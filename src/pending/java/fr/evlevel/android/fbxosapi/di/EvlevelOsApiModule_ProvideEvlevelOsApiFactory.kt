/*
 * Builds a Retrofit implementation of EvlevelOsApi on each get call, using the configuration's
 * apiUrl as base URL, the given call adapter factory and the provided OkHttp client. Retrofit asks
 * converter factories in the order they were added, so CustomConverterFactory gets the first
 * chance at each type and Gson handles what it declines.
 */
package fr.evlevel.android.fbxosapi.di

import com.google.gson.Gson

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory
import fr.evlevel.android.fbxosapi.core.parsing.CustomConverterFactory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EvlevelOsApiModule_ProvideEvlevelOsApiFactory(
    private val `module`: EvlevelOsApiModule,
    private val configurationProvider: Provider<FbxConfiguration>,
    private val callAdapterFactoryProvider: Provider<FbxCallAdapterFactory>,
    private val gsonProvider: Provider<Gson>,
    private val httpClientProvider: Provider<OkHttpClient>,
) : Provider<EvlevelOsApi> {
    public override fun `get`(): EvlevelOsApi {
        val configuration = configurationProvider.get()
        val callAdapterFactory = callAdapterFactoryProvider.get()
        val gson = gsonProvider.get()
        val httpClient = httpClientProvider.get()
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so apiUrl must keep
        // that form or building throws IllegalArgumentException.
        val evlevelOsApiService = Retrofit.Builder()
                .baseUrl(configuration.apiUrl)
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(CustomConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
                .create(EvlevelOsApi::class.java)
        return evlevelOsApiService
    }
}
