/*
 * Models the result of each Wi-Fi diagnostic check as Parcelable values, so results can be passed
 * between Android components in a Parcel. Every result has a Category and a Severity. Ok carries
 * an optional value, Nok a list of problems whose worst severity becomes its own, WifiRange a list
 * of weakly connected devices, and RepeaterRange a range verdict for named repeaters. Each
 * writeToParcel writes its fields in a fixed order, and the matching createFromParcel reads them
 * back in that same order, so the two must always be edited together.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.common.model.WifiBand

/**
 * Both properties are shared by every subtype, so callers can sort or group results by category
 * and severity without checking the concrete type.
 */
sealed interface DiagnosticResult : Parcelable {
    val severity: Severity
    val category: Category

    /**
     * Warning and Error sit under Bad so that Nok and Problem can accept only failing severities
     * in their types, while Good is allowed only where plain Severity is declared.
     */
    sealed interface Severity : Parcelable {
        sealed interface Bad : Severity {
            object Warning : Bad {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // This int is a placeholder that createFromParcel reads and discards. Dropping
                    // it on one side only would shift every later read from the same Parcel by
                    // four bytes.
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Warning> {
                    override fun createFromParcel(parcel: Parcel) =
                        Warning.also { parcel.readInt() }

                    override fun newArray(size: Int): Array<Warning?> = arrayOfNulls(size)
                }
            }

            object Error : Bad {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Error> {
                    override fun createFromParcel(parcel: Parcel) =
                        Error.also { parcel.readInt() }

                    override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
                }
            }
        }

        object Good : Severity {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Good> {
                override fun createFromParcel(parcel: Parcel) =
                    Good.also { parcel.readInt() }

                override fun newArray(size: Int): Array<Good?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Categories cross the Parcel as name(), so a constant renamed on one side makes valueOf throw
     * IllegalArgumentException on the reading side.
     */
    enum class Category {
        WIFI_BANDWIDTH,
        WIFI_ENCRYPTION,
        WIFI_CHANNELS,
        WIFI_STATUS,
        WIFI_VISIBILITY,
        WIFI_RANGE,
        REPEATER_RANGE,
    }

    data class Ok(
        override val category: Category,
        val diagnosticValue: DiagnosticValue<*, *>?,
        override val severity: Severity,
    ) : DiagnosticResult {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            // A null diagnosticValue is allowed here: writeParcelable records a null marker and
            // readParcelable returns null, which fits the nullable field. By contrast, severity is
            // read back with !!.
            dest.writeParcelable(diagnosticValue, flags)
            dest.writeParcelable(this.severity, flags)
        }

        /**
         * Naming the companion CREATOR puts the static CREATOR field that Parcel's lookup expects
         * on Ok.
         */
        companion object CREATOR : Parcelable.Creator<Ok> {
            override fun createFromParcel(parcel: Parcel): Ok =
                Ok(
                    Category.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Ok::class.java.classLoader),
                    parcel.readParcelable(Ok::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<Ok?> = arrayOfNulls(size)
        }
    }

    data class Nok(
        override val category: Category,
        val problems: List<Problem>,
    ) : DiagnosticResult {
        /**
         * The severity is not stored or parceled; it is recomputed from problems on each access.
         * Example: [Warning, Error] gives Error, [Warning] gives Warning, and an empty list also
         * gives Warning because any returns false.
         */
        override val severity: Severity.Bad
            get() = if (problems.any { it.severity == Severity.Bad.Error }) Severity.Bad.Error else Severity.Bad.Warning

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(category.name)
            // The count prefix tells the reader how many entries follow, since the list is written
            // without its own framing.
            dest.writeInt(problems.size)
            // Each problem goes through writeParcelable, which also records its class, so the
            // reader can rebuild a Fixable or a NotFixable without knowing which one it is in
            // advance.
            problems.forEach { dest.writeParcelable(it, flags) }
        }

        sealed interface Problem : Parcelable {
            val diagnosticValue: DiagnosticValue<*, *>
            val type: DiagnosticProblemType
            val severity: Severity.Bad

            data class Fixable(
                override val diagnosticValue: DiagnosticValue<*, *>,
                override val type: DiagnosticProblemType,
                override val severity: Severity.Bad,
                val apId: Int,
                val resolveId: Id,
                val band: WifiBand,
                val distinctBandIndex: Int?,
                val fixIt: Boolean,
                val allApAffected: Boolean,
            ) : Problem {
                /**
                 * Id is written with writeParcelable, so the concrete subtype (Ap with an Int or
                 * Bss with a String) is restored from the class recorded in the Parcel.
                 */
                sealed interface Id : Parcelable {
                    data class Ap(val apId: Int) : Id {
                        override fun describeContents(): Int = 0

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            dest.writeInt(apId)
                        }

                        companion object CREATOR : Parcelable.Creator<Ap> {
                            override fun createFromParcel(parcel: Parcel): Ap =
                                Ap(parcel.readInt())

                            override fun newArray(size: Int): Array<Ap?> = arrayOfNulls(size)
                        }
                    }

                    data class Bss(val bssId: String) : Id {
                        override fun describeContents(): Int = 0

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            dest.writeString(bssId)
                        }

                        companion object CREATOR : Parcelable.Creator<Bss> {
                            override fun createFromParcel(parcel: Parcel): Bss =
                                Bss(parcel.readString()!!)

                            override fun newArray(size: Int): Array<Bss?> = arrayOfNulls(size)
                        }
                    }
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeParcelable(diagnosticValue, flags)
                    // The type is written inline with no class header, so the reader must call
                    // DiagnosticProblemType.CREATOR directly at exactly this position.
                    type.writeToParcel(dest, flags)
                    dest.writeParcelable(severity, flags)
                    dest.writeInt(apId)
                    dest.writeParcelable(resolveId, flags)
                    dest.writeString(band.name)
                    // Presence flag, followed by the value when present
                    if (distinctBandIndex == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // Example: null is written as [0], while 3 is written as [1, 3]. The
                        // reader reads the flag first and reads a second int only when the flag is
                        // non-zero.
                        dest.writeInt(distinctBandIndex)
                    }
                    // Booleans travel as 0 or 1, and the reader treats any non-zero int as true.
                    dest.writeInt(if (fixIt) 1 else 0)
                    dest.writeInt(if (allApAffected) 1 else 0)
                }

