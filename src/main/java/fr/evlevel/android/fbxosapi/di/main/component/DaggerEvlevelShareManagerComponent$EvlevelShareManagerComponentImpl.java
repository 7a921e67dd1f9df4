/*
 * Small container that hands out one shared share manager, built from the context and logger
 * modules. It also injects a logger into that manager's box-list request receiver.
 */
package fr.evlevel.android.fbxosapi.di.main.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.di.main.module.ContextModule;
import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.service.EvlevelShareManager;
import fr.evlevel.android.fbxosapi.service.EvlevelShareManager_Factory;

public final class DaggerEvlevelShareManagerComponent$EvlevelShareManagerComponentImpl implements EvlevelShareManagerComponent {
    public final Provider<EvlevelShareManager> evlevelShareManagerProvider;
    public final LoggerModule loggerModule;

    @Override
    public final EvlevelShareManager evlevelShareManager() {
        return this.evlevelShareManagerProvider.get();
    }

    @Override
    public final void inject(EvlevelShareManager.BoxListRequestReceiver boxListRequestReceiver) {
        // The logger comes directly from the module method on each injection, not from a cached
        // provider, so every receiver injected asks LoggerModule again.
        boxListRequestReceiver.logger = LoggerModule_ProvideLoggerFactory.provideLogger(this.loggerModule);
    }

    public DaggerEvlevelShareManagerComponent$EvlevelShareManagerComponentImpl(LoggerModule loggerModule, ContextModule contextModule) {
        this.loggerModule = loggerModule;
        // Scoped, so evlevelShareManager() returns one instance for the lifetime of this
        // component.
        this.evlevelShareManagerProvider = DoubleCheck.provider(new EvlevelShareManager_Factory(new ContextModule_ProvideContextFactory(contextModule), new LoggerModule_ProvideLoggerFactory(loggerModule)));
    }
}
