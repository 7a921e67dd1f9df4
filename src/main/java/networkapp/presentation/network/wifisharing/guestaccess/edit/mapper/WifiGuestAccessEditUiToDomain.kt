package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import networkapp.domain.network.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

object WifiGuestAccessEditUiToDomain : (WifiGuestAccessEdit, Boolean) -> WifiGuestAccess {
    /**
     * With autoPassword the typed custom password is dropped and an empty string is sent; a null
     * result also becomes empty. UNLIMITED gives expires false, yet its seconds still
     * go into duration.
     */
    override fun invoke(guestAccess: WifiGuestAccessEdit, autoPassword: Boolean): WifiGuestAccess =
        WifiGuestAccess(
            id = guestAccess.id,
            name = guestAccess.note,
            password = guestAccess.customPassword.takeUnless { autoPassword }.orEmpty(),
            accessType = when (guestAccess.accessType) {
                WifiGuestAccessEdit.AccessType.FULL -> WifiGuestAccess.AccessType.FULL
                WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> WifiGuestAccess.AccessType.INTERNET_ONLY
            },
            expires = guestAccess.duration != WifiGuestAccessEdit.Duration.UNLIMITED,
            duration = guestAccess.duration.seconds,
            0,
            0,
        )
}
