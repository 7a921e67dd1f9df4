/*
 * Holds the voicemail list of one box as a single PhoneMessages LiveData state and turns list
 * taps, playback reports and menu choices into new state or one-shot events. The state starts from
 * the saved-state argument, and loadData replaces it as a whole. refreshMessages swaps only the
 * message list, while setPlayingMessage handles playback changes and also re-reads audio output
 * and capabilities. Playback depends on prepareFile, which keeps at most one active download job;
 * when that job succeeds, its completion callback moves the playing message to a Seek state. The
 * player then reports back through onPlayingMessageUpdated. Every state writer copies the current
 * value and does nothing when there is no value yet.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import networkapp.domain.analytics.setup.phone.AnalyticsPhoneUseCase
import networkapp.domain.common.model.SystemIntent
import networkapp.domain.common.usecase.PhoneIntentUseCase
import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.domain.equipment.model.Voicemail
import networkapp.domain.equipment.usecase.PhoneUseCase
import networkapp.domain.equipment.usecase.VoicemailUseCase
import networkapp.presentation.home.details.common.model.PhoneActionLaunch
import networkapp.presentation.home.details.phone.common.mapper.PhoneCapabilitiesToUiMapper
import networkapp.presentation.home.details.phone.common.mapper.PhoneContactInfoToPresentation
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToPresentation
import networkapp.presentation.home.details.phone.common.mapper.SystemIntentToCallIntent
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction
import networkapp.presentation.home.details.phone.logs.model.PhoneFeatures
import networkapp.presentation.home.details.phone.message.mapper.AudioOutputToPresentation
import networkapp.presentation.home.details.phone.message.mapper.MessagesToPresentation
import networkapp.presentation.home.details.phone.message.model.PhoneMessage
import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState
import networkapp.presentation.home.details.phone.message.model.PhoneMessages
import networkapp.presentation.home.details.phone.message.model.PhonePlayingMessage

/**
 * Each change below copies the current PhoneMessages and writes it back to _phoneMessages, so
 * observers of phoneMessages always get a complete screen state; remote data comes only through
 * the injected use cases.
 */
class PhoneMessageListViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: VoicemailUseCase,
    private val phoneUseCase: PhoneUseCase,
    private val intentUseCase: PhoneIntentUseCase,
    private val systemServicesUseCase: SystemServicesUseCase,
    private val statUseCase: AnalyticsPhoneUseCase,
) : RequestStatusViewModel() {

    /**
     * The delegate reads the saved state on each access and throws IllegalArgumentException when
     * the key is absent or holds null.
     */
    @ViewModelArgument(argumentName = ARG_BOX_ID)
    internal val boxId by argument<String>()

    /**
     * The initialiser of _phoneMessages reads this once during construction, so a missing argument
     * makes the ViewModel fail to build.
     */
    @ViewModelArgument(argumentName = ARG_PHONE_MESSAGES)
    private val initialMessages by argument<PhoneMessages>()
    internal val _phoneMessages = MutableLiveData(initialMessages)
    val phoneMessages: LiveData<PhoneMessages> = _phoneMessages

    /**
     * Carries the number of unread messages, sent after each read-status change has been written
     * and reloaded.
     */
    internal val _readStatusChanged = SingleLiveEvent<Int>()
    val readStatusChanged: LiveData<Int> = _readStatusChanged

    internal val _action = SingleLiveEvent<PhoneMessageAction>()
    val action: LiveData<PhoneMessageAction> = _action

    /**
     * One-shot events for the view: load error, delete confirmation and copy success are the ones
     * sent in this class.
     */
    val _feedback = SingleLiveEvent<Feedback>()
    val feedback: LiveData<Feedback> = _feedback

    internal val _startIntent = SingleLiveEvent<PhoneActionLaunch>()
    val startIntent: LiveData<PhoneActionLaunch> = _startIntent

    /**
     * Derived from the current state on every read rather than stored, so it is null both when
     * there is no state and when nothing is playing.
     */
    val playingMessage get() = _phoneMessages.value?.playingMessage

    // Reads a saved state value, keyed by the property's ViewModelArgument name or else by the property name
    private fun <T> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The nullable get treats a stored null the same as a missing key.
        savedStateHandle.get<T>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * If loadData throws, setDone is skipped and the exception reaches the coroutine's error
     * handler in the caller.
     */
    internal suspend fun reload() {
        setLoading()
        loadData()
        setDone()
    }

    /**
     * Fetches only when the list is absent or empty, so messages passed in as an argument are
     * shown without a request; the analytics screen name is recorded on every call.
     */
    fun onDisplayed(kClass: KClass<*>) {
        if (_phoneMessages.value?.messages.isNullOrEmpty()) {
            // A failed reload posts LoadError feedback through the handler lambda.
            viewModelScope.launch(errorHandler { _feedback.value = Feedback.LoadError; true }) {
                reload()
            }
        }

        statUseCase.repository.setCurrentScreen(kClass, "voiceMailList")
    }

    /**
     * The mapper builds a whole new PhoneMessages from the voicemails, the phone capabilities and
     * the current audio output, replacing every field of the state at once.
     */
    suspend fun loadData() {
        _phoneMessages.value = MessagesToPresentation()(
            useCase.getVoicemails(boxId),
            phoneUseCase.getPhoneCapabilities(),
            useCase.audioRepository.getAudioOutput(),
        )
    }

    // Reloads the messages, keeping the playing and current message only if they still exist
    internal suspend fun refreshMessages() {
        // Each Voicemail variant becomes the matching PhoneMessage variant with the same id, date,
        // duration and read flag; phone numbers are mapped only when present.
        val voicemails = useCase.getVoicemails(boxId)
        // One mapper instance is reused for every contact in the list.
        val contactInfoToPresentation = PhoneContactInfoToPresentation()
        val messages = voicemails.map { voicemail ->
            when (voicemail) {
                is Voicemail.Anonymous -> PhoneMessage.Anonymous(
                    voicemail.id,
                    voicemail.date,
                    voicemail.durationSec,
                    voicemail.isRead,
                )

                is Voicemail.Identified.Contact -> PhoneMessage.Identified.Contact(
                    voicemail.id,
                    voicemail.date,
                    voicemail.durationSec,
                    voicemail.isRead,
                    voicemail.phoneNumber?.let(PhoneNumberToPresentation()),
                    contactInfoToPresentation(voicemail.contactInfo),
                )

                is Voicemail.Identified.Unknown -> PhoneMessage.Identified.Unknown(
                    voicemail.id,
                    voicemail.date,
                    voicemail.durationSec,
                    voicemail.isRead,
                    voicemail.phoneNumber?.let(PhoneNumberToPresentation()),
                )
            }
        }

        // Selection survives only for ids still in the new list: if "b" was playing and the new
        // list holds "a" and "c", playingMessage and a current id of "b" both become null. With no
        // state yet, the fetched list is discarded.
        _phoneMessages.value?.let { current ->
            _phoneMessages.value = current.copy(
                messages = messages,
                playingMessage = current.playingMessage
                    ?.takeIf { playing -> messages.any { it.id == playing.id } },
                currentMessageId = current.currentMessageId
                    ?.takeIf { currentId -> messages.any { it.id == currentId } },
            )
        }
    }

    /**
     * Only asks the view to confirm; no deletion happens here.
     */
    fun askDelete(id: String) {
        _feedback.value = Feedback.ConfirmDelete(id)
    }

    /**
     * Only identified messages with a phone number can be dialled. The intent becomes null when
     * canPerformIntent rejects it, and nothing is emitted when SystemIntentToCallIntent returns
     * null.
     */
    fun call(id: String) {
        _phoneMessages.value
            ?.messages
            ?.filterIsInstance<PhoneMessage.Identified>()
            ?.firstOrNull(predicate = { it.id == id })
            ?.phoneNumber
            ?.let { phoneNumber ->
                SystemIntentToCallIntent()(
                    systemIntent = SystemIntent(
                        Intent(Intent.ACTION_DIAL)
                            .apply { data = Uri.parse("tel:".plus(phoneNumber.rawNumber)) }
                            .takeIf(intentUseCase.repository::canPerformIntent),
                        SystemIntent.Type.DIAL,
                    ),
                )
            }
            ?.let { _startIntent.value = it }
    }

    /**
     * An unknown caller opens the insert-or-edit contact screen prefilled with the number, and a
     * known contact opens its contact page by id; anonymous or unmatched ids return early.
     */
    fun addOrSeeContact(id: String) {
        val intent = when (val message = _phoneMessages.value
            ?.messages
            ?.filterIsInstance<PhoneMessage.Identified>()
            ?.firstOrNull(predicate = { it.id == id })) {
            is PhoneMessage.Identified.Unknown -> SystemIntent(
                Intent(Intent.ACTION_INSERT_OR_EDIT)
                    .apply {
                        type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                        // When the number is null, the extra is put with a null value.
                        putExtra(ContactsContract.Intents.Insert.PHONE, message.phoneNumber?.rawNumber)
                    }
                    .takeIf(intentUseCase.repository::canPerformIntent),
                SystemIntent.Type.ADD_CONTACT,
            )

            is PhoneMessage.Identified.Contact -> SystemIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_URI,
                        message.contactInfo.id.toString(),
                    ),
                ).takeIf(intentUseCase.repository::canPerformIntent),
                SystemIntent.Type.SEE_CONTACT,
            )

            else -> null
        } ?: return

        SystemIntentToCallIntent()(
            systemIntent = intent,
        )?.let { _startIntent.value = it }
    }

    /**
     * CopySuccess is shown only when a raw number was found and handed to the clipboard.
     */
    fun copy(id: String) {
        _phoneMessages.value
            ?.messages
            ?.filterIsInstance<PhoneMessage.Identified>()
            ?.firstOrNull(predicate = { it.id == id })
            ?.phoneNumber
            ?.rawNumber
            ?.also(systemServicesUseCase::copyInClipboard)
            ?.also { _feedback.value = Feedback.CopySuccess }
    }

    /**
     * Tapping the playing message toggles it: Playing becomes Paused, Loading is rebuilt at the
     * current position, and any other state becomes Play. Tapping another message prepares it from
     * position 0.
     */
    fun onPlayButtonClicked(id: String) {
        if (playingMessage?.id == id) {
            val updatedState = when (playingMessage?.state) {
                is PhoneMessagePlayingState.Playing ->
                    PhoneMessagePlayingState.Paused

                is PhoneMessagePlayingState.Loading ->
                    PhoneMessagePlayingState.Loading(playingMessage!!.positionMillis)

                else ->
                    PhoneMessagePlayingState.Playing.Play
            }

            setPlayingMessage(playingMessage?.copy(state = updatedState))
        } else {
            prepareFile(id, 0)
        }
    }

    /**
     * NeedRestart is not stored. It re-prepares the message already playing at its last known
     * position, and the incoming message is ignored.
     */
    fun onPlayingMessageUpdated(message: PhonePlayingMessage) {
        when (message.state) {
            PhoneMessagePlayingState.NeedRestart -> _phoneMessages
                .value
                ?.playingMessage
                ?.also { prepareFile(it.id, it.positionMillis) }

            else -> {
                setPlayingMessage(message)
                when (message.state) {
                    // Marks the message read on a Play event only while it is still unread; after
                    // the refresh, later Play events find isRead true and do nothing.
                    PhoneMessagePlayingState.Playing.Play -> _phoneMessages
                        .value
                        ?.messages
                        ?.find { it.id == message.id }
                        ?.takeIf { it.isRead.not() }
                        ?.also {
                            setReadStatus(it.id, true)
                        }

                    // Listing the remaining states keeps this when exhaustive over
                    // PhoneMessagePlayingState.
                    PhoneMessagePlayingState.NeedRestart,
                    is PhoneMessagePlayingState.Init,
                    is PhoneMessagePlayingState.Loading,
                    PhoneMessagePlayingState.Paused,
                    is PhoneMessagePlayingState.Playing.Seek,
                    -> Unit
                }
            }
        }
    }

    /**
     * Picking another message cancels any pending download, clears the playing message and selects
     * the new id. Tapping the selected one again collapses it by clearing both.
     */
    fun onPhoneMessageClicked(id: String) {
        if (_phoneMessages.value?.currentMessageId != id) {
            prepareJob?.cancel()
            _phoneMessages.value?.let {
                _phoneMessages.value = it.copy(
                    // refresh the available messageAudioOutput list
                    audioOutput = refreshedMessageAudioOutput(it.audioOutput),
                    playingMessage = null,
                    currentMessageId = id,
                )
            }
        } else {
            prepareJob?.cancel()
            _phoneMessages.value?.let {
                _phoneMessages.value = it.copy(
                    playingMessage = null,
                    currentMessageId = null,
                )
            }
        }
    }

    /**
     * The seekbar acts on the player only when this message is playing and its download job has
     * completed: a user drag pauses and a programmatic change seeks. Otherwise a programmatic
     * change, for example to 5000 ms, starts preparing the file at 5000, and user drags are
     * ignored.
     */
    fun onSeekbarChanged(position: Int, id: String, fromUser: Boolean) {
        val messagePlayerState = if (playingMessage?.id == id && prepareJob?.isCompleted == true) {
            if (fromUser) PhoneMessagePlayingState.Paused else PhoneMessagePlayingState.Playing.Seek(
                position
            )
        } else {
            if (!fromUser) {
                prepareFile(id, position)
            }
            return
        }

        setPlayingMessage(_phoneMessages.value?.playingMessage?.copy(state = messagePlayerState))
    }

    /**
     * The single download job, and the handle of its completion listener, so that only the latest
     * requested start position is applied.
     */
    private var prepareJob: Job? = null
    private var prepareDisposable: DisposableHandle? = null

    fun prepareFile(messageId: String, position: Int) {
        // A new job starts only when none is active; a call made while a download runs reuses that
        // job and only replaces the completion listener below.
        if (prepareJob?.isActive != true) {
            prepareJob = viewModelScope.launch(errorHandler) {
                setPlayingMessage(
                    PhonePlayingMessage(messageId, null, position, PhoneMessagePlayingState.Loading(position))
                )
                // The file is downloaded to the cache, then its URI is stored on the playing
                // message that the player reads.
                val uri = useCase.downloadVoicemail(boxId, messageId, VoicemailUseCase.VoicemailDestination.Cache)
                // The player reads the downloaded file from the playing message.
                setPlayingMessage(playingMessage?.copy(fileUri = uri))
            }
        }

        prepareJob?.apply {
            // Disposing the previous listener stops an older requested position from being applied
            // after a newer one.
            prepareDisposable?.dispose()
            // A null cause means the job succeeded; after a cancellation or failure the Loading
            // state is left as it was.
            prepareDisposable = invokeOnCompletion { cause ->
                if (cause == null) {
                    setPlayingMessage(
                        playingMessage?.copy(state = PhoneMessagePlayingState.Playing.Seek(position))
                    )
                }
            }
        }
    }

    /**
     * Called on every playing-message change and on selection, so the shown output follows the
     * device's output without a full reload.
     */
    fun refreshedMessageAudioOutput(output: PhoneMessageAudioOutput): PhoneMessageAudioOutput {
        val currentAudioOutput = useCase.audioRepository.getAudioOutput()
        val currentAudioOutputFromMessage = when (output) {
            PhoneMessageAudioOutput.PHONE_SPEAKER -> PhoneCapabilities.AudioOutput.PHONE
            PhoneMessageAudioOutput.LOUD_SPEAKER -> PhoneCapabilities.AudioOutput.PHONE
            PhoneMessageAudioOutput.BLUETOOTH -> PhoneCapabilities.AudioOutput.BLUETOOTH
            PhoneMessageAudioOutput.HEADSET -> PhoneCapabilities.AudioOutput.HEADSET
        }

        // The repository's current output wins when it differs from the output implied by the
        // message state, with the loud speaker counted as PHONE. For example, Headset with repository
        // HEADSET is kept, while Headset with repository BLUETOOTH is replaced by the mapped
        // BLUETOOTH value.
        return currentAudioOutput
            .takeIf { it != currentAudioOutputFromMessage }
            ?.let(AudioOutputToPresentation()::invoke)
            ?: output
    }

    /**
     * Every playback change goes through here; on each call it also re-reads the audio output and
     * phone capabilities, and it does nothing while there is no state.
     */
    fun setPlayingMessage(playingMessage: PhonePlayingMessage?) {
        _phoneMessages.value?.let { messages ->
            _phoneMessages.value = messages.copy(
                audioOutput = refreshedMessageAudioOutput(messages.audioOutput),
                playingMessage = playingMessage,
                capabilities = PhoneCapabilitiesToUiMapper()(phoneUseCase.getPhoneCapabilities()),
            )
        }
    }

    /**
     * The change is written remotely and then the whole list is reloaded, so the local read flags
     * come from the server rather than from a local edit.
     */
    private fun setReadStatus(id: String, read: Boolean) {
        viewModelScope.launch(errorHandler) {
            useCase.setReadStatus(boxId, id, read)
            refreshMessages()
            // The phone screen shows the number of messages still unread.
            _phoneMessages.value?.messages
                ?.count { !it.isRead }
                ?.let(_readStatusChanged::setValue)
        }
    }

    /**
     * Flips the read flag of the matching message; an unknown id does nothing.
     */
    fun toggleReadStatus(id: String) {
        _phoneMessages.value
            ?.messages?.firstOrNull { it.id == id }
            ?.let { it.id to it.isRead.not() }
            ?.also { (id, doRead) ->
                setReadStatus(id, doRead)
            }
    }

    /**
     * Sends the menu action with the tapped message and freshly read phone capabilities.
     */
    fun onContextMenuClicked(id: String) {
        _phoneMessages
            .value?.messages
            ?.firstOrNull { it.id == id }
            ?.let { item ->
                _action.value = PhoneMessageAction.Message(
                    message = item,
                    capabilities = PhoneCapabilitiesToUiMapper()(phoneUseCase.getPhoneCapabilities()),
                )
            }
    }

    /**
     * ConfirmDelete carries the id the view should delete once the user confirms.
     */
    sealed interface Feedback {
        data object LoadError : Feedback
        class ConfirmDelete(val id: String) : Feedback
        data object CopySuccess : Feedback
        sealed interface Download : Feedback {
            data object Started : Download
            data object Success : Download
            data object Failed : Download
        }
    }

    companion object {
        const val MESSAGE_MIME_TYPE = "audio/wav"
        const val FEEDBACK_DURATION = 3000L

        /**
         * These keys must match the keys under which the screen puts its arguments into the saved
         * state.
         */
        const val ARG_BOX_ID = "PhoneMessagesViewModel-args-boxId"
        const val ARG_PHONE_MESSAGES = "PhoneMessagesViewModel-args-phoneMessage"
    }
}
