/*
 * Holds the two required navigation arguments of the guest access note screen, note and resultKey,
 * and rebuilds them from a Bundle. fromBundle checks each key in turn and throws
 * IllegalArgumentException when one is absent or maps to null, so any instance it returns carries
 * two non-null strings.
 */
package networkapp.presentation.network.wifisharing.guestaccess.note.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class GuestAccessNoteFragmentArgs(
        val note: String,
        val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestAccessNoteFragmentArgs {
            // Set before any read so that the bundle's values are unparcelled with this class's
            // loader.
            bundle.classLoader = GuestAccessNoteFragmentArgs::class.java.classLoader
            val __note : String?
            if (bundle.containsKey("note")) {
                __note = bundle.getString("note")
                if (__note == null) {
                    throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            // Checked only after note passes, so a bundle that lacks both keys reports note as the
            // missing one.
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return GuestAccessNoteFragmentArgs(__note, __resultKey)
        }
    }
}
