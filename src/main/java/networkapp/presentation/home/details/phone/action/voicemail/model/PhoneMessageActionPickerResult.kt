package networkapp.presentation.home.details.phone.action.voicemail.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Result of the phone message action picker.
 *
 * [id] the phone message id.
 * [action] the action that the user wants to perform.
 */
@Parcelize
class PhoneMessageActionPickerResult(val id: String, val action: PhoneMessageActionType) : Parcelable
