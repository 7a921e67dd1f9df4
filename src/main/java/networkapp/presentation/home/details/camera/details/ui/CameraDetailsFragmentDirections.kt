/*
 * Defines the two navigation actions that leave the camera details screen, each as a
 * NavDirections. An action pairs a fixed destination action id with one argument. Its arguments
 * getter builds a new Bundle on every access and stores the argument as Parcelable if the class
 * implements it, otherwise as Serializable. Two instances are equal, and hash the same, when their
 * argument values are equal.
 */
package networkapp.presentation.home.details.camera.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.installapp.model.BrandApplicationType
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.camera.details.model.Camera

public class CameraDetailsFragmentDirections private constructor() {
  /**
   * appType defaults to SECURITY, which is also the value CameraDetailsFragment passes explicitly.
   */
  public class ActionCameraDetailsToCameraAppDownload(
    public val appType: BrandApplicationType = BrandApplicationType.SECURITY,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionCameraDetailsToCameraAppDownload

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the instance. Parcelable wins when
        // BrandApplicationType implements both interfaces. If it implements neither, the bundle is
        // returned with no appType entry.
        if (Parcelable::class.java.isAssignableFrom(BrandApplicationType::class.java)) {
          result.putParcelable("appType", this.appType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrandApplicationType::class.java)) {
          result.putSerializable("appType", this.appType as Serializable)
        }
        return result
      }

    /**
     * Equality looks only at appType, so two actions that target the same download type are
     * interchangeable.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCameraDetailsToCameraAppDownload) return false
      if (this.appType != other.appType) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = appType.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionCameraDetailsToCameraAppDownload(appType=$appType)"
    }
  }

  public class ActionCameraDetailsToOtherInfo(
    public val camera: Camera,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.actionCameraDetailsToOtherInfo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "camera" must match what the other-info destination reads. Unlike the appType
        // getter, the final branch throws UnsupportedOperationException when Camera implements
        // neither interface.
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putSerializable("camera", this.camera as Serializable)
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCameraDetailsToOtherInfo) return false
      if (this.camera != other.camera) return false
      return true
    }

    /**
     * The hash comes only from camera, which keeps it consistent with equals.
     */
    public override fun hashCode(): Int {
      var result = camera.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionCameraDetailsToOtherInfo(camera=$camera)"
    }
  }
}
