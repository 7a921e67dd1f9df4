package networkapp.presentation.network.wifisharing.guestaccess.rename.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRename
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameUi

/**
 * The length line: wrong while the name is empty or too long, right otherwise. The colour is a theme attribute.
 */
class StatusToLengthMessage : (GuestSsidRename.Status) -> GuestSsidRenameUi.MessageUi {
    override fun invoke(status: GuestSsidRename.Status) = when (status) {
        GuestSsidRename.Status.EMPTY, GuestSsidRename.Status.TOO_LONG ->
            GuestSsidRenameUi.MessageUi(R.attr.colorError, R.drawable.ic_wrong)
        else -> GuestSsidRenameUi.MessageUi(R.attr.colorOk, R.drawable.ic_correct)
    }
}
