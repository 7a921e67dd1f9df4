/*
 * Builds the navigation requests that leave the profile details screen, one private data class per
 * destination, each pairing a fixed action id with an argument Bundle. Callers can only obtain
 * them as NavDirections through the companion factories, because both the outer constructor and
 * the nested classes are private. Plain strings, longs and booleans go straight into the Bundle.
 * Custom model types are checked at runtime and stored as Parcelable or Serializable, and an error
 * is thrown if they are neither.
 */
package networkapp.presentation.profile.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.LongWrapper
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.picker.holydays.model.HolidaysChoices

/**
 * The private constructor means this class is never instantiated, so all access goes through the
 * companion object.
 */
class ProfileDetailsFragmentDirections private constructor() {
  private data class ActionProfileDetailsToProfileDeviceEdit(
    val boxId: String,
    val profileId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_profileDetails_to_profile_device_edit

    /**
     * A fresh Bundle is built on every read of arguments. Its string keys are the only link to the
     * values the destination reads, so renaming a key here changes where each value is stored.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putLong("profileId", this.profileId)
      return result
    }
  }

  private data class ActionProfileDetailsToProfileDeviceList(
    val boxId: String,
    val profileId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_profileDetails_to_profileDeviceList

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putLong("profileId", this.profileId)
      return result
    }
  }

  /**
   * The factory for this action passes only duration, so resultKey always keeps this default when
   * built from outside the class.
   */
  private data class ActionProfileDetailsToProfileDurationPicker(
    val resultKey: String = "x-profile-details-pick-duration",
    val duration: DurationPickerRequest
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_profileDetails_to_profileDurationPicker

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("resultKey", this.resultKey)
      // The type check runs on the declared class each time arguments is read. Parcelable is
      // tested first, so a type that implements both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DurationPickerRequest::class.java)) {
        result.putParcelable("duration", this.duration as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DurationPickerRequest::class.java)) {
        result.putSerializable("duration", this.duration as Serializable)
      } else {
        // This is thrown only when arguments is read, not when the direction object is created.
        throw UnsupportedOperationException(DurationPickerRequest::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionProfileDetailsToProfileEdit(
    val boxId: String,
    val profileId: LongWrapper
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_profileDetails_to_profile_edit

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      // profileId is a LongWrapper here, not a Long as in the device actions, so it goes through
      // the Parcelable/Serializable check instead of putLong.
      if (Parcelable::class.java.isAssignableFrom(LongWrapper::class.java)) {
        result.putParcelable("profileId", this.profileId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LongWrapper::class.java)) {
        result.putSerializable("profileId", this.profileId as Serializable)
      } else {
        throw UnsupportedOperationException(LongWrapper::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * As with the duration picker, the factory never sets resultKey, so this fixed default is always
   * sent.
   */
  private data class ActionProfileDetailsToProfileHolidayPicker(
    val resultKey: String = "x-profile-details-pick-holidays",
    val holidays: HolidaysChoices
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_profileDetails_to_profileHolidayPicker

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("resultKey", this.resultKey)
      if (Parcelable::class.java.isAssignableFrom(HolidaysChoices::class.java)) {
        result.putParcelable("holidays", this.holidays as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HolidaysChoices::class.java)) {
        result.putSerializable("holidays", this.holidays as Serializable)
      } else {
        throw UnsupportedOperationException(HolidaysChoices::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionProfileDetailsToProfilePauseEdit(
    val boxId: String,
    val profileId: Long,
    val holidaysEnabled: Boolean,
    val pauseId: LongWrapper?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_profileDetails_to_profilePauseEdit

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putLong("profileId", this.profileId)
      result.putBoolean("holidaysEnabled", this.holidaysEnabled)
      // pauseId may be null. The nullable cast lets a null be stored under the key instead of
      // raising an exception.
      if (Parcelable::class.java.isAssignableFrom(LongWrapper::class.java)) {
        result.putParcelable("pauseId", this.pauseId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LongWrapper::class.java)) {
        result.putSerializable("pauseId", this.pauseId as Serializable?)
      }
      return result
    }
  }

  public companion object {
    /**
     * These factories are the only public way to build each action. They supply every argument
     * except resultKey, which falls back to its default.
     */
    public fun actionProfileDetailsToProfilePauseEdit(
      boxId: String,
      profileId: Long,
      holidaysEnabled: Boolean,
      pauseId: LongWrapper?
    ): NavDirections =
        ActionProfileDetailsToProfilePauseEdit(boxId, profileId, holidaysEnabled, pauseId)

    public fun actionProfileDetailsToProfileHolidayPicker(holidays: HolidaysChoices):
        NavDirections = ActionProfileDetailsToProfileHolidayPicker(holidays = holidays)

    public fun actionProfileDetailsToProfileDurationPicker(duration: DurationPickerRequest):
        NavDirections = ActionProfileDetailsToProfileDurationPicker(duration = duration)

    public fun actionProfileDetailsToProfileEdit(boxId: String, profileId: LongWrapper):
        NavDirections = ActionProfileDetailsToProfileEdit(boxId, profileId)

    public fun actionProfileDetailsToProfileDeviceEdit(boxId: String, profileId: Long):
        NavDirections = ActionProfileDetailsToProfileDeviceEdit(boxId, profileId)

    public fun actionProfileDetailsToProfileDeviceList(boxId: String, profileId: Long):
        NavDirections = ActionProfileDetailsToProfileDeviceList(boxId, profileId)
  }
}
