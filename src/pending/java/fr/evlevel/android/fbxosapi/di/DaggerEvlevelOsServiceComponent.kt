/*
 * Wires the library's object graph by hand, in the shape Dagger generates. One component holds
 * configuration-independent singletons (logger, Gson, error mapper), and a configuration component
 * builds everything that needs a context and an FbxConfiguration. That component reads those
 * singletons through its reference to the first one, so the first must exist before it. Every
 * binding that builds an object is wrapped in DoubleCheck, except the certificate authority
 * factory, so each object is created once per component and then reused. Callers either pull
 * services through api(), files() and apiVersion(), or pass call and socket objects to inject,
 * which fills their fields from the same providers.
 */
package fr.evlevel.android.fbxosapi.di

import android.content.Context

import com.google.gson.Gson
import com.squareup.picasso.Picasso

import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.core.auth.AuthenticationErrorResolver
import fr.evlevel.android.fbxosapi.core.auth.AuthenticationErrorResolver_Factory
import fr.evlevel.android.fbxosapi.core.call.BaseCall
import fr.evlevel.android.fbxosapi.core.call.FbxAuthorizationCall
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory_Factory
import fr.evlevel.android.fbxosapi.core.call.FbxUploadCall
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolvers
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolvers_Factory
import fr.evlevel.android.fbxosapi.core.network.CacheInfo
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest
import fr.evlevel.android.fbxosapi.core.socket.FileUploadWebSocket
import fr.evlevel.android.fbxosapi.service.EvlevelOsFileService
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper
import fr.evlevel.android.fbxosapi.utils.FbxLogger

import javax.inject.Provider

import okhttp3.OkHttpClient

/**
 * Serves only as a namespace for the two nested component implementations and holds no state of
 * its own.
 */
class DaggerEvlevelOsServiceComponent {
    /**
     * Owns the providers that do not depend on any configuration. Because each is
     * DoubleCheck-wrapped, one logger, one Gson and one error mapper serve every configuration
     * component built on this instance.
     */
    class EvlevelOsServiceComponentImpl constructor(
        gsonModule: GsonModule,
        loggerModule: LoggerModule,
        exceptionModule: ExceptionModule
    ) {
        val evlevelOsServiceComponentImpl: EvlevelOsServiceComponentImpl = this

        /**
         * All three are assigned in initialize(), and reading one before the init block has run
         * throws UninitializedPropertyAccessException.
         */
        lateinit var provideLoggerProvider: Provider<FbxLogger>

        lateinit var provideGsonProvider: Provider<Gson>

        lateinit var provideExceptionMapperProvider: Provider<FbxErrorMapper>

        /**
         * Runs during construction, so the providers are set before a configuration component can
         * be handed this instance.
         */
        init {
            initialize(
                gsonModule,
                loggerModule,
                exceptionModule
            )
        }

        private fun initialize(
            gsonModule: GsonModule,
            loggerModule: LoggerModule,
            exceptionModule: ExceptionModule
        ) {
            // DoubleCheck caches the first logger the factory returns and gives it back on later
            // get() calls. Its locking ensures that concurrent first calls still yield a single
            // instance.
            this.provideLoggerProvider =
                DoubleCheck.provider(
                    LoggerModule_ProvideLoggerFactory(
                        loggerModule
                    )
                )
            // Gson reaches the API factory and apiVersion() through this provider, while the call
            // objects receive it wrapped in a Lazy.
            this.provideGsonProvider =
                DoubleCheck.provider(
                    GsonModule_ProvideGsonFactory(
                        gsonModule
                    )
                )
            // Only the inject methods below read this provider, and they call get() at injection
            // time rather than lazily.
            this.provideExceptionMapperProvider =
                DoubleCheck.provider(
                    ExceptionModule_ProvideExceptionMapperFactory(exceptionModule)
                )
        }
    }

