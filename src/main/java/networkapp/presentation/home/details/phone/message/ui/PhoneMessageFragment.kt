/*
 * Shows the voicemail message list of one box and connects the list view model to the parent phone
 * screen. All wiring happens in onViewStateRestored against viewLifecycleOwner, so every observer
 * lives only as long as the view. The parent PhoneViewModel receives read-state changes, the
 * reload channel, permission requests and intents to start. A message action from the view model
 * opens the action picker. The picker's result comes back under PICKER_RESULT_KEY and is turned
 * into a view model call by its action type.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import common.presentation.common.ui.ContentLoadingViewHolder
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionType
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionPickerResult
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction
import networkapp.presentation.home.details.phone.main.ui.PhoneFragmentDirections
import networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel
import networkapp.presentation.home.details.phone.message.viewmodel.PhoneMessageListViewModel
import networkapp.presentation.home.details.phone.message.viewmodel.download
import networkapp.presentation.home.details.phone.message.viewmodel.downloadDestinationIsReady
import networkapp.presentation.home.details.phone.message.viewmodel.retry
import networkapp.presentation.home.details.phone.message.viewmodel.setReloadChannel
import networkapp.presentation.home.details.phone.message.viewmodel.share

@AndroidEntryPoint
class PhoneMessageFragment : Hilt_PhoneMessageFragment() {

    /**
     * Read from the arguments on every access; if the arguments or the key are missing, the null
     * value fails the cast to String.
     */
    private val boxId: String
        get() = arguments?.get("PhoneMessagesViewModel-args-boxId") as String
    private val viewModel: PhoneMessageListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this is the same instance the parent screen uses.
     */
    private val parentViewModel: PhoneViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Registered as a field because activity-result launchers must exist before the fragment
     * starts. A null uri, as when the document picker is cancelled, is ignored.
     */
    private val startCreateDownloadDestinationForResult = registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
        if (uri != null) viewModel.downloadDestinationIsReady(uri)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first display.
        viewModel.onDisplayed(PhoneMessageFragment::class)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Both view holders are built for each new view, and no reference to them is kept here.
        PhoneMessageListViewHolder(requireView(), viewLifecycleOwner, viewModel)
        ContentLoadingViewHolder(
            requireView(),
            R.id.content,
            viewLifecycleOwner,
            viewModel.requestStatus,
            viewModel::retry
        )
        viewModel.readStatusChanged.observe(viewLifecycleOwner, parentViewModel::onMessageReadChanged)
        viewModel.setReloadChannel(parentViewModel.reload)
        // Read from the phoneFragment back-stack entry, so the picker must publish its result
        // there under the same key.
        dialogNavigationResult<PhoneMessageActionPickerResult>(
            PICKER_RESULT_KEY, R.id.phoneFragment
        ).observe(viewLifecycleOwner) { result ->
            val (id, action) = result.id to result.action
            when (action) {
                PhoneMessageActionType.CALL -> {
                    viewModel.call(id)
                }
                PhoneMessageActionType.DELETE -> {
                    viewModel.askDelete(id)
                }
                // Both mark actions lead to the same call, so the message id alone decides what
                // the view model changes.
                PhoneMessageActionType.MARK_AS_READ, PhoneMessageActionType.MARK_AS_UNREAD -> {
                    viewModel.toggleReadStatus(id)
                }
                PhoneMessageActionType.SHARE -> {
                    viewModel.share(id)
                }
                PhoneMessageActionType.DOWNLOAD -> {
                    viewModel.download(id)
                }
                PhoneMessageActionType.ADD_TO_CONTACT -> {
                    // Only ADD_TO_CONTACT checks READ_CONTACTS. When it is denied, the parent asks
                    // for it, and the action is not retried here.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                        viewModel.addOrSeeContact(id)
                    else
                        parentViewModel.askPermission()
                }
                PhoneMessageActionType.SEE_CONTACT -> {
                    viewModel.addOrSeeContact(id)
                }
                PhoneMessageActionType.COPY -> {
                    viewModel.copy(id)
                }
            }
        }
        // A Message action opens the picker for this box. A CreateDownloadDestination action opens
        // the create-document screen with the suggested file name, and the chosen uri returns
        // through the launcher above.
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PhoneMessageAction.Message -> navigateSafe(
                    PhoneFragmentDirections.ActionPhoneToMessageActionPicker(boxId, action)
                )
                is PhoneMessageAction.CreateDownloadDestination -> {
                    startCreateDownloadDestinationForResult.launch(action.fileName)
                }
            }
        }

        viewModel.startIntent.observe(viewLifecycleOwner) {
            // The parent starts each intent, so the launch is handled outside this fragment.
            parentViewModel.onActionLaunch(it)
        }
    }

    companion object {
        /**
         * The picker and dialogNavigationResult must both use this key, or results never arrive.
         */
        private const val PICKER_RESULT_KEY = "PhoneMessageFragment-action-picker-result"
    }
}
