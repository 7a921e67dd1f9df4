/*
 * Contract for mappers that turn the selected audio output and a flag into the speaker button of a
 * playing row.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem

interface PlayingMessageToSpeakerButtonUi :
    (PhoneMessageAudioOutput, Boolean) -> PhoneMessageListItem.PlayUi.Button
