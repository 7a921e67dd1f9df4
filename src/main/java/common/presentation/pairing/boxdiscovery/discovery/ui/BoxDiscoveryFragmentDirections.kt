/*
 * Builds the navigation actions that lead away from the box-discovery screen. Each nested data
 * class pairs an action id with the arguments for its destination. The companion functions are how
 * callers create them. Each read of `arguments` builds a fresh Bundle. Each Box or BoxType value
 * is stored as Parcelable or Serializable, depending on which interface its class implements, and
 * this is checked by reflection at runtime.
 */
package common.presentation.pairing.boxdiscovery.discovery.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

import fr.evlevel.network.R

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions and
 * nested classes are used.
 */
class BoxDiscoveryFragmentDirections private constructor() {
  data class ActionBoxDiscoveryToBoxDiscovered(
    val box: Box,
    val expectedBoxType: BoxType
  ) : NavDirections {
    /**
     * The destination is chosen by this id alone; the Bundle keys below must be the argument names
     * that destination reads.
     */
    override val actionId: Int = R.id.action_boxDiscovery_to_boxDiscovered

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
          result.putParcelable("box", this.box as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
          result.putSerializable("box", this.box as Serializable)
        } else {
          // This is thrown when `arguments` is read, not when the action is built, so an
          // unsupported type only fails at navigation time.
          throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("expectedBoxType", this.expectedBoxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("expectedBoxType", this.expectedBoxType as Serializable)
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * `resultKey` comes first here and defaults to "box-not-found-result", so callers that use this
   * constructor positionally must pass it before `boxType`.
   */
  data class ActionBoxDiscoveryToBoxNotDiscovered(
    val resultKey: String = "box-not-found-result",
    val boxType: BoxType
  ) : NavDirections {
    override val actionId: Int = R.id.action_boxDiscovery_to_boxNotDiscovered

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The key is copied verbatim; if it is overridden, the destination reports back under that
        // key instead of the default.
        result.putString("resultKey", this.resultKey)
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionBoxDiscoveryToWifiCheck(
    val boxType: BoxType
  ) : NavDirections {
    override val actionId: Int = R.id.action_boxDiscovery_to_wifiCheck

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionBoxDiscoveryToBoxDiscovered(box: Box, expectedBoxType: BoxType): NavDirections = ActionBoxDiscoveryToBoxDiscovered(box, expectedBoxType)
    /**
     * This takes `boxType` first and `resultKey` second, the reverse of the constructor, so
     * `boxType` can be passed alone and `resultKey` keeps its default.
     */
    fun actionBoxDiscoveryToBoxNotDiscovered(boxType: BoxType, resultKey: String = "box-not-found-result"): NavDirections = ActionBoxDiscoveryToBoxNotDiscovered(resultKey, boxType)
    fun actionBoxDiscoveryToWifiCheck(boxType: BoxType): NavDirections = ActionBoxDiscoveryToWifiCheck(boxType)
  }
}
