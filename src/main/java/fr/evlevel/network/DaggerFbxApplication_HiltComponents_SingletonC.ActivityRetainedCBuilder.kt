/*
 * Collects the SavedStateHandleHolder that an activity-retained component requires, then builds
 * that component as a child of the singleton component. savedStateHandleHolder must be called on
 * this builder before build.
 */
package fr.evlevel.network

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/**
 * Handed out by SingletonCImpl.retainedComponentBuilder; the holder is required but not kept by the component.
 */
class `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponentBuilder {
    @JvmField var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(
        savedStateHandleHolder: SavedStateHandleHolder
    ): `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder` {
        // Rejects a null passed from Java when it is set, so build later finds either a holder or
        // no holder at all.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
        return this
    }

    override fun build(): `FbxApplication_HiltComponents$ActivityRetainedC` {
        // Throws if savedStateHandleHolder was never called, before any component is created.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        return `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
    }
}
