/*
 * Builds the picker's arguments from a navigation Bundle by checking each key in turn, first
 * selectedType and then resultKey. Each argument must be present and non-null, and any failure
 * stops the build with an exception before the next key is read. Both values then go to the
 * constructor.
 */
package networkapp.presentation.device.sort.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import networkapp.presentation.device.common.model.DeviceSortType

data class DeviceSortPickerFragmentArgs(
    val selectedType: DeviceSortType, 
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSortPickerFragmentArgs {
            // The class loader is set first so that a Parcelable or Serializable value of an app
            // class can be unmarshalled when it is read.
            bundle.setClassLoader(DeviceSortPickerFragmentArgs::class.java.classLoader)
            val __selectedType : DeviceSortType?
            if (bundle.containsKey("selectedType")) {
                // This checks the type at runtime. It passes for a Parcelable or Serializable
                // type, which includes any enum, and any other type throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeviceSortType::class.java) || Serializable::class.java.isAssignableFrom(DeviceSortType::class.java)) {
                    __selectedType = bundle.get("selectedType") as DeviceSortType?
                } else {
                    throw UnsupportedOperationException(DeviceSortType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, the same as a missing key.
                if (__selectedType == null) {
                    throw IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedType\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                // getString returns null when the stored value is not a String, so that case is
                // also caught by the check below.
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return DeviceSortPickerFragmentArgs(__selectedType, __resultKey)
        }
    }
}
