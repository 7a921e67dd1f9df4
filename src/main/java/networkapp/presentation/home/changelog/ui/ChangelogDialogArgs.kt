/*
 * Rebuilds the changelog dialog's navigation arguments from a Bundle. It requires a non-null
 * "changelogId" string and throws IllegalArgumentException when the key is absent or holds null.
 */
package networkapp.presentation.home.changelog.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangelogDialogArgs(
    val changelogId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangelogDialogArgs {
            bundle.classLoader = ChangelogDialogArgs::class.java.classLoader
            val __changelogId : String?
            if (bundle.containsKey("changelogId")) {
                __changelogId = bundle.getString("changelogId")
                // A key that is present but holds null fails here. This is separate from the
                // missing-key case below, so the two failures report different messages.
                if (__changelogId == null) {
                    throw IllegalArgumentException("Argument \"changelogId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"changelogId\" is missing and does not have an android:defaultValue")
            }
            return ChangelogDialogArgs(__changelogId)
        }
    }
}
