/*
 * Describes a server and its optional details, and carries them across Android parcels with
 * hand-written writeToParcel and CREATOR pairs. Server writes its model through writeParcelable,
 * then a 0/1 flag and, only after a 1, the Details payload inline. Details in turn writes its
 * fields in a fixed order. It nests Storage the same way and writes the expansion and warning
 * lists as a count followed by each element. Every CREATOR reads fields back in exactly the order
 * its writeToParcel wrote them, so a field added, removed or reordered on one side must be matched
 * on the other.
 */
package networkapp.presentation.home.details.server.details.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.server.common.model.DisplaySettings

/**
 * Parcel layout is the model (as a parcelable) followed by a 0/1 presence flag, with the Details payload only
 * after a 1. The read order in CREATOR must match this exactly.
 */
data class Server(val model: Model, val details: Details?) : Parcelable {
    /**
     * Returns 0 because none of the written content holds file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // writeParcelable records the model's class name before its data, so createFromParcel
            // can rebuild the right object of the sealed Model without knowing in advance which
            // one it is.
            writeParcelable(model, flags)
            details.let {

                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Details is written inline with no class name, so the reader has to call
                    // Details.CREATOR itself instead of readParcelable; for null details the
                    // parcel holds only the 0.
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Server> = object : Parcelable.Creator<Server> {
            // The !! on the model relies on model being non-nullable, so writeParcelable always
            // stored one; a flag of 0 yields null details, and any other value reads the Details
            // payload.
            override fun createFromParcel(parcel: Parcel): Server = Server(
                parcel.readParcelable(Model::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else Details.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Server?> = arrayOfNulls(size)
        }
    }

    /** The server models; the Ultra comes in a regular and an anniversary edition. */
    sealed interface Model : Parcelable {
        /**
         * Data objects compare equal by type, so a model read back from a parcel still matches its
         * case in a when.
         */
        @Parcelize data object Revolution : Model
        @Parcelize data object Mini : Model
        @Parcelize data object One : Model
        @Parcelize data object Delta : Model
        @Parcelize data object Pop : Model
        /**
         * As a nested sealed interface, Ultra lets callers match both editions at once, while each
         * edition is still a Model.
         */
        sealed interface Ultra : Model {
            @Parcelize data object Regular : Ultra
            @Parcelize data object Anniversary : Ultra
        }
        @Parcelize data object Unknown : Model
    }

    /**
     * Parcel order is status name, firmware, serial, mac, the two nullable addresses, uptime,
     * expansion count and items, display settings, device count and flag, flagged Storage,
     * remote-shutdown flag, then warning count and items.
     */
    data class Details(
        val status: Status,
        val firmwareVersion: String,
        val serial: String,
        val mac: String,
        val ipv4: String?,
        val ipv6: String?,
        val uptimeInMs: Long,
        val expansions: List<Expansion>,
        val displaySettings: DisplaySettings,
        val connectedDevices: Int,
        val hasConnectedDevices: Boolean,
        val storage: Storage?,
        val canRemoteShutdown: Boolean,
        val warnings: List<Warning>
    ) : Parcelable {
        /**
         * What the server asks the user to look at: its storage, a firmware update.
         */
        sealed interface Warning : Parcelable {
            @Parcelize data object HasStorage : Warning
            @Parcelize data object HasUpdate : Warning
        }

        /**
         * Written inline by Details as two ints: the device count, then storageInfo as 1 or 0.
         * When read back, any nonzero value counts as true.
         */
        data class Storage(
            val storageDevices: Int,
            val storageInfo: Boolean
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(storageDevices)
                    writeInt(if (storageInfo) 1 else 0)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Storage> = object : Parcelable.Creator<Storage> {
                    override fun createFromParcel(parcel: Parcel): Storage = Storage(
                        parcel.readInt(),
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<Storage?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // Status goes in by name, not ordinal, so reordering the enum constants does not
                // change how it reads back; a name not in the enum makes Status.valueOf throw
                // IllegalArgumentException on read.
                writeString(status.name)
                writeString(firmwareVersion)
                writeString(serial)
                writeString(mac)
                // writeString accepts null and readString returns null for it, so the nullable
                // addresses need no separate presence flag, unlike Storage.
                writeString(ipv4)
                writeString(ipv6)
                writeLong(uptimeInMs)
                // The size comes first so the reader knows how many parcelables follow, and an
                // empty list writes just 0. Each element goes through writeParcelable, which
                // records its concrete class so the variant survives the round trip.
                writeInt(expansions.size)
                expansions.forEach { writeParcelable(it, flags) }
                writeParcelable(displaySettings, flags)
                writeInt(connectedDevices)
                writeInt(if (hasConnectedDevices) 1 else 0)
                // Storage follows, as a 0/1 flag followed by its payload only when present.
                storage.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(out, flags)
                    }
                }
                writeInt(if (canRemoteShutdown) 1 else 0)
                writeInt(warnings.size)
                warnings.forEach { writeParcelable(it, flags) }
            }
        }

        /**
         * Every variant writes slot then serial, and DslLte appends its antenna flag. Since
         * variants are read through readParcelable by class name, each CREATOR only reads its own
         * fields.
         */
        sealed interface Expansion : Parcelable {
            val slot: Int
            val serial: String

            data class DslLte(
                override val slot: Int,
                override val serial: String,
                val externalAntennas: Boolean
            ) : Expansion {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(slot)
                    out.writeString(serial)
                    out.writeInt(if (externalAntennas) 1 else 0)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<DslLte> = object : Parcelable.Creator<DslLte> {
                        override fun createFromParcel(parcel: Parcel): DslLte = DslLte(
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readInt() != 0
                        )

                        override fun newArray(size: Int): Array<DslLte?> = arrayOfNulls(size)
                    }
                }
            }

