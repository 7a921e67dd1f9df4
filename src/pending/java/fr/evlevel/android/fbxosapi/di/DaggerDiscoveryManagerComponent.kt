/*
 * Builds the dependencies of an EvlevelDiscoveryManager by hand. The constructor takes modules
 * plus a context, a logging flag and an app name, and init turns them into one provider per
 * dependency. discoveryManager() then reads those providers to assemble each manager. The logger,
 * Gson, default configuration, OkHttpClient and DNSSD are memoized per component instance, so
 * every manager from one component shares them. A provider must be built before any provider that
 * captures it, which fixes the order of steps in init.
 */
package fr.evlevel.android.fbxosapi.di

import android.content.Context

import com.github.druk.dnssd.DNSSD
import com.google.gson.Gson

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.utils.FbxLogger

import javax.inject.Provider

import okhttp3.OkHttpClient

/**
 * Holds only the nested implementation and keeps no state of its own.
 */
class DaggerDiscoveryManagerComponent {
    /**
     * All providers are created once in init. Those wrapped in DoubleCheck return one shared
     * instance for the lifetime of this component.
     */
    class DiscoveryManagerComponentImpl constructor(
        loggerModule: LoggerModule,
        gsonModule: GsonModule,
        discoveryCacheModule: BasicOkHttpModule,
        defaultConfigurationModule: DefaultConfigurationModule,
        dnssdModule: DnssdModule,
        basicApiVersionModule: BasicApiVersionModule,
        securityModule: SecurityModule,
        context: Context,
        logs: Boolean,
        appName: String
    ) : DiscoveryManagerComponent {
        /**
         * Kept as a plain field because discoveryManager() passes it directly; contextProvider
         * wraps and returns this same object.
         */
        val context: Context

        val basicApiVersionModule: BasicApiVersionModule

        var provideLoggerProvider: Provider<FbxLogger>

        var provideGsonProvider: Provider<Gson>

        var contextProvider: InstanceFactory<Context>

        /**
         * The configuration comes from defaultConfigurationModule, not from a constructor
         * argument. It feeds both the OkHttpClient and every ApiVersionRequest.
         */
        var provideDefaultConfigurationProvider: Provider<FbxConfiguration>

        var appNameProvider: InstanceFactory<String>

        /**
         * One client per component, used by the manager itself and by the ApiVersionRequest it
         * receives.
         */
        var provideOkHttpClientProvider: Provider<OkHttpClient>

        /**
         * Built from dnssdModule and the context provider only, so it can be created at any point
         * after contextProvider.
         */
        var providesDnssdProvider: Provider<DNSSD>

        init {
            this.context = context
            this.basicApiVersionModule = basicApiVersionModule
            this.provideLoggerProvider =
                DoubleCheck.provider(
                    LoggerModule_ProvideLoggerFactory(loggerModule)
                )
            this.provideGsonProvider =
                DoubleCheck.provider(
                    GsonModule_ProvideGsonFactory(gsonModule)
                )
            // InstanceFactory only wraps the given value; get() returns that same object.
            this.contextProvider = InstanceFactory.create(context)
            this.provideDefaultConfigurationProvider =
                DoubleCheck.provider(
                    DefaultConfigurationModule_ProvideDefaultConfigurationFactory(
                        defaultConfigurationModule
                    )
                )
            // The logging flag gets no field; it is wrapped inline where the OkHttp provider
            // captures it.
            this.appNameProvider = InstanceFactory.create(appName)
            // Must come after the context, configuration, logger and app name providers, because
            // it captures them when constructed.
            this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                    BasicOkHttpModule_ProvideOkHttpClientFactory(
                        discoveryCacheModule,
                        contextProvider,
                        provideDefaultConfigurationProvider,
                        provideLoggerProvider,
                        appNameProvider,
                        InstanceFactory.create(logs),
                        SecurityModule_GetCustomCertificateAuthoritiesFactory(securityModule)
                    )
                )
            // Nothing else captures this provider, so placing it last breaks no ordering rule.
            this.providesDnssdProvider =
                DoubleCheck.provider(
                    DnssdModule_ProvidesDnssdFactory(dnssdModule, contextProvider)
                )
        }

        /**
         * Each call builds a new manager and ApiVersionRequest. Both receive the same OkHttpClient
         * and Gson, because those providers are DoubleCheck singletons.
         */
        override fun discoveryManager(): EvlevelDiscoveryManager {
            // The configuration reaches only the ApiVersionRequest; the manager gets the context
            // field rather than a provider.
            return EvlevelDiscoveryManager(
                provideLoggerProvider.get(),
                provideGsonProvider.get(),
                provideOkHttpClientProvider.get(),
                context,
                providesDnssdProvider.get(),
                ApiVersionRequest(
                    provideOkHttpClientProvider.get(),
                    provideDefaultConfigurationProvider.get(),
                    provideGsonProvider.get()
                )
            )
        }
    }
}
