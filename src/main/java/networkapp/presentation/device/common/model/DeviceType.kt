/*
 * Describes a device's kind, optional display name, picture and category. It parcels itself as
 * four strings in a fixed order, and createFromParcel reads them back in that same order.
 */
package networkapp.presentation.device.common.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceType(
    val type: Type,
    val name: String?,
    val hostPicture: String?,
    val category: Category? = null,
) : Parcelable {
    /**
     * Written to parcels by name and read back with valueOf, so every name that was written must
     * still exist here or reading throws.
     */
    enum class Type {
        WORKSTATION, LAPTOP, SMARTPHONE, TABLET, PRINTER, GAME_CONSOLE, TV,
        NAS, CAR, WATCH, LIGHT, OUTLET, APPLIANCES, THERMOSTAT, SHUTTER, IP_CAMERA, IP_PHONE,
        EVLEVEL_PLAYER, EVLEVEL_HD,
        NETWORKING_DEVICE, MULTIMEDIA_DEVICE, EVLEVEL_MINI, OTHER, UNKNOWN
    }

    /**
     * DeviceCategoryComparator ranks the categories by this declaration order.
     */
    enum class Category { PERSONAL_DEVICE, NETWORK, MULTIMEDIA, HOME, OTHER }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type.name)
        writeString(name)
        writeString(hostPicture)
        // A null category is written as a null string and read back as null, so valueOf is
        // skipped.
        writeString(category?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceType> {
            override fun createFromParcel(`in`: Parcel) = DeviceType(
                Type.valueOf(`in`.readString()!!),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()?.let(Category::valueOf)
            )

            override fun newArray(size: Int): Array<DeviceType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
