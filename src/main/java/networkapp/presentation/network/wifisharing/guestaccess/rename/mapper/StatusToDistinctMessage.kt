package networkapp.presentation.network.wifisharing.guestaccess.rename.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRename
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameUi

/**
 * The "different from the main networks" line: wrong while the name is one of theirs, right otherwise. The colour is
 * a theme attribute.
 */
class StatusToDistinctMessage : (GuestSsidRename.Status) -> GuestSsidRenameUi.MessageUi {
    override fun invoke(status: GuestSsidRename.Status) = when (status) {
        GuestSsidRename.Status.EXISTS -> GuestSsidRenameUi.MessageUi(R.attr.colorError, R.drawable.ic_wrong)
        else -> GuestSsidRenameUi.MessageUi(R.attr.colorOk, R.drawable.ic_correct)
    }
}
