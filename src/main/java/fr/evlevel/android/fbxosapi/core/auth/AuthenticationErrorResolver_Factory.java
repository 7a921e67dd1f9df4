/*
 * Creates a new AuthenticationErrorResolver on each get() call. The API comes from a delegate
 * provider, and the logger is built from the module held by the logger factory.
 */
package fr.evlevel.android.fbxosapi.core.auth;

import dagger.internal.DelegateFactory;
import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.utils.FbxLogger;

public final class AuthenticationErrorResolver_Factory implements Provider {
    /**
     * This is a DelegateFactory, so the API it returns comes from the provider set as its
     * delegate, and that delegate must be set before get() runs here.
     */
    public final DelegateFactory apiProvider;

    public final LoggerModule_ProvideLoggerFactory loggerProvider;

    public AuthenticationErrorResolver_Factory(DelegateFactory apiProvider, LoggerModule_ProvideLoggerFactory loggerProvider) {
        this.apiProvider = apiProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new AuthenticationErrorResolver((EvlevelOsApi) this.apiProvider.get(), LoggerModule_ProvideLoggerFactory.provideLogger(this.loggerProvider.module));
    }
}