            // Groups the fibre expansion variants.
            interface Ftth {
                /**
                 * Ftth is neither sealed nor an Expansion. P2p and Pon implement Expansion
                 * directly and so stay in the sealed hierarchy, with Ftth only grouping their
                 * names.
                 */
                data class P2p(
                    override val serial: String,
                    override val slot: Int
                ) : Expansion {

                    override fun describeContents(): Int = 0

                    // Slot is hashed and printed before serial.
                    override fun hashCode(): Int = slot * 31 + serial.hashCode()

                    /**
                     * Overriding hashCode and toString leaves the generated equals, which still
                     * compares both properties, so equal values keep equal hashes; for example,
                     * slot 2 hashes to 62 plus the serial's hash, wrapping on Int overflow.
                     */
                    override fun toString(): String = "P2p(slot=$slot, serial=$serial)"

                    /**
                     * Slot is written before serial, the reverse of the constructor order. The
                     * CREATOR uses named arguments, which Kotlin evaluates in the order written,
                     * so the reads still take slot first.
                     */
                    override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeInt(slot)
                        out.writeString(serial)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<P2p> = object : Parcelable.Creator<P2p> {
                            override fun createFromParcel(parcel: Parcel): P2p = P2p(
                                slot = parcel.readInt(),
                                serial = parcel.readString()!!
                            )

                            override fun newArray(size: Int): Array<P2p?> = arrayOfNulls(size)
                        }
                    }
                }

                data class Pon(
                    override val serial: String,
                    override val slot: Int
                ) : Expansion {

                    override fun describeContents(): Int = 0

                    // Slot is hashed and printed before serial.
                    override fun hashCode(): Int = slot * 31 + serial.hashCode()

                    override fun toString(): String = "Pon(slot=$slot, serial=$serial)"

                    override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeInt(slot)
                        out.writeString(serial)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Pon> = object : Parcelable.Creator<Pon> {
                            override fun createFromParcel(parcel: Parcel): Pon = Pon(
                                slot = parcel.readInt(),
                                serial = parcel.readString()!!
                            )

                            override fun newArray(size: Int): Array<Pon?> = arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Unlike the data class variants, Security and Unknown are plain classes, so two
             * instances with the same slot and serial are not equal and use identity hashes.
             */
            class Security(
                override val serial: String,
                override val slot: Int
            ) : Expansion {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    with(out) {
                        writeInt(slot)
                        writeString(serial)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Security> = object : Parcelable.Creator<Security> {
                        override fun createFromParcel(parcel: Parcel): Security = Security(
                            slot = parcel.readInt(),
                            serial = parcel.readString()!!
                        )

                        override fun newArray(size: Int): Array<Security?> = arrayOfNulls(size)
                    }
                }
            }

            class Unknown(
                override val serial: String,
                override val slot: Int
            ) : Expansion {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    with(out) {
                        writeInt(slot)
                        writeString(serial)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown = Unknown(
                            slot = parcel.readInt(),
                            serial = parcel.readString()!!
                        )

                        override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                // Reads mirror writeToParcel step for step. The !! on the four required strings
                // and the display settings matches fields that were always written non-null, while
                // ipv4 and ipv6 stay nullable.
                override fun createFromParcel(parcel: Parcel): Details = Details(
                    Status.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt().let {
                        // The count written before the list drives repeat. Each element is read
                        // with readParcelable, which uses the stored class name to find the
                        // variant's CREATOR through the given class loader.
                        mutableListOf<Expansion?>().apply {
                            repeat(it) {
                                add(parcel.readParcelable(Details::class.java.classLoader))
                            }
                        } as List<Expansion>
                    },
                    parcel.readParcelable(DisplaySettings::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else Storage.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    List(parcel.readInt()) { parcel.readParcelable<Warning>(Warning::class.java.classLoader)!! }
                )

                override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
            }
        }

        /**
         * isEnabled has three states (null, true or false), and the no-argument constructor gives
         * null with canDisplayWifiKey false.
         */
        data class PasswordDisplay(val isEnabled: Boolean?, val canDisplayWifiKey: Boolean) : Parcelable {
            constructor() : this(null, false)

            override fun describeContents(): Int = 0

            // canDisplayWifiKey is hashed and printed before isEnabled.
            override fun hashCode(): Int =
                (if (canDisplayWifiKey) 1 else 0) * 31 + (isEnabled?.hashCode() ?: 0)

            /**
             * With canDisplayWifiKey true and isEnabled null the hash is 1 * 31 + 0 = 31; with
             * isEnabled true it is 31 + 1231 = 1262, 1231 being Boolean's hash of true.
             */
            override fun toString(): String =
                "PasswordDisplay(canDisplayWifiKey=$canDisplayWifiKey, isEnabled=$isEnabled)"

            /**
             * The parcel holds canDisplayWifiKey, then a presence flag, then the value only when
             * present: null gives [x, 0], false gives [x, 1, 0] and true gives [x, 1, 1].
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(if (canDisplayWifiKey) 1 else 0)
                    isEnabled.let {
                        if (it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(if (it) 1 else 0)
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PasswordDisplay> = object : Parcelable.Creator<PasswordDisplay> {
                    // Named arguments run in the order written, so canDisplayWifiKey is read
                    // first, matching the writer; the second int decides whether a third is read
                    // at all.
                    override fun createFromParcel(parcel: Parcel): PasswordDisplay = PasswordDisplay(
                        canDisplayWifiKey = parcel.readInt() != 0,
                        isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<PasswordDisplay?> = arrayOfNulls(size)
                }
            }
        }

        enum class Status { UP, DOWN, REBOOTING, UPDATING }
    }
}
