/*
 * Root dependency container for the OS service, holding the providers that every box-specific
 * configuration component reads. The constructor wires factories backed by the context, logger,
 * logs-state, Gson and app-name modules. It wraps the network binder and the Wi-Fi observer in
 * DoubleCheck, so each is built once per component. fbxConfigurationComponent() hands this
 * instance to a new builder, and the configuration component classes read the public provider
 * fields directly.
 */
package fr.evlevel.android.fbxosapi.di.main.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder;
import fr.evlevel.android.fbxosapi.core.network.LocalNetworkBinder_Factory;
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver;
import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver_Factory;
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule;
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideAppNameFactory;
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.ExceptionModule;
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule;
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule_ProvideGsonFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLogsStateFactory;

public final class DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl implements EvlevelOsServiceComponent {
    /**
     * Always points to this same instance; it is what each builder from
     * fbxConfigurationComponent() receives as its parent.
     */
    public final DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl;
    public final LoggerModule loggerModule;
    public final ContextModule_ProvideAppNameFactory provideAppNameProvider;
    public final ContextModule_ProvideContextFactory provideContextProvider;
    public final GsonModule_ProvideGsonFactory provideGsonProvider;
    public final LoggerModule_ProvideLogsStateFactory provideLogsStateProvider;
    public final LoggerModule_ProvideLoggerFactory provideLoggerProvider;
    public final Provider<LocalNetworkBinder> localNetworkBinderProvider;
    public final Provider<WifiNetworkStatusObserver> wifiNetworkStatusObserverProvider;

    @Override
    public final DaggerEvlevelOsServiceComponent$FbxConfigurationComponentBuilder fbxConfigurationComponent() {
        // Nothing is cached here, so each call gives a fresh builder, and each build() yields a
        // separate configuration component that shares this component's scoped binder and
        // observer.
        return new DaggerEvlevelOsServiceComponent$FbxConfigurationComponentBuilder(this.evlevelOsServiceComponentImpl);
    }

    @Override
    public final LocalNetworkBinder getNetworkBinder() {
        // Scoped through DoubleCheck, so repeated calls return the same binder instance.
        return this.localNetworkBinderProvider.get();
    }

    public DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl(GsonModule gsonModule, LoggerModule loggerModule, ExceptionModule exceptionModule, ContextModule contextModule) {
        this.evlevelOsServiceComponentImpl = this;
        this.loggerModule = loggerModule;
        this.provideContextProvider = new ContextModule_ProvideContextFactory(contextModule);
        this.provideLoggerProvider = new LoggerModule_ProvideLoggerFactory(loggerModule);
        // The context and logger factories must be assigned above, because the binder factory
        // captures those provider references when it is created.
        this.localNetworkBinderProvider = DoubleCheck.provider(new LocalNetworkBinder_Factory(this.provideContextProvider, this.provideLoggerProvider));
        // Not wrapped in DoubleCheck, so each get() on this factory goes back to GsonModule.
        this.provideGsonProvider = new GsonModule_ProvideGsonFactory(gsonModule);
        this.provideAppNameProvider = new ContextModule_ProvideAppNameFactory(contextModule);
        this.provideLogsStateProvider = new LoggerModule_ProvideLogsStateFactory(loggerModule);
        // Same ordering rule as the binder: the logs-state factory on the line above must already
        // exist when the observer factory is built.
        this.wifiNetworkStatusObserverProvider = DoubleCheck.provider(new WifiNetworkStatusObserver_Factory(this.provideContextProvider, this.provideLoggerProvider, this.provideLogsStateProvider));
    }
}
