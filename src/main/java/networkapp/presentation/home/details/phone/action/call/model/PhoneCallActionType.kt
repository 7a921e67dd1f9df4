package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The actions offered on a call of the call log.
 */
@Parcelize
enum class PhoneCallActionType : Parcelable {
    ADD_TO_CONTACT, CALL, COPY, DELETE, SEE_CONTACT
}
