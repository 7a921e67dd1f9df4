/*
 * Returns the module's stored application context on every get and creates nothing new.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import android.content.Context
import dagger.internal.Provider

class ContextModule_ProvideContextFactory(val module: ContextModule) : Provider<Context> {
    override fun get(): Context {
        return module.contextRef
    }
}
