/*
 * Parcelable picker result pairing the chosen action type with its call's id.
 */
package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PhoneCallActionPickerResult(
    val phoneCallId: Long,
    val action: PhoneCallActionType,
) : Parcelable
