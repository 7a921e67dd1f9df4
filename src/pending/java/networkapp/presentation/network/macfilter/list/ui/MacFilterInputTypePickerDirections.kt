/*
 * Two navigation actions that leave the input type picker: one to a device list and one to manual
 * MAC address entry. Each holds a box id and a MacFilterType, exposes its action resource id, and
 * packs both values into a Bundle whenever arguments is read. The two classes differ only in name
 * and action id. The bundle keys "boxId" and "macFilterType" must match the keys each destination
 * reads back.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

/**
 * The private constructor stops instances; the outer class only groups the action classes.
 */
public class MacFilterInputTypePickerDirections private constructor() {
  public class ActionMacFilterInputTypePickerToMacFilterDeviceList(
    public val boxId: String,
    public val macFilterType: MacFilterType,
  ) : NavDirections {
    /**
     * The navigation graph resolves this id to the device list destination.
     */
    override public val actionId: Int = R.id.action_macFilterInputTypePicker_to_macFilterDeviceList

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        // Every read builds a new Bundle, so changes a caller makes to one result do not affect
        // later reads.
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable. A plain Kotlin enum is Serializable and goes to the second branch.
        if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java)) {
          result.putParcelable("macFilterType", this.macFilterType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
          result.putSerializable("macFilterType", this.macFilterType as Serializable)
        } else {
          // This is reached on every read if MacFilterType implements neither interface.
          throw UnsupportedOperationException(MacFilterType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the exact same class, so a subclass instance never compares equal.
      if (other == null || this::class != other::class) return false

      other as ActionMacFilterInputTypePickerToMacFilterDeviceList

      if (boxId != other.boxId) return false
      if (macFilterType != other.macFilterType) return false

      return true
    }

    override fun hashCode(): Int {
      // The hash is 31 times the boxId hash plus the macFilterType hash, which matches the fields
      // equals compares.
      var result = boxId.hashCode()
      result = 31 * result + macFilterType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMacFilterInputTypePickerToMacFilterDeviceList(boxId=$boxId, macFilterType=$macFilterType)"
  }

  public class ActionMacFilterInputTypePickerToMacFilterManual(
    public val boxId: String,
    public val macFilterType: MacFilterType,
  ) : NavDirections {
    /**
     * Same arguments as the device list action; only this id, and so the destination, differs.
     */
    override public val actionId: Int = R.id.action_macFilterInputTypePicker_to_macFilterManual

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // Same Parcelable-first order as the device list action, so both destinations get the type
        // stored the same way.
        if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java)) {
          result.putParcelable("macFilterType", this.macFilterType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
          result.putSerializable("macFilterType", this.macFilterType as Serializable)
        } else {
          throw UnsupportedOperationException(MacFilterType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Because the class must match exactly, this action never equals a device list action that
      // holds the same values.
      if (other == null || this::class != other::class) return false

      other as ActionMacFilterInputTypePickerToMacFilterManual

      if (boxId != other.boxId) return false
      if (macFilterType != other.macFilterType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = boxId.hashCode()
      result = 31 * result + macFilterType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMacFilterInputTypePickerToMacFilterManual(boxId=$boxId, macFilterType=$macFilterType)"
  }
}