    /**
     * Builds the graph for one context and configuration: a main OkHttp client on apiCache, a
     * second client on picassoCache, the API behind a DelegateFactory, Picasso and the file
     * service. Logger, Gson and error mapper come from evlevelOsServiceComponentImpl, which must
     * be fully initialized before this constructor runs.
     */
    class FbxConfigurationComponentImpl constructor(
        val evlevelOsServiceComponentImpl: DaggerEvlevelOsServiceComponent.EvlevelOsServiceComponentImpl,
        evlevelOsApiModule: EvlevelOsApiModule,
        okHttpModule: OkHttpModule,
        picassoModule: PicassoModule,
        apiVersionModule: ApiVersionModule,
        securityModule: SecurityModule,
        context: Context,
        configuration: FbxConfiguration,
        appName: String,
        logs: Boolean,
        apiCache: CacheInfo,
        picassoCache: CacheInfo
    ) : FbxConfigurationComponent {
        val apiVersionModule: ApiVersionModule

        /**
         * apiVersion() reads this directly instead of going through configurationProvider, and
         * both wrap the same object passed to the constructor.
         */
        val configuration: FbxConfiguration

        /**
         * Every lateinit provider below is assigned in initialize(), where the order matters
         * because later factories take earlier fields as constructor arguments.
         */
        lateinit var configurationProvider: InstanceFactory<FbxConfiguration>

        lateinit var contextProvider: InstanceFactory<Context>

        /**
         * Typed as DelegateFactory rather than Provider so that setDelegate can fill it after it
         * has already been passed to other factories.
         */
        lateinit var provideEvlevelOsApiProvider: DelegateFactory<EvlevelOsApi>

        lateinit var authenticationErrorResolverProvider: Provider<AuthenticationErrorResolver>

        lateinit var fbxErrorResolversProvider: Provider<FbxErrorResolvers>

        lateinit var fbxCallAdapterFactoryProvider: Provider<FbxCallAdapterFactory>

        lateinit var apiCacheProvider: InstanceFactory<CacheInfo>

        lateinit var appNameProvider: InstanceFactory<String>

        lateinit var showLogsProvider: InstanceFactory<Boolean>

        /**
         * This one is not DoubleCheck-wrapped, and both client factories share the raw instance,
         * so any caching of the certificate authorities is left to this factory.
         */
        lateinit var getCustomCertificateAuthoritiesProvider: SecurityModule_GetCustomCertificateAuthoritiesFactory

        lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>

        /**
         * A client separate from provideOkHttpClientProvider, built with the picasso cache, and
         * only the Picasso provider consumes it.
         */
        lateinit var providePicassoClientProvider: Provider<OkHttpClient>

        lateinit var providePicassoProvider: Provider<Picasso>

        lateinit var provideEvlevelOsFileServiceProvider: Provider<EvlevelOsFileService>

        /**
         * The two vals have no initializer, so they must be assigned here; initialize() then
         * creates every provider.
         */
        init {
            this.apiVersionModule = apiVersionModule
            this.configuration = configuration
            initialize(
                evlevelOsApiModule,
                okHttpModule,
                picassoModule,
                securityModule,
                context,
                configuration,
                appName,
                logs,
                apiCache,
                picassoCache
            )
        }

        /**
         * Assignment follows dependencies: a field must be set before a later factory receives it,
         * or the lateinit read throws. The one cycle runs API to call adapter factory, to error
         * resolvers, to authentication resolver, and back to API. It is broken by creating the API
         * provider as an empty DelegateFactory first and filling it once its own inputs exist.
         * initialize() calls get() on none of the providers.
         */
        private fun initialize(
            evlevelOsApiModule: EvlevelOsApiModule,
            okHttpModule: OkHttpModule,
            picassoModule: PicassoModule,
            securityModule: SecurityModule,
            context: Context,
            configuration: FbxConfiguration,
            appName: String,
            logs: Boolean,
            apiCache: CacheInfo,
            picassoCache: CacheInfo
        ) {
            // InstanceFactory returns the same wrapped object on every get(), and Dagger's create
            // refuses a null instance.
            this.configurationProvider = InstanceFactory.create(configuration)
            this.contextProvider = InstanceFactory.create(context)
            // The API and the authentication resolver depend on each other, so the API is bound later
            this.provideEvlevelOsApiProvider = DelegateFactory()
            // Receives the API delegate while it is still empty, and DoubleCheck defers building
            // the resolver until something first asks for it.
            this.authenticationErrorResolverProvider =
                    DoubleCheck.provider(
                        AuthenticationErrorResolver_Factory(
                            provideEvlevelOsApiProvider,
                            this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider
                        )
                    )
            this.fbxErrorResolversProvider =
                    DoubleCheck.provider(
                        FbxErrorResolvers_Factory(authenticationErrorResolverProvider)
                    )
            // This factory sits inside the cycle: it needs the error resolvers, they need the
            // authentication resolver, that needs the API, and the API needs this factory.
            this.fbxCallAdapterFactoryProvider =
                    DoubleCheck.provider(
                        FbxCallAdapterFactory_Factory(
                            contextProvider,
                            configurationProvider,
                            fbxErrorResolversProvider,
                            this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider
                        )
                    )
            // apiCache goes only to the main client, while picassoCache is wrapped inline further
            // down for the image client.
            this.apiCacheProvider = InstanceFactory.create(apiCache)
            this.appNameProvider = InstanceFactory.create(appName)
            // One log flag feeds both clients, and upload calls and the socket also receive it
            // wrapped in a Lazy.
            this.showLogsProvider = InstanceFactory.create(logs)
            this.getCustomCertificateAuthoritiesProvider =
                    SecurityModule_GetCustomCertificateAuthoritiesFactory(securityModule)
            // Must be assigned before the setDelegate call below, because the API factory takes
            // this field; moving it later would read an unset lateinit.
            this.provideOkHttpClientProvider =
                    DoubleCheck.provider(
                        OkHttpModule_ProvideOkHttpClientFactory(
                            okHttpModule,
                            contextProvider,
                            configurationProvider,
                            apiCacheProvider,
                            this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider,
                            appNameProvider,
                            showLogsProvider,
                            getCustomCertificateAuthoritiesProvider
                        )
                    )
            // Binds the API only after the adapter factory and OkHttp client providers exist. It
            // must run exactly once, and before any get() on provideEvlevelOsApiProvider.
            DelegateFactory.setDelegate(provideEvlevelOsApiProvider,
                DoubleCheck.provider(
                    EvlevelOsApiModule_ProvideEvlevelOsApiFactory(
                        evlevelOsApiModule,
                        configurationProvider,
                        fbxCallAdapterFactoryProvider,
                        this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideGsonProvider,
                        provideOkHttpClientProvider
                    )
                )
            )
            // A separate factory builds this client from picassoCache instead of apiCache. Its
            // context, configuration, logger, app name, log flag and certificate inputs are the
            // same providers the main client uses.
            this.providePicassoClientProvider =
                    DoubleCheck.provider(
                        OkHttpModule_ProvidePicassoClientFactory(
                            okHttpModule,
                            contextProvider,
                            configurationProvider,
                            InstanceFactory.create(picassoCache),
                            this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider,
                            appNameProvider,
                            showLogsProvider,
                            getCustomCertificateAuthoritiesProvider
                        )
                    )
            // Picasso is built on the image client rather than the API client.
            this.providePicassoProvider =
                    DoubleCheck.provider(
                        PicassoModule_ProvidePicassoFactory(
                            picassoModule,
                            contextProvider,
                            providePicassoClientProvider,
                            this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider
                        )
                    )
            // The file service receives Picasso, configuration and logger, but neither an OkHttp
            // client nor the API provider.
            this.provideEvlevelOsFileServiceProvider =
                    DoubleCheck.provider(
                        EvlevelOsApiModule_ProvideEvlevelOsFileServiceFactory(
                            evlevelOsApiModule,
                            providePicassoProvider,
                            configurationProvider,
                            this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider
                        )
                    )
        }

        /**
         * Each inject overload forwards to a private method that assigns fields on the passed
         * object, and the returned object is discarded.
         */
        override fun inject(fbxUploadCall: FbxUploadCall) {
            injectFbxUploadCall(fbxUploadCall)
        }

        override fun inject(fbxAuthorizationCall: FbxAuthorizationCall) {
            injectFbxAuthorizationCall(fbxAuthorizationCall)
        }

        override fun inject(baseCall: BaseCall) {
            injectBaseCall(baseCall)
        }

        override fun inject(fileUploadWebSocket: FileUploadWebSocket) {
            injectFileUploadWebSocket(fileUploadWebSocket)
        }

        /**
         * Returns the same file service on every call, created on first use.
         */
        override fun files(): EvlevelOsFileService {
            return provideEvlevelOsFileServiceProvider.get()
        }

        /**
         * Not scoped, so each call creates a new ApiVersionRequest, though the OkHttp client and
         * Gson inside it are the cached ones. The first call also creates the main client if
         * nothing has requested it yet.
         */
        override fun apiVersion(): ApiVersionRequest {
            return ApiVersionRequest(
                provideOkHttpClientProvider.get(),
                configuration,
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideGsonProvider.get()
            )
        }

        /**
         * Resolves through the DelegateFactory to the DoubleCheck set in initialize(), so every
         * caller shares one API instance.
         */
        override fun api(): EvlevelOsApi {
            return provideEvlevelOsApiProvider.get()
        }

        /**
         * The factory, logger and error mapper are fetched now, at injection time. gson, api,
         * context, configuration and logs are wrapped in a Lazy and resolve only on first read, so
         * the api field does not request the API until the call uses it.
         */
        private fun injectFbxUploadCall(fbxUploadCall: FbxUploadCall): FbxUploadCall {
            fbxUploadCall.factory = fbxCallAdapterFactoryProvider.get()
            fbxUploadCall.logger =
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider.get()
            fbxUploadCall.errorMapper =
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideExceptionMapperProvider.get()
            fbxUploadCall.gson =
                DoubleCheck.lazy(this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideGsonProvider)
            // DoubleCheck.lazy over an already-scoped provider still yields the shared API; the
            // Lazy only postpones the first get().
            fbxUploadCall.api = DoubleCheck.lazy(provideEvlevelOsApiProvider)
            fbxUploadCall.context = DoubleCheck.lazy(contextProvider)
            fbxUploadCall.configuration = DoubleCheck.lazy(configurationProvider)
            fbxUploadCall.logs = DoubleCheck.lazy(showLogsProvider)
            return fbxUploadCall
        }

        /**
         * Fills the same fields as injectFbxUploadCall, except the logs flag.
         */
        private fun injectFbxAuthorizationCall(fbxAuthorizationCall: FbxAuthorizationCall):
                FbxAuthorizationCall {
            fbxAuthorizationCall.factory = fbxCallAdapterFactoryProvider.get()
            fbxAuthorizationCall.logger =
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider.get()
            fbxAuthorizationCall.errorMapper =
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideExceptionMapperProvider.get()
            fbxAuthorizationCall.gson =
                DoubleCheck.lazy(this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideGsonProvider)
            fbxAuthorizationCall.api = DoubleCheck.lazy(provideEvlevelOsApiProvider)
            fbxAuthorizationCall.context = DoubleCheck.lazy(contextProvider)
            fbxAuthorizationCall.configuration = DoubleCheck.lazy(configurationProvider)
            return fbxAuthorizationCall
        }

        /**
         * Sets neither configuration nor logs; the remaining fields match the other two call
         * types.
         */
        private fun injectBaseCall(baseCall: BaseCall): BaseCall {
            baseCall.factory = fbxCallAdapterFactoryProvider.get()
            baseCall.logger =
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider.get()
            baseCall.errorMapper =
                this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideExceptionMapperProvider.get()
            baseCall.gson =
                DoubleCheck.lazy(this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideGsonProvider)
            baseCall.api = DoubleCheck.lazy(provideEvlevelOsApiProvider)
            baseCall.context = DoubleCheck.lazy(contextProvider)
            return baseCall
        }

        /**
         * Every socket field is a Lazy, so injecting creates nothing. The client it receives is
         * the main API client, not the Picasso one.
         */
        private fun injectFileUploadWebSocket(
            fileUploadWebSocket: FileUploadWebSocket
        ): FileUploadWebSocket {
            fileUploadWebSocket._context = DoubleCheck.lazy(contextProvider)
            fileUploadWebSocket._okHttpClient = DoubleCheck.lazy(provideOkHttpClientProvider)
            fileUploadWebSocket._logs = DoubleCheck.lazy(showLogsProvider)
            fileUploadWebSocket._logger =
                DoubleCheck.lazy(this@FbxConfigurationComponentImpl.evlevelOsServiceComponentImpl.provideLoggerProvider)
            return fileUploadWebSocket
        }
    }
}
