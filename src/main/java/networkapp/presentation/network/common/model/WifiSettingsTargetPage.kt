/*
 * Identifies a page of the Wi-Fi settings screen by index, plus an optional sub-setting to open on
 * that page, with value equality and parceling. The defaults are index 0 and SubSetting.NONE.
 * writeToParcel writes the int and then delegates the enum to its own writeToParcel. CREATOR reads
 * them back in that order by calling SubSetting.CREATOR directly, so the enum's written and read
 * formats must keep matching.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A Wi-Fi settings target page.
 */
class WifiSettingsTargetPage(
        val index: Int = 0,
        val subSetting: SubSetting = SubSetting.NONE
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    enum class SubSetting : Parcelable {
        /**
         * NONE is the default when a caller asks for no particular sub-setting.
         */
        NONE, ENCRYPTION;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubSetting> = object : Parcelable.Creator<SubSetting> {
                override fun createFromParcel(parcel: Parcel): SubSetting {
                    return SubSetting.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SubSetting?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two pages are equal when index and subSetting both match. hashCode uses the same two fields,
     * so equal pages hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WifiSettingsTargetPage) {
            return false
        }

        val that = other
        if (index != that.index) {
            return false
        }
        return subSetting == that.subSetting
    }

    override fun hashCode(): Int {
        // Example: index 2 with NONE hashes to 31 * 2 + NONE.hashCode(), which is 62 plus the
        // enum's own hash.
        var result = index
        result = 31 * result + subSetting.hashCode()
        return result
    }

    override fun toString(): String {
        return "WifiSettingsTargetPage(index=$index, subSetting=$subSetting)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        // Delegating to the enum writes the sub-setting as its name string directly after the
        // index int.
        subSetting.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiSettingsTargetPage> = object : Parcelable.Creator<WifiSettingsTargetPage> {
            override fun createFromParcel(parcel: Parcel): WifiSettingsTargetPage {
                // Arguments are evaluated left to right: readInt takes the index, then
                // SubSetting.CREATOR reads the name string that follows it.
                return WifiSettingsTargetPage(parcel.readInt(), SubSetting.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WifiSettingsTargetPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
