/*
 * Rebuilds the debug list's navigation arguments from a Bundle: fromBundle reads boxId, type and
 * title and throws IllegalArgumentException on the first one that is missing or null.
 */
package networkapp.presentation.more.debug.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import networkapp.presentation.more.debug.model.DebugType

data class DebugFragmentArgs(
    val boxId: String,
    val type: DebugType,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebugFragmentArgs {
            // Set before reading so the Serializable DebugType can be resolved.
            bundle.classLoader = DebugFragmentArgs::class.java.classLoader
            val boxId = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Required argument \"boxId\" is missing or null.")
            // The nullable cast lets a missing key reach the throw below.
            @Suppress("DEPRECATION")
            val type = bundle.getSerializable("type") as DebugType?
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null.")
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null.")
            return DebugFragmentArgs(boxId, type, title)
        }
    }
}
