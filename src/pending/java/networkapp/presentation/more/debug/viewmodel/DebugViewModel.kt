/*
 * Drives a debug settings screen for either the app or one box, chosen by the screen arguments. It
 * builds a fixed list of debug entries, maps them to display items and publishes them, both on
 * creation and after each change. A tap goes through onAction and becomes a one-shot Action for
 * the view. The view's answer returns through onActionResult, which either creates a mock box or
 * turns the action into an updated item for onUpdate. onUpdate shows the new item at once, then
 * after 250 ms stores it as a setting, signals the change and rebuilds the list.
 */
package networkapp.presentation.more.debug.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.repository.AnalyticsRepository
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.debug.model.DebugEntry.Analytics.Log
import networkapp.domain.debug.model.DebugEntry.Analytics.ValidationMode
import networkapp.domain.debug.model.DebugEntry.Application.HomeDisplayCount
import networkapp.domain.debug.model.DebugEntry.Application.LastAppVersion
import networkapp.domain.debug.model.DebugEntry.Application.LastChangelogDisplayed
import networkapp.domain.debug.model.DebugEntry.Box.Devices.ProfileSuggestionDismissed
import networkapp.domain.debug.model.DebugEntry.Box.DisplayServerStorageInfo
import networkapp.domain.debug.model.DebugEntry.Box.DisplayWarningWifiEncryption
import networkapp.domain.debug.model.DebugEntry.Box.DisplayWarningWifiEncryptionReset
import networkapp.domain.debug.model.DebugEntry.Box.MacFilterAppliedType
import networkapp.domain.debug.model.DebugEntry.Box.UserPersona.ResetConsumedTips
import networkapp.domain.debug.model.DebugEntry.Box.UserPersona.ResetSubscribedTips
import networkapp.domain.debug.model.DebugEntry.Box.UserPersona.SubscribeToAllTips
import networkapp.domain.debug.model.DebugEntry.Box.WakeOnPon.DeleteWakeSid
import networkapp.domain.debug.model.DebugEntry.Box.WakeOnPon.FakeWakeSid
import networkapp.domain.debug.model.DebugEntry.Box.WakeOnPon.WakeState
import networkapp.domain.debug.model.DebugEntry.InAppUpdate.DaysSincePublication
import networkapp.domain.debug.model.DebugEntry.InAppUpdate.DisplayDayCount
import networkapp.domain.debug.model.DebugEntry.InAppUpdate.State
import networkapp.domain.debug.model.DebugEntry.MockBox.Create
import networkapp.domain.debug.model.DebugEntry.Notification.ForceNotificationDisplay
import networkapp.domain.debug.model.DebugEntry.Notification.Id
import networkapp.domain.debug.model.DebugEntry.Phone.CanDisplayPermission
import networkapp.domain.debug.model.DebugEntry.Phone.Clear
import networkapp.domain.debug.model.DebugEntry.Phone.Show
import networkapp.domain.debug.model.DebugEntry.Rating.DisplayCount
import networkapp.domain.debug.model.DebugEntry.Rating.DisplayDate
import networkapp.domain.debug.model.DebugEntry.Repeater.InstallationWarning
import networkapp.domain.debug.model.DebugEntry.Repeater.TooClose
import networkapp.domain.debug.model.DebugEntry.Wifi.PlanningHelp
import networkapp.domain.debug.usecase.DebugUseCase
import networkapp.presentation.more.debug.mapper.DebugActionToUpdatedItem
import networkapp.presentation.more.debug.mapper.DebugItemMapper
import networkapp.presentation.more.debug.mapper.DebugItemToAction
import networkapp.presentation.more.debug.mapper.DebugItemToDomainMapper
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.model.DebugType
import networkapp.domain.debug.model.DebugEntry.InAppUpdate.Clear as ClearInAppUpdate
import networkapp.domain.debug.model.DebugEntry.InAppUpdate.Error as InAppUpdateError
import networkapp.domain.debug.model.DebugEntry.Rating.Clear as ClearRating

