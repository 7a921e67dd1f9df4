/*
 * Carries the application type and the subscription flag to the reset-help screen through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: the ApplicationType's
 * own data first, then one int for the flag.
 */
package common.presentation.pairing.password.resethelp.model

import android.os.Parcel
import android.os.Parcelable
import common.presentation.common.model.ApplicationType

data class ResetHelp(
    val appType: ApplicationType,
    val hasSubscription: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        appType.writeToParcel(dest, flags)
        // The Boolean travels as an int, 1 for true and 0 for false; on reading, any non-zero
        // value counts as true.
        dest.writeInt(if (hasSubscription) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ResetHelp> {

        override fun createFromParcel(source: Parcel): ResetHelp {
            return ResetHelp(
                ApplicationType.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResetHelp?> = arrayOfNulls(size)
    }
}
