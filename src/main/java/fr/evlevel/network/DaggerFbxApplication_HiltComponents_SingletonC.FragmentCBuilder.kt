/*
 * Builds the fragment-scoped component. fragment() records a non-null fragment and returns the
 * same builder. build() requires that fragment, then creates the fragment component from the
 * activity component, a new DirectionsModule and the fragment.
 */
package fr.evlevel.network

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions
import fr.evlevel.network.di.feature.module.DirectionsModule

// Only the activity component is kept; the other components are not needed here.
class `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCBuilder`(
    singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`
) : FragmentComponentBuilder {
    /**
     * Stays null until fragment() is called, and build() rejects it while null.
     */
    @JvmField var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCBuilder` {
        this.fragment = Preconditions.checkNotNull(fragment)
        return this
    }

    override fun build(): `FbxApplication_HiltComponents$FragmentC` {
        Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        // The !! cannot fail here, because the requirement check on the line above has already
        // thrown for a null fragment.
        return `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCImpl`(activityCImpl, DirectionsModule(), fragment!!)
    }
}
