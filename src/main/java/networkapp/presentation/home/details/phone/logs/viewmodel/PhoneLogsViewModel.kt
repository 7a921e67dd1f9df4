/*
 * A view model for a phone call log screen that starts from a list passed in saved state, keeps it
 * in phoneCalls, and turns row ids into dial, contact, copy and picker events. Most row actions
 * look up an identified call by id in the current list, build an Android intent, check that it can
 * be performed, and emit it through startIntent. Deletes, filter changes, retries and external
 * reload signals all end in loadData, which stores the selected filter, fetches calls and
 * capabilities, maps each call by kind and replaces the list. Loading and error state go through
 * the inherited request status helpers, and clearing the model marks every log as read.
 */
package networkapp.presentation.home.details.phone.logs.viewmodel

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import networkapp.domain.analytics.setup.phone.AnalyticsPhoneUseCase
import networkapp.domain.common.model.SystemIntent
import networkapp.domain.common.usecase.PhoneIntentUseCase
import networkapp.domain.equipment.model.PhoneCallFilter
import networkapp.domain.equipment.usecase.PhoneUseCase
import networkapp.presentation.home.details.common.model.PhoneActionLaunch
import networkapp.presentation.home.details.phone.common.mapper.PhoneCapabilitiesToUiMapper
import networkapp.presentation.home.details.phone.common.mapper.SystemIntentToCallIntent
import networkapp.presentation.home.details.phone.common.model.PhoneCall
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction
import networkapp.presentation.home.details.phone.logs.mapper.AnonymousCallToPresentationMapper
import networkapp.presentation.home.details.phone.logs.mapper.ContactCallToPresentationMapper
import networkapp.presentation.home.details.phone.logs.mapper.PhoneCallFilterToPresentation
import networkapp.presentation.home.details.phone.logs.mapper.UnknownCallToPresentationMapper
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.domain.equipment.model.PhoneCall as DomainPhoneCall

class PhoneLogsViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: PhoneUseCase,
    private val intentUseCase: PhoneIntentUseCase,
    private val systemServicesUseCase: SystemServicesUseCase,
    private val statUseCase: AnalyticsPhoneUseCase
) : RequestStatusViewModel(), ArgumentViewModel {

    /**
     * Messages emitted through feedback: ConfirmEmptyLog comes from onAskEmptyLog, CopySuccess
     * from copy, and LoadError from a failed load started by onDisplayed.
     */
    sealed interface Feedback {
        data object ConfirmEmptyLog : Feedback
        data object CopySuccess : Feedback
        data object LoadError : Feedback
    }

    companion object {
        /**
         * Saved state keys read by the argument delegate; both entries must be present, and a
         * missing one throws IllegalArgumentException when its property is read.
         */
        const val ARG_BOX_ID = "PhoneLogsViewModel-args-boxId"
        const val ARG_PHONE_LOGS = "PhoneLogsViewModel-args-phoneLogs"
    }

    // Reads the saved state entry named by the property's ViewModelArgument annotation,
    // or by the property name when the annotation gives no name
    private fun <T> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The cast below is unchecked, so a stored value of the wrong type only fails where the
        // property is used.
        val value = savedStateHandle.get<Any>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
        @Suppress("UNCHECKED_CAST")
        value as T
    }

    /**
     * Read from saved state again on each access, since the delegate does not cache the value.
     */
    @ViewModelArgument(ARG_BOX_ID)
    internal val boxId: String by argument()

    @ViewModelArgument(ARG_PHONE_LOGS)
    private val initialLogs: PhoneCallList by argument()

    /**
     * initialLogs is read here during construction, so a missing ARG_PHONE_LOGS entry fails at
     * creation, and the passed list is shown before any load.
     */
    internal val _phoneCalls = MutableLiveData<PhoneCallList>(initialLogs)
    val phoneCalls: LiveData<PhoneCallList> = _phoneCalls

    private val _startIntent = SingleLiveEvent<PhoneActionLaunch>()
    val startIntent: LiveData<PhoneActionLaunch> = _startIntent

    private val _feedback = SingleLiveEvent<Feedback>()
    val feedback: LiveData<Feedback> = _feedback

    private val _showPicker = SingleLiveEvent<PhoneCallAction>()
    val showPicker: LiveData<PhoneCallAction> = _showPicker

    private val _actionRequest = MutableLiveData<RequestStatus>()
    val actionRequest: LiveData<RequestStatus> = _actionRequest

    /**
     * Returns silently when there is no list, no identified call with this id, or no number. A raw
     * number of 0123 gives the URI tel:0123. If the dial intent cannot be performed, a null intent
     * goes to the mapper, and nothing is emitted when the mapper returns null.
     */
    fun call(launchIn: Long) {
        val ui = _phoneCalls.value
        val phoneCall = ui?.list
            ?.filterIsInstance<PhoneCall.Identified>()
            ?.firstOrNull { it.id == launchIn }
        val phone = phoneCall?.phoneNumber ?: return
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${phone.rawNumber}")
        }
        val intent = SystemIntentToCallIntent().invoke(
            SystemIntent(
                dialIntent.takeIf { intentUseCase.repository.canPerformIntent(it) },
                SystemIntent.Type.DIAL
            )
        ) ?: return

        _startIntent.value = intent
    }

    /**
     * Contacts open their entry, and unknown numbers open the insert-or-edit screen. The when has
     * no else branch, so any new Identified subtype needs its own branch here.
     */
    fun addOrSeeContact(launchIn: Long) {
        val ui = _phoneCalls.value
        val phoneCall = ui?.list
            ?.filterIsInstance<PhoneCall.Identified>()
            ?.firstOrNull { it.id == launchIn }
            ?: return // Can't do anything on unidentified

        val systemIntent = when (phoneCall) {
            is PhoneCall.Identified.Contact -> {
                val uri = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_URI,
                    phoneCall.contactInfo.id.toString()
                )
                val seeIntent = Intent(Intent.ACTION_VIEW, uri)
                SystemIntent(
                    seeIntent.takeIf { intentUseCase.repository.canPerformIntent(it) },
                    SystemIntent.Type.SEE_CONTACT
                )
            }
            is PhoneCall.Identified.Unknown -> {
                val addIntent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
                    // The single contact item MIME type, together with the phone extra (the same
                    // key as ContactsContract.Intents.Insert.PHONE), pre-fills the number in the
                    // new or edited contact.
                    type = "vnd.android.cursor.item/contact"
                    putExtra("phone", phoneCall.phoneNumber.rawNumber)
                }
                SystemIntent(
                    addIntent.takeIf { intentUseCase.repository.canPerformIntent(it) },
                    SystemIntent.Type.ADD_CONTACT
                )
            }
        }
        val intent = SystemIntentToCallIntent().invoke(systemIntent)
            ?: return

        _startIntent.value = intent
    }

    fun copy(launchIn: Long) {
        val ui = _phoneCalls.value
        val phoneCall = ui?.list
            ?.filterIsInstance<PhoneCall.Identified>()
            ?.firstOrNull { it.id == launchIn }
            ?: return

        val number = phoneCall.phoneNumber ?: return

        // Parsing with a null default region only accepts numbers written in international form
        // with a leading plus. A number such as 0123456789 throws NumberParseException and is
        // copied raw, while +33123456789 is formatted for dialing from its own region.
        val formattedNumber = try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val phone = phoneUtil.parse(number.rawNumber, null)
            phoneUtil.formatNumberForMobileDialing(phone, phoneUtil.getRegionCodeForNumber(phone), true)
        } catch (e: NumberParseException) {
            number.rawNumber
        } ?: return

        systemServicesUseCase.copyInClipboard(formattedNumber)
        _feedback.value = Feedback.CopySuccess
    }

    fun onAskEmptyLog() {
        _feedback.value = Feedback.ConfirmEmptyLog
    }

    fun onAskFilter() {
        // Without a list there is no current filter, so no picker is shown.
        val filter = _phoneCalls.value?.filter ?: return
        _showPicker.value = PhoneCallAction.Filter(filter)
    }

    /**
     * Sets loading before the delete, unlike delete(id), and then reloads. Failures in either step
     * go to errorHandler, and the reload is skipped when the delete throws.
     */
    fun clearPhoneLogs() {
        viewModelScope.launch(errorHandler) {
            setLoading()

            useCase.phoneRepo.getApi(boxId).deleteCallLogs().exec()

            loadData()
        }
    }

    fun delete(id: Long) {
        viewModelScope.launch(errorHandler) {
            useCase.phoneRepo.getApi(boxId).deleteCallLog(id).exec()

            loadData()
        }
    }

    /**
     * The choice is written into the current list first so that loadData reads and stores it. When
     * there is no list, the choice is dropped and loadData falls back to the stored filter.
     */
    fun onFilterPicked(choice: PhoneCallList.Filter) {
        viewModelScope.launch(errorHandler) {
            _phoneCalls.value?.let { list ->
                _phoneCalls.value = list.copy(
                    filter = choice
                )
            }
            loadData()
        }
    }

    fun retry() {
        viewModelScope.launch(errorHandler) {
            loadData()
        }
    }

    /**
     * Each emission starts its own load in viewModelScope rather than inside the collector, so a
     * failing load does not end the collection.
     */
    fun setReloadChannel(reloadPage: Flow<Any>) {
        viewModelScope.launch {
            reloadPage.collect {
                viewModelScope.launch(errorHandler) {
                    loadData()
                }
            }
        }
    }

    /**
     * viewModelScope is cancelled once the model is cleared, so the request runs in a new Main
     * scope. Nothing waits for it, and its errors go to silentErrorHandler.
     */
    override fun onCleared() {
        CoroutineScope(Dispatchers.Main).launch(silentErrorHandler) {
            useCase.phoneRepo.getApi(boxId).markEveryCallLogAsRead().exec()
        }
    }

    fun onDisplayed(kClass: KClass<out Any>) {
        // A load starts only when the list is missing or empty. The screen name is recorded on
        // every call.
        val isEmpty = _phoneCalls.value?.list.isNullOrEmpty()
        if (isEmpty) {
            viewModelScope.launch(errorHandler { _feedback.value = Feedback.LoadError; true }) {
                setLoading()

                loadData()
            }
        }
        statUseCase.repository.setCurrentScreen(kClass, "callLogList")
    }

    fun showActions(launchIn: Long) {
        val ui = _phoneCalls.value
        // Unlike the other row actions, this searches every call, including unidentified ones.
        // Nothing is shown when the list has no device capabilities.
        ui?.list?.find { it.id == launchIn }?.let { phoneCall ->
            _phoneCalls.value?.deviceCapabilities?.let {
                _showPicker.value = PhoneCallAction.Call(phoneCall, it)
            }
        }
    }

    private suspend fun loadData() {
        // With no list yet, the filter is null and the stored one is used; a chosen one is stored.
        val filter = when (_phoneCalls.value?.filter) {
            PhoneCallList.Filter.ALL -> PhoneCallFilter.ALL
            PhoneCallList.Filter.MISSED -> PhoneCallFilter.MISSED
            // The presentation filter INCOMING maps to the domain filter ACCEPTED. The other
            // filters keep their names.
            PhoneCallList.Filter.INCOMING -> PhoneCallFilter.ACCEPTED
            PhoneCallList.Filter.OUTGOING -> PhoneCallFilter.OUTGOING
            null -> null
        }
        // The enum name is stored in the saved phone settings before getPhoneCalls runs, so MISSED
        // is stored as the text MISSED.
        filter?.let { useCase.phoneRepo.savePhoneSettings(boxId, useCase.phoneRepo.appPreferences.getPhoneSettings(boxId).copy(filter = it.name)) }
        val calls = useCase.getPhoneCalls(boxId)
        val capabilities = useCase.getPhoneCapabilities()

        val anonymousMapper = AnonymousCallToPresentationMapper()
        val unknownMapper = UnknownCallToPresentationMapper()
        val contactMapper = ContactCallToPresentationMapper()
        // The list is rebuilt from the response, using its filter, each call mapped by its domain
        // kind, and the capabilities. This replaces the filter set in onFilterPicked.
        _phoneCalls.value = PhoneCallList(
            PhoneCallFilterToPresentation().invoke(calls.filter),
            calls.calls.map { call ->
                when (call) {
                    is DomainPhoneCall.Anonymous -> anonymousMapper.invoke(call)
                    is DomainPhoneCall.Identified.Contact -> contactMapper.invoke(call)
                    is DomainPhoneCall.Identified.Unknown -> unknownMapper.invoke(call)
                }
            },
            PhoneCapabilitiesToUiMapper().invoke(capabilities)
        )
        // Reached only when every step succeeded. An exception skips it and goes to the handler of
        // the launching coroutine.
        setDone()
    }
}
