/*
 * Represents a two-part version number that orders by major first and then minor, and can pass
 * through an Android Parcel as two ints.
 */
package common.domain.box.model

import android.os.Parcel
import android.os.Parcelable

class ApiVersion(val major: Int, val minor: Int) : Parcelable, Comparable<ApiVersion> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiVersion) return false

        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        return result
    }

    override fun toString(): String {
        return "$major.$minor"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes major and then minor, and createFromParcel reads them back in that same order, so the
     * two methods must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(major)
        dest.writeInt(minor)
    }

    class Creator : Parcelable.Creator<ApiVersion> {
        override fun createFromParcel(parcel: Parcel): ApiVersion {
            return ApiVersion(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ApiVersion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up when it rebuilds an instance.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApiVersion> = Creator()

        val UNSET_API_VERSION = ApiVersion(0, 0)
    }

    /**
     * Major decides the order first and minor only breaks ties, so 11.1 sorts above 11.0 and 12.0
     * sorts above 11.9.
     */
    override fun compareTo(other: ApiVersion): Int =
        compareValuesBy(this, other, { first -> first.major },
            { second -> second.minor })
}
