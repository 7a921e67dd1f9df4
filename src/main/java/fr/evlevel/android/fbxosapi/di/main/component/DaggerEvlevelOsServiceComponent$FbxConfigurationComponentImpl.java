/*
 * Per-box dependency container that layers the HTTP client, API, call adapter, error resolvers,
 * file service and API version request over the parent component's context, logger, Gson,
 * logs-state and network providers. The inject methods fill the fields of call and upload-socket
 * objects, mostly with Lazy handles, so each dependency is created when first used. The API
 * depends on the call adapter factory, which depends on the error resolvers, which need the API
 * again. The constructor breaks that cycle with a DelegateFactory that receives its real target
 * later. A null box id or cache info makes construction throw.
 */
package fr.evlevel.android.fbxosapi.di.main.component;


import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi;
import fr.evlevel.android.fbxosapi.core.auth.AuthenticationErrorResolver_Factory;
import fr.evlevel.android.fbxosapi.core.call.BaseCall;
import fr.evlevel.android.fbxosapi.core.call.FbxAuthorizationCall;
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory;
import fr.evlevel.android.fbxosapi.core.call.FbxCallAdapterFactory_Factory;
import fr.evlevel.android.fbxosapi.core.call.FbxUploadCall;
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolvers;
import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolvers_Factory;
import fr.evlevel.android.fbxosapi.core.network.CacheInfo;
import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest;
import fr.evlevel.android.fbxosapi.core.socket.FileUploadWebSocket;
import fr.evlevel.android.fbxosapi.di.configuration.component.FbxConfigurationComponent;
import fr.evlevel.android.fbxosapi.di.configuration.module.ApiVersionModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.ApiVersionModule_GetApiVersionRequestFactory;
import fr.evlevel.android.fbxosapi.di.configuration.module.EvlevelOsApiModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.EvlevelOsApiModule_ProvideEvlevelOsApiFactory;
import fr.evlevel.android.fbxosapi.di.configuration.module.OkHttpModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.OkHttpModule_ProvideHttpClientFactoryFactory;
import fr.evlevel.android.fbxosapi.di.configuration.module.OkHttpModule_ProvidePicassoClientFactory;
import fr.evlevel.android.fbxosapi.di.configuration.module.PicassoModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.PicassoModule_ProvidePicassoFactory;
import fr.evlevel.android.fbxosapi.di.configuration.module.SecurityModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.SecurityModule_GetCustomCertificateAuthoritiesFactory;
import fr.evlevel.android.fbxosapi.di.main.module.ExceptionMapper;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.service.EvlevelOsFileService;
import fr.evlevel.android.fbxosapi.service.EvlevelOsFileService_Factory;
import fr.evlevel.android.fbxosapi.service.EvlevelOsService;
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper;
import fr.evlevel.android.fbxosapi.utils.LogsState;

import okhttp3.OkHttpClient;

public final class DaggerEvlevelOsServiceComponent$FbxConfigurationComponentImpl implements FbxConfigurationComponent {
    /**
     * Raw string copied into calls; it is the same value that boxIdProvider returns.
     */
    public final String boxId;
    public final InstanceFactory boxIdProvider;
    public final Provider<FbxCallAdapterFactory> fbxCallAdapterFactoryProvider;
    public final Provider<FbxErrorResolvers> fbxErrorResolversProvider;
    public final Provider<EvlevelOsFileService> evlevelOsFileServiceProvider;
    public final Provider<ApiVersionRequest> getApiVersionRequestProvider;
    /**
     * One factory instance is passed to both the API and the image HTTP clients, so both take
     * their certificate authorities from the same SecurityModule.
     */
    public final SecurityModule_GetCustomCertificateAuthoritiesFactory getCustomCertificateAuthoritiesProvider;
    public final DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl;
    /**
     * Returned by api() and given to the authentication error resolver; its target is a
     * DoubleCheck provider, so every get() yields one API instance.
     */
    public final DelegateFactory provideEvlevelOsApiProvider;
    /**
     * Scoped OkHttp client shared by the API, the API version request and the upload sockets.
     */
    public final Provider<OkHttpClient> provideHttpClientFactoryProvider;

