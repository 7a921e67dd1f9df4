package fr.evlevel.android.fbxosapi.di.main.module

import dagger.internal.Provider

class ContextModule_ProvideContextFactory(val module: ContextModule) : Provider<Any> {
    override fun get(): Any {
        // Always returns the application context stored in the module.
        return module.contextRef
    }
}
