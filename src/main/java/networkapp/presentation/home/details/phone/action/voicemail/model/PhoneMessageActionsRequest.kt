/*
 * Carries one voicemail message's data for its action sheet as a Parcelable: id, display text and
 * image, caller type, and two flags.
 */
package networkapp.presentation.home.details.phone.action.voicemail.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import networkapp.presentation.home.details.phone.action.common.model.PhoneCallerType
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi

/**
 * Only image may be null, and every other field must be given.
 */
@Parcelize
data class PhoneMessageActionsRequest(
    val id: String,
    val title: String,
    val subtitle: String,
    val subtitleIcon: Int,
    val image: PhoneImageUi?,
    val callerType: PhoneCallerType,
    val hasCallCapability: Boolean,
    val isRead: Boolean
) : Parcelable
