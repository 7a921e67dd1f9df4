/*
 * Copy entry for the phone call action picker, shared as the single INSTANCE. Only a marker int
 * goes into a parcel, and reading it back returns that same INSTANCE rather than a new object.
 */
package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R

class PhoneCallActionCopy private constructor(
    type: Parcelable,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int
) : ActionPickerItemUi(type, iconRes, titleRes) {

    companion object CREATOR : Parcelable.Creator<PhoneCallActionCopy> {
        /**
         * The private constructor makes this the only instance that can exist.
         */
        val INSTANCE = PhoneCallActionCopy(
            PhoneCallActionType.COPY,
            R.drawable.ic_copy,
            R.string.phone_call_action_copy
        )

        override fun createFromParcel(parcel: Parcel): PhoneCallActionCopy {
            // The marker is read and discarded; skipping this read would shift every later value
            // in a shared parcel.
            parcel.readInt()
            return INSTANCE
        }

        override fun newArray(size: Int): Array<PhoneCallActionCopy?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
