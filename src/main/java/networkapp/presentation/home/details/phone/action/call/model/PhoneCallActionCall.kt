/*
 * Call entry for the phone call action picker, exposed as the singleton INSTANCE with the call
 * icon and title. writeToParcel stores only a marker int and createFromParcel returns INSTANCE, so
 * identity survives parceling.
 */
package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R

class PhoneCallActionCall private constructor(
    type: Parcelable,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int
) : ActionPickerItemUi(type, iconRes, titleRes) {

    companion object CREATOR : Parcelable.Creator<PhoneCallActionCall> {
        /**
         * Built once, when the companion is first used.
         */
        val INSTANCE = PhoneCallActionCall(
            PhoneCallActionType.CALL,
            R.drawable.ic_call,
            R.string.phone_call_action_call
        )

        override fun createFromParcel(parcel: Parcel): PhoneCallActionCall {
            // Consumes the marker written by writeToParcel so the read position matches what was
            // written.
            parcel.readInt()
            return INSTANCE
        }

        override fun newArray(size: Int): Array<PhoneCallActionCall?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
