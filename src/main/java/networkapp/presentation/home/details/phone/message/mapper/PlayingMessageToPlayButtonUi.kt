/*
 * Contract for mappers that turn a voicemail's playing state into the play button shown on its
 * list row.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState

interface PlayingMessageToPlayButtonUi : (PhoneMessagePlayingState) -> PhoneMessageListItem.PlayUi.Button
