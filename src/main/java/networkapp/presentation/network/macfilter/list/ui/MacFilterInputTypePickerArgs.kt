/*
 * Holds the two navigation arguments for the MAC filter input type picker, a box id and the picker
 * model, and rebuilds them from a Bundle. fromBundle checks each key in turn and throws
 * IllegalArgumentException if it is missing or null, so it returns either a complete object or
 * nothing. equals and hashCode use both fields, so two instances with the same box id and picker
 * model are interchangeable.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import java.io.Serializable
import networkapp.presentation.network.macfilter.list.model.MacFilterInputType

public class MacFilterInputTypePickerArgs(
  public val pickerUi: PickerUi<MacFilterInputType>,
  public val boxId: String,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MacFilterInputTypePickerArgs) return false

    if (boxId != other.boxId) return false
    if (pickerUi != other.pickerUi) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash combines both fields that equals compares, so equal instances always hash alike.
    var result = boxId.hashCode()
    result = 31 * result + pickerUi.hashCode()
    return result
  }

  override fun toString(): String =
      "MacFilterInputTypePickerArgs(boxId=$boxId, pickerUi=$pickerUi)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MacFilterInputTypePickerArgs {
      // The bundle needs this class loader to rebuild the Parcelable or Serializable picker model;
      // the default loader may not find app classes.
      bundle.setClassLoader(MacFilterInputTypePickerArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      val __pickerUi : PickerUi<MacFilterInputType>?
      if (bundle.containsKey("pickerUi")) {
        // The check is on the PickerUi class, not on the stored value, so if PickerUi implemented
        // neither interface every call would throw here even with the key present.
        if (Parcelable::class.java.isAssignableFrom(PickerUi::class.java) ||
            Serializable::class.java.isAssignableFrom(PickerUi::class.java)) {
          // The generic cast is unchecked: only PickerUi is enforced at runtime, so a picker
          // holding another element type fails later, when its choices are read.
          __pickerUi = bundle.get("pickerUi") as PickerUi<MacFilterInputType>?
        } else {
          throw UnsupportedOperationException(PickerUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickerUi == null) {
          throw IllegalArgumentException("Argument \"pickerUi\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickerUi\" is missing and does not have an android:defaultValue")
      }
      // Constructor order is pickerUi first, then boxId, which is the reverse of the order they
      // were read.
      return MacFilterInputTypePickerArgs(__pickerUi, __boxId)
    }
  }
}
