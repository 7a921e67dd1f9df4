/*
 * Holds the three optional navigation arguments of the box list screen and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present and leaves missing keys as null, so an
 * empty bundle gives an instance with all three fields null. equals, hashCode and toString cover
 * the same three fields, so two instances built from equal bundles compare equal.
 */
package common.presentation.boxlist.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.boxlist.list.model.KnownBoxes
import java.io.Serializable

public class BoxListFragmentArgs(
  public val boxId: String? = null,
  public val autoSelectBoxId: String? = null,
  public val knownBoxes: KnownBoxes? = null,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BoxListFragmentArgs) return false
    if (this.boxId != other.boxId) return false
    if (this.autoSelectBoxId != other.autoSelectBoxId) return false
    if (this.knownBoxes != other.knownBoxes) return false
    return true
  }

  public override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable value returns 0 for a null boxId, matching how the other two
    // fields treat null.
    var result = boxId.hashCode()
    result = 31 * result + (autoSelectBoxId?.hashCode() ?: 0)
    result = 31 * result + (knownBoxes?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "BoxListFragmentArgs(boxId=$boxId, autoSelectBoxId=$autoSelectBoxId, knownBoxes=$knownBoxes)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BoxListFragmentArgs {
      // The class loader is set before any read so the bundle can resolve the KnownBoxes class
      // when it unparcels that value.
      bundle.setClassLoader(BoxListFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
      } else {
        __boxId = null
      }
      val __autoSelectBoxId : String?
      if (bundle.containsKey("autoSelectBoxId")) {
        __autoSelectBoxId = bundle.getString("autoSelectBoxId")
      } else {
        __autoSelectBoxId = null
      }
      val __knownBoxes : KnownBoxes?
      if (bundle.containsKey("knownBoxes")) {
        // A bundle holds only Parcelable or Serializable objects, so any other KnownBoxes type
        // throws UnsupportedOperationException here rather than failing at the cast.
        if (Parcelable::class.java.isAssignableFrom(KnownBoxes::class.java) ||
            Serializable::class.java.isAssignableFrom(KnownBoxes::class.java)) {
          __knownBoxes = bundle.get("knownBoxes") as KnownBoxes?
        } else {
          throw UnsupportedOperationException(KnownBoxes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __knownBoxes = null
      }
      return BoxListFragmentArgs(__boxId, __autoSelectBoxId, __knownBoxes)
    }
  }
}
