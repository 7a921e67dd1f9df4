/*
 * Defines a permission request outcome that can be sent through a Parcel. It holds a map from each
 * permission to its status. Single wraps one pair and Multiple wraps a whole map. The shared
 * getters judge the map as a whole, and each subtype writes and reads its own field layout.
 */
package common.presentation.permission.model

import android.os.Parcel
import android.os.Parcelable

sealed interface PermissionRequestResult : Parcelable {

    val result: Map<String, PermissionStatus>

    /**
     * Gives false for an empty map. For example, one GRANTED entry plus one PERMANENTLY_DENIED
     * entry also gives false.
     */
    val allPermissionsGranted: Boolean
        get() = result.values.run {
            isNotEmpty() && all { it == PermissionStatus.GRANTED }
        }

    /**
     * Every entry must be PERMANENTLY_DENIED, so a single such entry among others gives false.
     */
    val hasPermissionsPermanentlyDenied: Boolean
        get() = result.values.run {
            isNotEmpty() && all { it == PermissionStatus.PERMANENTLY_DENIED }
        }

    class Single(
        val permission: String,
        val status: PermissionStatus
    ) : PermissionRequestResult {
        /**
         * Builds a new one-entry map on each access.
         */
        override val result: Map<String, PermissionStatus>
            get() = mapOf(permission to status)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the permission, then the enum name. createFromParcel reads them back in this same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(permission)
            dest.writeString(status.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Single> = object : Parcelable.Creator<Single> {
                override fun createFromParcel(parcel: Parcel): Single {
                    return Single(
                        permission = parcel.readString()!!,
                        status = PermissionStatus.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Single?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Multiple(override val result: Map<String, PermissionStatus>) : PermissionRequestResult {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many key/name pairs follow.
            dest.writeInt(result.size)
            result.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Multiple> = object : Parcelable.Creator<Multiple> {
                override fun createFromParcel(parcel: Parcel): Multiple {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written.
                    val result = LinkedHashMap<String, PermissionStatus>(size)
                    repeat(size) {
                        val key = parcel.readString()!!
                        val value = PermissionStatus.valueOf(parcel.readString()!!)
                        result[key] = value
                    }
                    return Multiple(result)
                }

                override fun newArray(size: Int): Array<Multiple?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
