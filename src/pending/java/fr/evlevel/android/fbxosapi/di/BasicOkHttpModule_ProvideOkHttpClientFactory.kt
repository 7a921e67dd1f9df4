/*
 * Supplies an OkHttpClient to Dagger by collecting a context, configuration, logger, app name, log
 * flag and custom certificate authorities from their providers and passing them to
 * OkHttpClientFactory.createClient. The factory keeps no instance of its own, so each get() asks
 * every provider again and calls createClient again.
 */
package fr.evlevel.android.fbxosapi.di

import android.content.Context

import dagger.internal.InstanceFactory

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.OkHttpClientFactory
import fr.evlevel.android.fbxosapi.utils.FbxLogger

import javax.inject.Provider

import okhttp3.OkHttpClient

class BasicOkHttpModule_ProvideOkHttpClientFactory(
    val module: BasicOkHttpModule,
    val contextProvider: Provider<Context>,
    val configurationProvider: Provider<FbxConfiguration>,
    val loggerProvider: Provider<FbxLogger>,
    val appNameProvider: Provider<String>,
    val logsProvider: InstanceFactory<Boolean>,
    val customCaProvider: SecurityModule_GetCustomCertificateAuthoritiesFactory
) : Provider<OkHttpClient> {
    /**
     * The component's client factories receive a CacheInfo provider, but this one passes the fixed
     * 1 and "discoveryCache" straight to createClient instead.
     */
    override fun get(): OkHttpClient {
        val context = contextProvider.get()
        val configuration = configurationProvider.get()
        val logger = loggerProvider.get()
        val appName = appNameProvider.get()
        val logs = logsProvider.get()
        val customCa = customCaProvider.get()
        return OkHttpClientFactory.createClient(
            context,
            configuration,
            1,
            "discoveryCache",
            logs,
            logger,
            appName,
            customCa
        )
    }
}
