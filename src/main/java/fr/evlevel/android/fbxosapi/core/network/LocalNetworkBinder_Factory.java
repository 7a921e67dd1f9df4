/*
 * Creates a new LocalNetworkBinder on each get() call with the context and logger taken from the
 * two providers. The casts throw ClassCastException if a provider returns another type.
 */
package fr.evlevel.android.fbxosapi.core.network;

import android.content.Context;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.utils.FbxLogger;

public final class LocalNetworkBinder_Factory implements Provider {
    public final Provider contextProvider;

    public final Provider loggerProvider;

    public LocalNetworkBinder_Factory(Provider contextProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new LocalNetworkBinder((Context) this.contextProvider.get(), (FbxLogger) this.loggerProvider.get());
    }
}
