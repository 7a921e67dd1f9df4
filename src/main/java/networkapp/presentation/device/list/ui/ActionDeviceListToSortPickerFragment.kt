/*
 * Describes navigation to the sort picker, carrying the currently selected sort type and the fixed
 * result key "x-result-sort-type". How the sort type is stored in the bundle depends on which
 * platform interface DeviceSortType implements.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceSortType
import java.io.Serializable

public class ActionDeviceListToSortPickerFragment(
  public val selectedType: DeviceSortType,
) : NavDirections {
  public override val actionId: Int = R.id.actionDeviceListToSortPickerFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is stored as a
      // Parcelable. If it implements neither, reading arguments throws
      // UnsupportedOperationException; constructing the object does not.
      if (Parcelable::class.java.isAssignableFrom(DeviceSortType::class.java)) {
        result.putParcelable("selectedType", this.selectedType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceSortType::class.java)) {
        result.putSerializable("selectedType", this.selectedType as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceSortType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("resultKey", "x-result-sort-type")
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionDeviceListToSortPickerFragment

    // Only selectedType is compared because the result key is the same for every instance.
    if (selectedType != other.selectedType) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = selectedType.hashCode()
    // The constant stands for the fixed result key
    return 31 * result + 1431076110
  }

  public override fun toString(): String =
      "ActionDeviceListToSortPickerFragment(selectedType=$selectedType, resultKey=x-result-sort-type)"
}