    @Override
    public final void inject(FbxUploadCall call) {
        // The call adapter factory is scoped, so every call injected by this component shares one
        // instance.
        call.factory = this.fbxCallAdapterFactoryProvider.get();
        DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl = this.evlevelOsServiceComponentImpl;
        // The logger comes straight from the module method rather than a cached provider, so each
        // injection asks LoggerModule again.
        call.logger = LoggerModule_ProvideLoggerFactory.provideLogger(evlevelOsServiceComponentImpl.loggerModule);
        FbxErrorMapper fbxErrorMapper = EvlevelOsService.errorMapper;
        // EvlevelOsService.errorMapper is read on every injection, so a mapper assigned later only
        // reaches calls injected after that. When it is null, each call gets its own new default
        // mapper.
        call.errorMapper = fbxErrorMapper == null ? new ExceptionMapper() : fbxErrorMapper;
        // Each Lazy defers creation until the call first uses it and then keeps its value; the API
        // Lazy resolves through the delegate, which the constructor has already set by the time
        // any inject method can run.
        call.gson = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideGsonProvider);
        call.api = DoubleCheck.lazy(this.provideEvlevelOsApiProvider);
        call.context = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideContextProvider);
        // Upload calls receive both the box id and the logs state; the other call types get less.
        call.boxId = this.boxId;
        // Upload calls take their logging state from what the parent's logs state provider
        // returns.
        call.logs = (LogsState) evlevelOsServiceComponentImpl.provideLogsStateProvider.get();
    }

    @Override
    public final void inject(BaseCall baseCall) {
        // Same wiring as the upload call, but a base call gets neither a box id nor a logs state.
        baseCall.factory = this.fbxCallAdapterFactoryProvider.get();
        DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl = this.evlevelOsServiceComponentImpl;
        baseCall.logger = LoggerModule_ProvideLoggerFactory.provideLogger(evlevelOsServiceComponentImpl.loggerModule);
        FbxErrorMapper fbxErrorMapper = EvlevelOsService.errorMapper;
        baseCall.errorMapper = fbxErrorMapper == null ? new ExceptionMapper() : fbxErrorMapper;
        baseCall.gson = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideGsonProvider);
        baseCall.api = DoubleCheck.lazy(this.provideEvlevelOsApiProvider);
        baseCall.context = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideContextProvider);
    }

    @Override
    public final void inject(FbxAuthorizationCall call) {
        // Authorization calls get the box id, but unlike upload calls they get no logs state.
        call.factory = this.fbxCallAdapterFactoryProvider.get();
        DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl = this.evlevelOsServiceComponentImpl;
        call.logger = LoggerModule_ProvideLoggerFactory.provideLogger(evlevelOsServiceComponentImpl.loggerModule);
        FbxErrorMapper fbxErrorMapper = EvlevelOsService.errorMapper;
        call.errorMapper = fbxErrorMapper == null ? new ExceptionMapper() : fbxErrorMapper;
        call.gson = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideGsonProvider);
        call.api = DoubleCheck.lazy(this.provideEvlevelOsApiProvider);
        call.context = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideContextProvider);
        call.boxId = this.boxId;
    }

    @Override
    public final ApiVersionRequest apiVersion() {
        // Scoped, so every call returns the same request object for this component.
        return this.getApiVersionRequestProvider.get();
    }

    @Override
    public final void inject(FileUploadWebSocket fileUploadWebSocket) {
        DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl = this.evlevelOsServiceComponentImpl;
        // The client Lazy resolves the same scoped HTTP client that the API uses.
        fileUploadWebSocket._context = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideContextProvider);
        fileUploadWebSocket._okHttpClient = DoubleCheck.lazy(this.provideHttpClientFactoryProvider);
        // Logging follows provideLogsStateProvider here too, like the HTTP clients.
        fileUploadWebSocket.logState = (LogsState) evlevelOsServiceComponentImpl.provideLogsStateProvider.get();
        // Here the logger is lazy and comes from the parent's provider, while the calls receive
        // theirs eagerly from the module method.
        fileUploadWebSocket._logger = DoubleCheck.lazy(evlevelOsServiceComponentImpl.provideLoggerProvider);
    }

    public DaggerEvlevelOsServiceComponent$FbxConfigurationComponentImpl(DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl, EvlevelOsApiModule evlevelOsApiModule, OkHttpModule okHttpModule, PicassoModule picassoModule, ApiVersionModule apiVersionModule, SecurityModule securityModule, String boxId, CacheInfo apiCache, CacheInfo picassoCache) {
        this.evlevelOsServiceComponentImpl = evlevelOsServiceComponentImpl;
        this.boxId = boxId;
        // The null checks are nested: the first null among boxId, apiCache and picassoCache ends
        // construction at its matching throw below. For example, a null apiCache goes to the throw
        // after that block, and picassoCache is never checked.
        if (boxId != null) {
            // Every get() on this provider returns the same box id string.
            this.boxIdProvider = (InstanceFactory) InstanceFactory.create(boxId);
            // The API provider is delegated so the error resolver can depend on it before it is built.
            this.provideEvlevelOsApiProvider = new DelegateFactory<>();
            // AuthenticationErrorResolver needs the API, the API factory below takes the call
            // adapter factory, and that factory takes these resolvers. This is the cycle that the
            // delegate closes.
            this.fbxErrorResolversProvider = DoubleCheck.provider(new FbxErrorResolvers_Factory(DoubleCheck.provider(new AuthenticationErrorResolver_Factory(this.provideEvlevelOsApiProvider, evlevelOsServiceComponentImpl.provideLoggerProvider))));
            // Like the resolvers, it only holds provider references here, so nothing is resolved
            // through the unset delegate.
            this.fbxCallAdapterFactoryProvider = DoubleCheck.provider(new FbxCallAdapterFactory_Factory(this.evlevelOsServiceComponentImpl.provideContextProvider, this.boxIdProvider, this.fbxErrorResolversProvider, this.evlevelOsServiceComponentImpl.provideLoggerProvider));
            if (apiCache != null) {
                InstanceFactory instanceFactory = (InstanceFactory) InstanceFactory.create(apiCache);
                this.getCustomCertificateAuthoritiesProvider = new SecurityModule_GetCustomCertificateAuthoritiesFactory(securityModule);
                // Uses apiCache for its cache settings and is scoped, so one client serves
                // everything that depends on it in this component.
                this.provideHttpClientFactoryProvider = DoubleCheck.provider(new OkHttpModule_ProvideHttpClientFactoryFactory(okHttpModule, this.evlevelOsServiceComponentImpl.provideContextProvider, this.boxIdProvider, instanceFactory, this.evlevelOsServiceComponentImpl.provideLoggerProvider, this.evlevelOsServiceComponentImpl.provideAppNameProvider, this.evlevelOsServiceComponentImpl.provideLogsStateProvider, this.getCustomCertificateAuthoritiesProvider, this.evlevelOsServiceComponentImpl.wifiNetworkStatusObserverProvider, this.evlevelOsServiceComponentImpl.localNetworkBinderProvider));
                // Its inputs, the call adapter factory and the HTTP client, are already assigned
                // above, as this factory captures them at creation.
                Provider evlevelOsApiProvider = DoubleCheck.provider(new EvlevelOsApiModule_ProvideEvlevelOsApiFactory(evlevelOsApiModule, this.boxIdProvider, this.fbxCallAdapterFactoryProvider, this.evlevelOsServiceComponentImpl.provideGsonProvider, this.provideHttpClientFactoryProvider));
                // The delegate can be assigned only once; setDelegate throws when one is already
                // set. Anything that calls get() through the delegate before this assignment fails.
                // This includes the error resolvers and the call adapter factory, so nothing may
                // resolve them earlier in the constructor.
                DelegateFactory.setDelegate(this.provideEvlevelOsApiProvider, evlevelOsApiProvider);
                if (picassoCache != null) {
                    InstanceFactory instanceFactory2 = (InstanceFactory) InstanceFactory.create(picassoCache);
                    // The image client takes the same inputs as the API client except that
                    // picassoCache replaces apiCache. The image-client factory itself is not
                    // wrapped in DoubleCheck, while the Picasso provider and the file service are.
                    this.evlevelOsFileServiceProvider = DoubleCheck.provider(new EvlevelOsFileService_Factory(DoubleCheck.provider(new PicassoModule_ProvidePicassoFactory(picassoModule, this.evlevelOsServiceComponentImpl.provideContextProvider, new OkHttpModule_ProvidePicassoClientFactory(okHttpModule, this.evlevelOsServiceComponentImpl.provideContextProvider, this.boxIdProvider, instanceFactory2, this.evlevelOsServiceComponentImpl.provideLoggerProvider, this.evlevelOsServiceComponentImpl.provideAppNameProvider, this.evlevelOsServiceComponentImpl.provideLogsStateProvider, this.getCustomCertificateAuthoritiesProvider, this.evlevelOsServiceComponentImpl.wifiNetworkStatusObserverProvider, this.evlevelOsServiceComponentImpl.localNetworkBinderProvider), this.evlevelOsServiceComponentImpl.provideLoggerProvider)), this.boxIdProvider, this.evlevelOsServiceComponentImpl.provideLoggerProvider));
                    // Reuses the API's HTTP client rather than the image client.
                    this.getApiVersionRequestProvider = DoubleCheck.provider(new ApiVersionModule_GetApiVersionRequestFactory(apiVersionModule, this.provideHttpClientFactoryProvider, this.boxIdProvider, this.evlevelOsServiceComponentImpl.provideGsonProvider, this.evlevelOsServiceComponentImpl.wifiNetworkStatusObserverProvider));
                    // This is the only path that finishes construction; the throws below are
                    // reached only when a required value was null.
                    return;
                }
                throw new NullPointerException("instance cannot be null");
            }
            throw new NullPointerException("instance cannot be null");
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final EvlevelOsFileService files() {
        // Scoped, so the same file service is returned on every call.
        return this.evlevelOsFileServiceProvider.get();
    }

    @Override
    public final EvlevelOsApi api() {
        // The cast is needed because the delegate field is a raw DelegateFactory.
        return (EvlevelOsApi) this.provideEvlevelOsApiProvider.get();
    }
}
