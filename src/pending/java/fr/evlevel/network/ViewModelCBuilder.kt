package fr.evlevel.network

import androidx.lifecycle.SavedStateHandle

class `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
  @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) {
  /**
   * Stays null until a caller sets it before the view model component is built.
   */
  @JvmField var savedStateHandle: SavedStateHandle? = null
}
