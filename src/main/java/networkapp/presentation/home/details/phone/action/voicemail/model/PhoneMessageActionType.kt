package networkapp.presentation.home.details.phone.action.voicemail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The actions offered on a voicemail message.
 */
@Parcelize
enum class PhoneMessageActionType : Parcelable {
    ADD_TO_CONTACT, CALL, COPY, DELETE, DOWNLOAD, MARK_AS_READ, MARK_AS_UNREAD, SEE_CONTACT, SHARE
}
