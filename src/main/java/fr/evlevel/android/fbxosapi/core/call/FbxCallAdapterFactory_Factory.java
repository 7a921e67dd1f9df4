/*
 * Builds a new FbxCallAdapterFactory on each get() call from a context, a box identifier string, a
 * logger and a lazily resolved set of error resolvers.
 */
package fr.evlevel.android.fbxosapi.core.call;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.utils.FbxLogger;

public final class FbxCallAdapterFactory_Factory implements Provider {
    public final ContextModule_ProvideContextFactory contextProvider;

    public final InstanceFactory boxIdProvider;

    public final Provider errorResolversProvider;

    public final LoggerModule_ProvideLoggerFactory loggerProvider;

    public FbxCallAdapterFactory_Factory(ContextModule_ProvideContextFactory contextProvider, InstanceFactory boxIdProvider, Provider errorResolversProvider, LoggerModule_ProvideLoggerFactory loggerProvider) {
        this.contextProvider = contextProvider;
        this.boxIdProvider = boxIdProvider;
        this.errorResolversProvider = errorResolversProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // DoubleCheck.lazy does not call the resolvers provider here. It calls it on the first
        // get() of this Lazy, and later calls on the same Lazy reuse that result.
        Lazy lazy = DoubleCheck.lazy(this.errorResolversProvider);
        // The logger comes from calling provideLogger directly with the logger factory's module,
        // not from that factory's get().
        FbxLogger logger = LoggerModule_ProvideLoggerFactory.provideLogger(this.loggerProvider.module);
        return new FbxCallAdapterFactory((Context) this.contextProvider.get(), (String) this.boxIdProvider.get(), lazy, logger);
    }
}
