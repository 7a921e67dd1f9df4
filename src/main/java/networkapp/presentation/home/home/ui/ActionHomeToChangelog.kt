/*
 * Describes a navigation move from home to the changelog, always passing the fixed changelogId
 * "Main changelog".
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeToChangelog() : NavDirections {

    override val actionId: Int = R.id.actionHomeToChangelog

    override val arguments: Bundle
        get() = Bundle().apply { putString("changelogId", "Main changelog") }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToChangelog) return false

        return true
    }

    override fun hashCode(): Int {
        // All instances are equal, so a single fixed hash value agrees with equals.
        return 1365808141
    }

    override fun toString(): String {
        return "ActionHomeToChangelog(changelogId=Main changelog)"
    }
}
