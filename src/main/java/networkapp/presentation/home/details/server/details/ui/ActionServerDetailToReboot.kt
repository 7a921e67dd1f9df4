/*
 * Navigation action from server detail to the reboot screen. Besides the box id it passes a
 * toolbar title string resource and a result key, and all three are written into a new Bundle each
 * time arguments is read. toolbarRes and resultKey hold the same values in every instance, so
 * equality in practice turns on boxId.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionServerDetailToReboot(
    val boxId: String
) : NavDirections {
    /**
     * This is a string resource id, not the text itself: it is stored with putInt, and the
     * receiving screen has to resolve it.
     */
    val toolbarRes: Int = R.string.reboot_server_title

    val resultKey = "reboot-result-key"

    override val actionId: Int get() = R.id.action_serverDetail_to_reboot

    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToReboot.boxId)
        putInt("toolbarRes", this@ActionServerDetailToReboot.toolbarRes)
        putString("resultKey", this@ActionServerDetailToReboot.resultKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToReboot) return false
        if (boxId != other.boxId) return false
        if (toolbarRes != other.toolbarRes) return false
        if (resultKey != other.resultKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // Folds in the resource id as ((boxId*31)+toolbarRes)*31+resultKey, with Int overflow
        // wrapping.
        result = 31 * result + toolbarRes.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToReboot(boxId=$boxId, toolbarRes=$toolbarRes, resultKey=$resultKey)"
}
