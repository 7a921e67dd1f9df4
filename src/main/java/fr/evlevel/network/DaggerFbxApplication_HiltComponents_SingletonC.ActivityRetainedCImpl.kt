/*
 * Holds the component that outlives single activities and gives out activity-component builders
 * that carry both this component and the singleton component. Its lifecycle provider is wrapped in
 * DoubleCheck, so the first call to getActivityRetainedLifecycle() creates a RetainedLifecycleImpl
 * and every later call returns that same instance.
 */
package fr.evlevel.network

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `FbxApplication_HiltComponents$ActivityRetainedC`() {
    /**
     * This alias is what activityComponentBuilder() passes to each new builder.
     */
    @JvmField val activityRetainedCImpl = this

    @JvmField val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
        return provideActivityRetainedLifecycleProvider.get()
    }

    override fun activityComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCBuilder` {
        return `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)
    }

    init {

        // The property has no initializer, so it must be set here before any getter can run.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
            SwitchingProvider<ActivityRetainedLifecycle>()
        )
    }

    class SwitchingProvider<T> : Provider<T> {

        override fun get(): T {
            // This cast is unchecked. It holds because this provider is only created for
            // ActivityRetainedLifecycle.
            return RetainedLifecycleImpl() as T
        }
    } // class SwitchingProvider
}
