/*
 * Builds the activity-scoped component. activity() stores a non-null activity and returns the same
 * builder for chaining. build() then creates the activity component from the singleton and
 * activity-retained components given at construction, without passing the activity on.
 */
package fr.evlevel.network

import android.app.Activity
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

class `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCBuilder`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
    @JvmField var activity: Activity? = null

    override fun activity(activity: Activity): `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCBuilder` {
        this.activity = Preconditions.checkNotNull(activity)
        return this
    }

    override fun build(): `FbxApplication_HiltComponents$ActivityC` {
        // Throws if activity() was never called, so build() must come after activity().
        Preconditions.checkBuilderRequirement(activity, Activity::class.java)
        return `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
    }
}
