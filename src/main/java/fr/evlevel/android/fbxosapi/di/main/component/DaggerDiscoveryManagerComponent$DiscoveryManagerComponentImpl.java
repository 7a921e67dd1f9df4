/*
 * Holds the providers that build the discovery manager and its dependencies: context, app name,
 * logger, logs state, certificate names and the Wi-Fi status observer. It answers
 * discoveryManager() by asking the manager provider for an instance.
 */
package fr.evlevel.android.fbxosapi.di.main.component;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.core.network.WifiNetworkStatusObserver;
import fr.evlevel.android.fbxosapi.di.configuration.module.SecurityModule_GetCustomCertificateAuthoritiesFactory;
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideAppNameFactory;
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLogsStateFactory;
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager;

public final class DaggerDiscoveryManagerComponent$DiscoveryManagerComponentImpl implements DiscoveryManagerComponent {
    /**
     * This field must be assigned before discoveryManager() is called, because a null value here
     * makes that call throw NullPointerException.
     */
    public Provider<EvlevelDiscoveryManager> evlevelDiscoveryManagerProvider;

    public SecurityModule_GetCustomCertificateAuthoritiesFactory getCustomCertificateAuthoritiesProvider;

    public ContextModule_ProvideAppNameFactory provideAppNameProvider;

    public ContextModule_ProvideContextFactory provideContextProvider;

    public LoggerModule_ProvideLoggerFactory provideLoggerProvider;

    public LoggerModule_ProvideLogsStateFactory provideLogsStateProvider;

    public Provider<WifiNetworkStatusObserver> wifiNetworkStatusObserverProvider;

    @Override // fr.evlevel.android.fbxosapi.di.main.component.DiscoveryManagerComponent
    public final EvlevelDiscoveryManager discoveryManager() {
        // No instance is cached in this method, so whether repeated calls return the same manager
        // depends entirely on the provider held in the field.
        return this.evlevelDiscoveryManagerProvider.get();
    }
}
