/*
 * Models a network connection as Wi-Fi with a signal strength, Ethernet, Freeplug, or Unknown,
 * each Parcelable. The sealed Network layer gives the three link types a shared isConnected flag,
 * so code can read it without knowing which link it holds. Each subtype pairs writeToParcel with a
 * CREATOR that reads the same fields back in the same order.
 */
package networkapp.presentation.home.details.common.model

import android.os.Parcel
import android.os.Parcelable

sealed interface NetworkConnection : Parcelable {

    /**
     * Sealed, so a when over Network covers exactly Wifi, Ethernet and Freeplug; Unknown sits
     * outside it and has no isConnected.
     */
    sealed interface Network : NetworkConnection {

        val isConnected: Boolean

        data class Wifi(
                val strength: Strength,
                override val isConnected: Boolean
        ) : Network {

            /**
             * Kept apart from isConnected; the constructor does not check that the two agree.
             */
            enum class Strength { DISCONNECTED, WEAK, GOOD, GREAT }

            override fun describeContents(): Int =
                    0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Strength name goes first, then the flag as 1 or 0. The CREATOR below reads them
                // in this order, and valueOf throws on an unmatched name.
                out.writeString(strength.name)
                out.writeInt(if (isConnected) 1 else 0)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Wifi> {

                    override fun createFromParcel(parcel: Parcel): Wifi {
                        return Wifi(
                                Strength.valueOf(parcel.readString()!!),
                                parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Wifi?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class Ethernet(
                override val isConnected: Boolean
        ) : Network {

            override fun describeContents(): Int =
                    0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isConnected) 1 else 0)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Ethernet> {

                    override fun createFromParcel(parcel: Parcel): Ethernet {
                        return Ethernet(parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<Ethernet?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class Freeplug(
                override val isConnected: Boolean
        ) : Network {

            override fun describeContents(): Int =
                    0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Same one-int layout as Ethernet, so the two parcels hold identical data and only
                // the CREATOR used decides which type comes back.
                out.writeInt(if (isConnected) 1 else 0)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Freeplug> {

                    override fun createFromParcel(parcel: Parcel): Freeplug {
                        return Freeplug(
                                parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Freeplug?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }

    object Unknown : NetworkConnection {

        override fun describeContents(): Int =
                0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Unknown has no state, but one int is still written; createFromParcel reads and
            // discards it so the parcel position moves past it.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {

            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                // Returns the singleton, so unparcelling never yields a second Unknown instance.
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }
}
