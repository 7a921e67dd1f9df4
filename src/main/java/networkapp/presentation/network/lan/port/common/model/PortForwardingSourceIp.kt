/*
 * Models the source address of a forwarding rule as Parcelable cases: not set, any source, or a
 * custom address string. The two singletons parcel a placeholder int that they read back and
 * discard, while Custom writes its one string and reads it back with a non-null assertion.
 */
package networkapp.presentation.network.lan.port.common.model

import android.os.Parcel
import android.os.Parcelable

sealed interface PortForwardingSourceIp : Parcelable {
    data object NotSet : PortForwardingSourceIp {
        @JvmField
        val CREATOR: Parcelable.Creator<NotSet> = object : Parcelable.Creator<NotSet> {
            override fun createFromParcel(parcel: Parcel): NotSet {
                // Reads and drops the placeholder int so the read position stays aligned; the
                // singleton is returned regardless of the value.
                return parcel.readInt().let { NotSet }
            }

            override fun newArray(size: Int): Array<NotSet?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // NotSet and Any both write the same int 1, so the parcelled value alone does not
                // tell them apart; the CREATOR used decides the case.
                writeInt(1)
            }
        }
    }

    data object Any : PortForwardingSourceIp {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = object : Parcelable.Creator<Any> {
            override fun createFromParcel(parcel: Parcel): Any {
                return parcel.readInt().let { Any }
            }

            override fun newArray(size: Int): Array<Any?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(1)
            }
        }
    }

    data class Custom(val ip: String) : PortForwardingSourceIp {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(ip)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel): Custom {
                    // Because ip is non-null, writeToParcel never stores null; the !! throws only
                    // if this slot holds a null string.
                    return Custom(
                        ip = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Custom?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
