/*
 * Builds the directions to the box list, packing the nullable knownBoxes into the arguments Bundle
 * under the key "knownBoxes".
 */
package networkapp.presentation.start.onboarding.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.boxlist.list.model.KnownBoxes
import fr.evlevel.network.R
import java.io.Serializable

class FirstLaunchFragmentDirections private constructor() {
  data class ActionRouterToBoxList(
    val knownBoxes: KnownBoxes?
  ) : NavDirections {
    override val actionId: Int = R.id.action_router_to_boxList

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check inspects the KnownBoxes class, not the value, so a null knownBoxes is still
      // written as a null entry; if the class is neither Parcelable nor Serializable, every read
      // of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(KnownBoxes::class.java)) {
        result.putParcelable("knownBoxes", this.knownBoxes as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(KnownBoxes::class.java)) {
        result.putSerializable("knownBoxes", this.knownBoxes as Serializable?)
      } else {
        throw UnsupportedOperationException(KnownBoxes::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
