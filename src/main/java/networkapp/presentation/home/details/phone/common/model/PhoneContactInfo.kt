/*
 * Holds a contact's id, optional URI and name, and makes it Parcelable by hand. writeToParcel
 * writes id, name, then uri, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package networkapp.presentation.home.details.phone.common.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PhoneContactInfo(val id: Long, val uri: Uri?, val name: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * Hashes the same three properties that the generated equals compares, and a null uri
     * contributes 0.
     */
    override fun hashCode(): Int =
        (id.hashCode() * 31 + name.hashCode()) * 31 + (uri?.hashCode() ?: 0)

    override fun toString() = "PhoneContactInfo(id=$id, name=$name, uri=$uri)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneContactInfo> {
            override fun createFromParcel(parcel: Parcel): PhoneContactInfo {
                val id = parcel.readLong()
                val name = parcel.readString()
                val uri: Uri? = parcel.readParcelable(PhoneContactInfo::class.java.classLoader)
                // name is always written from a non-null property, so a parcel made by
                // writeToParcel reads it back non-null.
                return PhoneContactInfo(id, uri, name!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<PhoneContactInfo?>(size)
        }
    }
}
