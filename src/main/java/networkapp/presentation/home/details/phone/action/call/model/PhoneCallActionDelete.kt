/*
 * Delete entry for the phone call action picker, and the only one of these entries that also
 * passes colors: the colorError theme attribute for alpha, icon and text. Like the other entries,
 * one INSTANCE is shared and parceling carries just a marker int that reading turns back into
 * INSTANCE.
 */
package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R

/**
 * alphaColorSurface may be null; the icon and text color attributes may not.
 */
class PhoneCallActionDelete private constructor(
    type: Parcelable,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @AttrRes alphaColorSurface: Int?,
    @AttrRes iconColorSurface: Int,
    @AttrRes textColorSurface: Int
) : ActionPickerItemUi(type, iconRes, titleRes, alphaColorSurface, iconColorSurface, textColorSurface) {

    companion object CREATOR : Parcelable.Creator<PhoneCallActionDelete> {
        /**
         * The three colors are attribute ids from the theme, not resolved color values.
         */
        val INSTANCE = PhoneCallActionDelete(
            PhoneCallActionType.DELETE,
            R.drawable.ic_delete,
            R.string.phone_call_action_delete,
            R.attr.colorError,
            R.attr.colorError,
            R.attr.colorError,
        )

        override fun createFromParcel(parcel: Parcel): PhoneCallActionDelete {
            // Reads the marker int to mirror writeToParcel, then returns the shared instance.
            parcel.readInt()
            return INSTANCE
        }

        override fun newArray(size: Int): Array<PhoneCallActionDelete?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
