/*
 * A Parcelable snapshot of a box's shared connection details. writeToParcel and createFromParcel
 * must handle the fields in the same order. The nullable boxModel is written as a 0/1 flag,
 * followed by its enum name only when the flag is 1.
 */
package fr.evlevel.android.fbxosapi

import android.os.Parcel
import android.os.Parcelable

import fr.evlevel.android.fbxosapi.api.entity.BoardName

data class FbxSharedConfiguration(
    val name: String,
    val uid: String,
    val tokenHash: String,
    val boxModel: BoardName?,
    val apiDomain: String,
    val port: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uid)
        parcel.writeString(tokenHash)
        parcel.writeInt(boxModel?.let { 1 } ?: 0)
        boxModel?.name?.let { parcel.writeString(it) }
        parcel.writeString(apiDomain)
        parcel.writeInt(port)
    }

    companion object CREATOR : Parcelable.Creator<FbxSharedConfiguration> {
        override fun createFromParcel(parcel: Parcel): FbxSharedConfiguration {
            // These !! reads depend on the writer always storing non-null strings for these
            // fields.
            val name = parcel.readString()!!
            val uid = parcel.readString()!!
            val tokenHash = parcel.readString()!!
            val modelIsNotNull = parcel.readInt() != 0
            val model = if (modelIsNotNull) parcel.readString() else null
            // A stored name that matches no BoardName entry reads back as null instead of
            // throwing.
            val modelEnum = if (modelIsNotNull) BoardName.entries.firstOrNull { it.name == model } else null
            val apiDomain = parcel.readString()!!
            val port = parcel.readInt()

            return FbxSharedConfiguration(
                name,
                uid,
                tokenHash,
                modelEnum,
                apiDomain,
                port
            )
        }

        override fun newArray(size: Int): Array<FbxSharedConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