internal class DebugViewModel(
    override val savedStateHandle: SavedStateHandle,
    val useCase: DebugUseCase,
    private val systemServicesUseCase: SystemServicesUseCase,
) : RequestStatusViewModel(null) {

    /**
     * Both values are read from the screen arguments. onUpdate passes boxId to the domain mapper
     * for every type, so it is read even when settingsType is APP.
     */
    internal val boxId: String by argument()
    private val settingsType: DebugType by argument()

    /**
     * Holds the current items. onUpdate and onActionResult look items up here by id, so until the
     * first refresh has set a list they find nothing.
     */
    private val _items = MutableLiveData<List<DebugItem>>()
    val items: LiveData<List<DebugItem>> = _items

    private val _action = SingleLiveEvent<Action>()
    val action: LiveData<Action> = _action

    /**
     * Emitted only when an update changes an item, compared by equality with the item that was in
     * the list before.
     */
    private val _updatedItem = SingleLiveEvent<DebugItem>()
    val updatedItem: LiveData<DebugItem> = _updatedItem

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Passes the text straight to the system services use case and leaves the list untouched.
     */
    fun addToClipboard(value: String) {
        systemServicesUseCase.copyInClipboard(value)
    }

    fun onAction(item: DebugItem) {
        // Items with no matching action are ignored. Each action is delivered to the observer once.
        val action = DebugItemToAction(item)
        if (action != null) {
            _action.value = action
        }
    }

    fun onActionResult(action: Action) {
        when (action) {
            is Action.CreateMockBox -> {
                // A mock box is created only when url, port and name are all set; any missing
                // value drops the request silently, and failures in createMockBox go to
                // errorHandler.
                val url = action.url ?: return
                val port = action.port ?: return
                val name = action.name ?: return
                viewModelScope.launch(errorHandler) {
                    useCase.createMockBox(url, port, name)
                }
            }
            else -> {
                // Other actions are tied back to their item by itemId. An unknown id, a list not
                // yet loaded, or an action the mapper cannot apply all end here without any
                // change.
                val item = _items.value?.firstOrNull { it.id == action.itemId } ?: return
                val updatedItem = DebugActionToUpdatedItem(action, item) ?: return
                onUpdate(updatedItem)
            }
        }
    }

    /**
     * Turns ForceNotificationDisplay off directly in the settings without rebuilding the displayed
     * list.
     */
    fun onNotificationsPermissionDenied() {
        useCase.changeSetting(ForceNotificationDisplay(false))
    }

    fun onUpdate(item: DebugItem) {
        // Captured before the replacement so that the delayed block can tell whether the item
        // really changed.
        val oldItem = _items.value?.firstOrNull { it.id == item.id }

        // item.id is used as the list position, so ids must match positions: the item with id 3
        // replaces the fourth element. With no list yet, the value stays null.
        _items.value = _items.value?.toMutableList()?.also {
            it[item.id] = item
        }

        // The list shows the edit at once, while the setting write, the change event and the
        // reload run 250 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            useCase.changeSetting(DebugItemToDomainMapper(boxId)(item))

            if (oldItem != item) _updatedItem.value = item

            viewModelScope.launch {
                refresh()
            }
        }, 250)
    }

    /**
     * Builds the entries synchronously and replaces the whole list, so any item state not derived
     * from the entries is discarded.
     */
    private fun refresh() {
        val items = when (settingsType) {
            DebugType.APP -> {
                useCase.debugRepository.getAnalyticsDebugMode()
                useCase.debugRepository.getInAppUpdateState()
                // The APP screen lists 17 entries in a fixed order with fixed initial values. Each
                // entry's position becomes its index for DebugItemMapper, so reordering changes
                // which index each entry gets.
                listOf(
                    Id(null),
                    ForceNotificationDisplay(false),
                    DisplayDate(0),
                    DisplayCount(0),
                    ClearRating,
                    Log(false),
                    ValidationMode(AnalyticsRepository.DebugMode.DISABLED),
                    PlanningHelp(false),
                    LastAppVersion(null),
                    LastChangelogDisplayed(null),
                    HomeDisplayCount(0),
                    State(State.Type.ERROR),
                    InAppUpdateError(true),
                    DaysSincePublication(0),
                    DisplayDayCount(null),
                    ClearInAppUpdate,
                    Create,
                )
            }
            // The BOX screen lists 16 entries, all bound to boxId. The wake state and SID values
            // are read from wakeRepository for this box on every refresh.
            DebugType.BOX -> {
                useCase.debugRepository.getMacFilterSettings(boxId)
                val wakePort = useCase.wakeRepository.getBoxWakeState(boxId)
                val wopSid = useCase.wakeRepository.getBoxWopSid(boxId)
                val fakeWopSid = useCase.wakeRepository.getBoxWopSid(boxId)
                useCase.debugRepository.getRepeaterAdviceDisplayed(boxId)
                // Whole days since the Unix epoch, truncated: 864_000_000 ms gives 10. TooClose
                // receives this value as an Int.
                val fakeDate = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                listOf(
                    DisplayWarningWifiEncryption(boxId, -1),
                    DisplayWarningWifiEncryptionReset(boxId),
                    MacFilterAppliedType(boxId, MacFilterType.UNKNOWN),
                    DisplayServerStorageInfo(boxId, false),
                    WakeState(boxId, wakePort),
                    DeleteWakeSid(boxId, wopSid),
                    FakeWakeSid(boxId, fakeWopSid),
                    ResetSubscribedTips(boxId),
                    SubscribeToAllTips(boxId),
                    ResetConsumedTips(boxId),
                    ProfileSuggestionDismissed(boxId, false),
                ) + listOf(
                    InstallationWarning(boxId, false),
                    TooClose(boxId, fakeDate.toInt()),
                ) + listOf(
                    Show(boxId, false),
                    CanDisplayPermission(boxId, false),
                    Clear(boxId),
                )
            }
        }

        // mapIndexed hands DebugItemMapper each entry together with its 0-based position.
        _items.value = items.mapIndexed(DebugItemMapper())
    }

    /**
     * Every action carries the itemId of the item it came from, and onActionResult uses it to find
     * that item again.
     */
    sealed interface Action {
        val itemId: Int

        data class Confirm(override val itemId: Int, val confirmed: Boolean) : Action
        data class ShowDatePicker(override val itemId: Int, val time: Long?) : Action
        data class TextInput(
            val value: String?,
            override val itemId: Int,
            @StringRes val titleRes: Int,
        ) : Action {
            /**
             * Combines itemId, titleRes and value in that order, using 0 for a null value. For
             * example, itemId 2, titleRes 5 and a null value give (2*31+5)*31 = 2077. equals stays
             * the generated one over all three properties.
             */
            override fun hashCode(): Int =
                (itemId.hashCode() * 31 + titleRes.hashCode()) * 31 + (value?.hashCode() ?: 0)

            /**
             * Lists itemId before titleRes and value, unlike the constructor order.
             */
            override fun toString(): String = "TextInput(itemId=$itemId, titleRes=$titleRes, value=$value)"
        }
        data class AddToClipboard(
            val value: String?,
            override val itemId: Int,
        ) : Action {
            /**
             * itemId 3 with a null value gives 93. Equal actions still hash equally, since both
             * equals and hashCode use only itemId and value.
             */
            override fun hashCode(): Int = itemId.hashCode() * 31 + (value?.hashCode() ?: 0)

            override fun toString(): String = "AddToClipboard(itemId=$itemId, value=$value)"
        }
        /**
         * All fields but itemId are nullable. onActionResult acts only when url, port and name are
         * all non-null, and it never reads itemId for this action.
         */
        data class CreateMockBox(
            override val itemId: Int,
            val url: String?,
            val port: Int?,
            val name: String?,
        ) : Action
    }
}
