/*
 * Builds the view-level Hilt components: one builder takes a view under an activity component, and
 * the other takes a view under a fragment component. Each builder must receive its view before
 * build, which throws otherwise. The component that build returns keeps only the parent component,
 * not the view.
 */
package fr.evlevel.network

import android.view.View
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.internal.Preconditions

/**
 * Builders of the view components. No view of the app is an entry point, so the built components inject nothing.
 */
class `DaggerFbxApplication_HiltComponents_SingletonC$ViewCBuilder`(
    @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`
) : ViewComponentBuilder {
    @JvmField var view: View? = null

    override fun view(view: View): `DaggerFbxApplication_HiltComponents_SingletonC$ViewCBuilder` {
        // Rejects a null passed from Java when it is set. A builder reused for a second view
        // simply overwrites this field.
        this.view = Preconditions.checkNotNull(view)
        return this
    }

    override fun build(): `FbxApplication_HiltComponents$ViewC` {
        Preconditions.checkBuilderRequirement(view, View::class.java)
        return `DaggerFbxApplication_HiltComponents_SingletonC$ViewCImpl`(activityCImpl)
    }
}

class `DaggerFbxApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder`(
    @JvmField val fragmentCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCImpl`
) : ViewWithFragmentComponentBuilder {
    @JvmField var view: View? = null

    override fun view(view: View): `DaggerFbxApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder` {
        this.view = Preconditions.checkNotNull(view)
        return this
    }

    override fun build(): `FbxApplication_HiltComponents$ViewWithFragmentC` {
        // Runs the same check as the activity-scoped builder. The result hangs off the fragment
        // component this builder was created from.
        Preconditions.checkBuilderRequirement(view, View::class.java)
        return `DaggerFbxApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl`(fragmentCImpl)
    }
}

class `DaggerFbxApplication_HiltComponents_SingletonC$ViewCImpl`(
    @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`
) : `FbxApplication_HiltComponents$ViewC`()

/**
 * Counterpart of ViewCImpl under a fragment component. It too carries no state besides its parent.
 */
class `DaggerFbxApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl`(
    @JvmField val fragmentCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCImpl`
) : `FbxApplication_HiltComponents$ViewWithFragmentC`()
