/*
 * Defines a closed set of two Parcelable actions. One carries a voicemail id and a file name for a
 * download destination, and the other wraps a PhoneMessage with its PhoneFeatures.
 */
package networkapp.presentation.home.details.phone.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.phone.logs.model.PhoneFeatures
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

sealed interface PhoneMessageAction : Parcelable {
    @Parcelize
    class CreateDownloadDestination(
        val voicemailId: String,
        val fileName: String,
    ) : PhoneMessageAction

    @Parcelize
    class Message(
        val message: PhoneMessage,
        val capabilities: PhoneFeatures,
    ) : PhoneMessageAction
}
