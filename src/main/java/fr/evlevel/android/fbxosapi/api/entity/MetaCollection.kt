/*
 * Holds one metadata collection parsed from JSON, with keys nom and nom_affichage mapped to name
 * and displayName, and passes it between Android components as a Parcelable whose write and read
 * steps must match in field order and type.
 */
package fr.evlevel.android.fbxosapi.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Metadata collection.
 */
data class MetaCollection(
    val id: Long,
    val typeId: Long,
    @SerializedName("nom") val name: String,
    @SerializedName("nom_affichage") val displayName: String,
    val picture: String?,
    val emissionCount: Int
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MetaCollection> = Creator()
    }

    class Creator : Parcelable.Creator<MetaCollection> {
        override fun createFromParcel(parcel: Parcel): MetaCollection {
            // Reads in writeToParcel's order; both !! throw on a null name.
            return MetaCollection(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MetaCollection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(typeId)
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(picture)
        dest.writeInt(emissionCount)
    }
}