                companion object CREATOR : Parcelable.Creator<Fixable> {
                    /**
                     * Kotlin evaluates constructor arguments from left to right, so the reads
                     * happen in the order they are listed, and that order must match writeToParcel
                     * field for field.
                     */
                    override fun createFromParcel(parcel: Parcel): Fixable =
                        Fixable(
                            parcel.readParcelable(Fixable::class.java.classLoader)!!,
                            DiagnosticProblemType.CREATOR.createFromParcel(parcel),
                            parcel.readParcelable(Fixable::class.java.classLoader)!!,
                            parcel.readInt(),
                            parcel.readParcelable(Fixable::class.java.classLoader)!!,
                            WifiBand.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                        )

                    override fun newArray(size: Int): Array<Fixable?> = arrayOfNulls(size)
                }
            }

            data class NotFixable(
                override val diagnosticValue: DiagnosticValue<*, *>,
                override val type: DiagnosticProblemType,
                override val severity: Severity.Bad,
            ) : Problem {
                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeParcelable(diagnosticValue, flags)
                    type.writeToParcel(dest, flags)
                    dest.writeParcelable(severity, flags)
                }

                companion object CREATOR : Parcelable.Creator<NotFixable> {
                    /**
                     * The three reads mirror NotFixable.writeToParcel in order: value, inline
                     * type, then severity.
                     */
                    override fun createFromParcel(parcel: Parcel): NotFixable =
                        NotFixable(
                            parcel.readParcelable(NotFixable::class.java.classLoader)!!,
                            DiagnosticProblemType.CREATOR.createFromParcel(parcel),
                            parcel.readParcelable(NotFixable::class.java.classLoader)!!,
                        )

                    override fun newArray(size: Int): Array<NotFixable?> = arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Nok> {
            override fun createFromParcel(parcel: Parcel): Nok =
                Nok(
                    Category.valueOf(parcel.readString()!!),
                    arrayListOf<Problem>().apply {
                        // A zero count yields an empty list, which is valid and makes the rebuilt
                        // Nok report Warning.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<Problem>(Nok::class.java.classLoader)!!)
                        }
                    },
                )

            override fun newArray(size: Int): Array<Nok?> = arrayOfNulls(size)
        }
    }

    data class WifiRange(
        val weaklyConnectedDevices: List<Device>,
        val hasConnectedRepeaters: Boolean,
        override val severity: Severity,
        override val category: Category,
    ) : DiagnosticResult {
        override fun describeContents(): Int = 0

        /**
         * Devices are written inline through Device.writeToParcel with no class name, so the
         * reader must rebuild each one with Device.CREATOR in the same loop.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(weaklyConnectedDevices.size)
            weaklyConnectedDevices.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(if (hasConnectedRepeaters) 1 else 0)
            dest.writeParcelable(severity, flags)
            // Here category is written last, unlike in Ok and Nok. Only the matching
            // createFromParcel order keeps the fields aligned.
            dest.writeString(category.name)
        }

        companion object CREATOR : Parcelable.Creator<WifiRange> {
            override fun createFromParcel(parcel: Parcel): WifiRange =
                WifiRange(
                    arrayListOf<Device>().apply {
                        repeat(parcel.readInt()) {
                            // Each call consumes exactly the bytes one Device wrote, so the next
                            // device, the boolean and the severity are read from the right
                            // positions.
                            add(Device.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readParcelable(WifiRange::class.java.classLoader)!!,
                    Category.valueOf(parcel.readString()!!),
                )

            override fun newArray(size: Int): Array<WifiRange?> = arrayOfNulls(size)
        }
    }

    data class RepeaterRange(
        val repeaters: List<String>,
        val range: Range,
        override val severity: Severity,
        override val category: Category,
    ) : DiagnosticResult {
        /**
         * Range is also parceled by its name, so renaming a constant breaks valueOf on the reading
         * side in the same way as Category.
         */
        enum class Range {
            TOO_CLOSE,
            TOO_FAR_WIFI,
            TOO_FAR_ETHERNET,
            GOOD,
            EXCELLENT
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeStringList writes a length followed by the strings. For a non-null list,
            // createStringArrayList then returns a non-null list, which the reader's !! relies on.
            dest.writeStringList(repeaters)
            dest.writeString(range.name)
            dest.writeParcelable(severity, flags)
            dest.writeString(category.name)
        }

        companion object CREATOR : Parcelable.Creator<RepeaterRange> {
            /**
             * The reads follow the write order exactly: repeaters, range, severity, then category.
             */
            override fun createFromParcel(parcel: Parcel): RepeaterRange =
                RepeaterRange(
                    parcel.createStringArrayList()!!,
                    Range.valueOf(parcel.readString()!!),
                    parcel.readParcelable(RepeaterRange::class.java.classLoader)!!,
                    Category.valueOf(parcel.readString()!!),
                )

            override fun newArray(size: Int): Array<RepeaterRange?> = arrayOfNulls(size)
        }
    }

}
