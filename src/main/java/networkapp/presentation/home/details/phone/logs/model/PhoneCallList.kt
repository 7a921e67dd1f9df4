/*
 * Holds a filtered list of calls together with the device's phone features, and writes itself to a
 * Parcel by hand. writeToParcel writes the filter, the call count, each call, then the features.
 * CREATOR reads them back in exactly that order, so any change to one side must be mirrored on the
 * other.
 */
package networkapp.presentation.home.details.phone.logs.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.home.details.phone.common.model.PhoneCall

data class PhoneCallList(
        val filter: Filter,
        val list: List<PhoneCall>,
        val deviceCapabilities: PhoneFeatures
) : Parcelable {

    enum class Filter : Parcelable {
        ALL, MISSED, INCOMING, OUTGOING;

        override fun describeContents(): Int = 0

        /**
         * The filter is stored by its constant name. createFromParcel turns it back with valueOf,
         * which throws on an unknown name, and the !! throws if a null string is read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

        companion object CREATOR : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Filter>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, flags)
        val size = list.size
        // The count goes ahead of the calls so the reader knows how many readParcelable calls to
        // make. An empty list writes just 0.
        parcel.writeInt(size)
        for (entry in list) {
            parcel.writeParcelable(entry, flags)
        }
        deviceCapabilities.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PhoneCallList> {
        override fun createFromParcel(parcel: Parcel): PhoneCallList {
            val filter = Filter.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // readParcelable returns a nullable value, hence the PhoneCall? element type here.
            val list = ArrayList<PhoneCall?>(size)
            for (index in 0 until size) {
                list += parcel.readParcelable<PhoneCall>(PhoneCallList::class.java.classLoader)
            }
            val features = PhoneFeatures.CREATOR.createFromParcel(parcel)
            // The cast to List<PhoneCall> assumes every entry was written non-null.
            @Suppress("UNCHECKED_CAST")
            return PhoneCallList(filter, list as List<PhoneCall>, features)
        }

        override fun newArray(size: Int) = arrayOfNulls<PhoneCallList>(size)
    }
}
