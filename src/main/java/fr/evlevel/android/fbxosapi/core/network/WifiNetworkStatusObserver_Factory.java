package fr.evlevel.android.fbxosapi.core.network;

import android.content.Context;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLogsStateFactory;
import fr.evlevel.android.fbxosapi.utils.FbxLogger;
import fr.evlevel.android.fbxosapi.utils.LogsState;

/**
 * Builds a new observer on every get(). The logs state passed in is the one the provider
 * holds.
 */
public final class WifiNetworkStatusObserver_Factory implements Provider<WifiNetworkStatusObserver> {
    public final ContextModule_ProvideContextFactory contextProvider;

    public final LoggerModule_ProvideLoggerFactory loggerProvider;

    public final LoggerModule_ProvideLogsStateFactory logStateProvider;

    public WifiNetworkStatusObserver_Factory(ContextModule_ProvideContextFactory contextProvider, LoggerModule_ProvideLoggerFactory loggerProvider, LoggerModule_ProvideLogsStateFactory logStateProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.logStateProvider = logStateProvider;
    }

    @Override // javax.inject.Provider
    public final WifiNetworkStatusObserver get() {
        Context context = (Context) this.contextProvider.get();
        // The logger is built from the module itself rather than through loggerProvider.get().
        FbxLogger logger = LoggerModule_ProvideLoggerFactory.provideLogger(this.loggerProvider.module);
        // The provided state is requested and handed to the observer
        LogsState logsState = (LogsState) this.logStateProvider.get();
        // Switching the provided logs state changes what this observer logs.
        return new WifiNetworkStatusObserver(context, logger, logsState);
    }
}
