/*
 * Collects the SavedStateHandle and ViewModelLifecycle for one view model, then creates its view
 * model component under the given singleton and activity-retained parents. Both setters must be
 * called before build(); each rejects null and returns this for chaining.
 */
package fr.evlevel.network

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

class `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
  @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ViewModelComponentBuilder {
  /**
   * Stays null until savedStateHandle() is called; build() checks it.
   */
  @JvmField var savedStateHandle: SavedStateHandle? = null

  @JvmField var viewModelLifecycle: ViewModelLifecycle? = null

  override fun savedStateHandle(handle: SavedStateHandle): `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder` {
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder` {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    return this
  }

  override fun build(): `FbxApplication_HiltComponents$ViewModelC` {
    // Throws IllegalStateException naming the missing type if a setter was skipped, so the !!
    // below never meet null.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    return `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl,
        savedStateHandle!!, viewModelLifecycle!!)
  }
}
