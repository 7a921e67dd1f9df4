/*
 * Hands dependency injection the default FbxConfiguration on each get(), read from
 * FbxConfiguration.Companion, with nothing cached between calls.
 */
package fr.evlevel.android.fbxosapi.di;

import dagger.internal.Preconditions;

import fr.evlevel.android.fbxosapi.FbxConfiguration;

import javax.inject.Provider;

public final class DefaultConfigurationModule_ProvideDefaultConfigurationFactory implements Provider {
    public final DefaultConfigurationModule module;

    public DefaultConfigurationModule_ProvideDefaultConfigurationFactory(
            DefaultConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Touches the module only so that a null module throws NullPointerException before the
        // lookup runs.
        module.getClass();
        FbxConfiguration fbxConfiguration = FbxConfiguration.Companion.getDefaultConfiguration();
        Preconditions.checkNotNullFromProvides(fbxConfiguration);
        return fbxConfiguration;
    }
}
