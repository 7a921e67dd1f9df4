/*
 * Pairs an optional image URI with an optional fallback text and parcels them by hand, URI first
 * and text second, and either value may come back null.
 */
package networkapp.presentation.home.details.phone.common.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PhoneImageUi(val imageUri: Uri?, val imageFallback: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(imageUri, flags)
        dest.writeString(imageFallback)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneImageUi> {
            // The argument order must match the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = PhoneImageUi(
                parcel.readParcelable(PhoneImageUi::class.java.classLoader),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneImageUi?>(size)
        }
    }
}
