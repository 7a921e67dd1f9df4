/*
 * Builds the navigation action from the shutdown screen to the advice screen and puts the box type
 * into the argument bundle under the key boxType.
 */
package networkapp.presentation.start.shutdown.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

public class ServerShutdownFragmentDirections private constructor() {
  public data class ActionServerShutdownToAdvice(
    public val boxType: BoxType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_serverShutdownToAdvice

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle method is picked from BoxType's class at run time. Parcelable is tried before
        // Serializable, and a type that is neither throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
