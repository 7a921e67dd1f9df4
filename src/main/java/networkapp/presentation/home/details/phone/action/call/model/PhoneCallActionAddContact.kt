/*
 * Add-to-contact entry for the phone call action picker, kept as one shared instance. Parceling
 * writes a single placeholder int, and reading consumes it and returns INSTANCE, so the same
 * object comes back after a round trip.
 */
package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R

/**
 * The private constructor makes INSTANCE the only object of this class.
 */
class PhoneCallActionAddContact private constructor(
    type: Parcelable,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int
) : ActionPickerItemUi(type, iconRes, titleRes) {

    companion object CREATOR : Parcelable.Creator<PhoneCallActionAddContact> {
        val INSTANCE = PhoneCallActionAddContact(
            PhoneCallActionType.ADD_TO_CONTACT,
            R.drawable.ic_add_contact,
            R.string.phone_call_action_add_to_contact
        )

        override fun createFromParcel(parcel: Parcel): PhoneCallActionAddContact {
            // The int must be read even though its value is ignored, so that any later data in the
            // parcel stays aligned.
            parcel.readInt()
            return INSTANCE
        }

        override fun newArray(size: Int): Array<PhoneCallActionAddContact?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
