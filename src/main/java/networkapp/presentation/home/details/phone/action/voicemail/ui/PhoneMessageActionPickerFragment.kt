/*
 * Shows a bottom-sheet action picker for the single voicemail message passed in the navigation
 * arguments, and returns the chosen action through a navigation result. getActions builds the
 * sheet's header and its list of actions. Anonymous messages get an action set built here; every
 * other message gets the set from PhoneMessageActionOtherMapper. When the user picks an action,
 * onActionRequest stores a PhoneMessageActionPickerResult under args.resultKey and closes the
 * sheet. onViewCreated attaches PhoneActionCustomViewHolder to the base class's viewModel for the
 * sheet's custom view.
 */
package networkapp.presentation.home.details.phone.action.voicemail.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.ui.ActionPickerBottomSheetDialog
import common.presentation.common.ui.bottomsheet.viewmodel.ActionPickerViewModel
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.setMaxHeight
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.action.common.ui.PhoneActionCustomViewHolder
import networkapp.presentation.home.details.phone.action.voicemail.mapper.Actions
import networkapp.presentation.home.details.phone.action.voicemail.mapper.PhoneMessageActionOtherMapper
import networkapp.presentation.home.details.phone.action.voicemail.mapper.PhoneMessageToImageUi
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionItem
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionPickerResult
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionType
import networkapp.presentation.home.details.phone.common.mapper.PhoneDateToFormat
import networkapp.presentation.home.details.phone.common.mapper.PhoneDurationFormatter
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToUi
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

internal class PhoneMessageActionPickerFragment
	: ActionPickerBottomSheetDialog<PhoneMessageAction.Message>() {

	private val args by navArgs<PhoneMessageActionPickerFragmentArgs>()

	override fun getActions(): ActionPickerUi<PhoneMessageAction.Message> {
		val context = requireContext()
		val messageToImageUi = PhoneMessageToImageUi()
		val actionOtherMapper = PhoneMessageActionOtherMapper()
		val defaultName = context.getString(R.string.phone_call_default_name)
		val phoneNumberFormat = PhoneNumberToUi()
		val dateFormat = PhoneDateToFormat(context)
		val durationFormat = PhoneDurationFormatter(context)
		val message = args.message
		val date = message.message
		// Despite its name, date holds the PhoneMessage itself, and its subtype decides the action
		// set. An anonymous message gets Delete as its only main action. Its secondary actions are
		// a read toggle, Share and Download, and the toggle offers the opposite of isRead, so a
		// read message shows MarkAsUnread.
		val actions = when (date) {
			is PhoneMessage.Anonymous -> Actions(
				listOf(
					PhoneMessageActionItem.Delete
				),
				listOf(
					if (date.isRead) PhoneMessageActionItem.MarkAsUnread else PhoneMessageActionItem.MarkAsRead,
					PhoneMessageActionItem.Share,
					PhoneMessageActionItem.Download
				)
			)
			else -> actionOtherMapper(message)
		}
		// The title follows the message subtype: an anonymous message shows the default name. An
		// unknown caller shows the formatted number, or the default name when the number is null.
		// A contact shows the contact name. maxMainActionCount is one more than the main list, so
		// an anonymous message gives 1 + 1 = 2. The subtitle joins the date text and the duration
		// with a space. The duration formatter returns null for zero seconds, and listOfNotNull
		// then drops it, leaving only the date.
		return ActionPickerUi(
			icon = messageToImageUi(message),
			title = when (date) {
				is PhoneMessage.Anonymous -> defaultName
				is PhoneMessage.Identified.Unknown -> date.phoneNumber?.let(phoneNumberFormat) ?: defaultName
				is PhoneMessage.Identified.Contact -> date.contactInfo.name
			},
			actions = actions.mainActions + actions.secondaryActions,
			maxMainActionCount = actions.mainActions.size + 1,
			targets = listOf(message),
			subtitle = listOfNotNull(
				dateFormat(date.date),
				durationFormat(date.durationSec.toInt())
			).joinToString(" "),
			subtitleIcon = R.drawable.ic_call_message,
			titleMode = ActionPickerUi.TitleMode.COMPACT
		)
	}

	// Only the first target's message id is reported, and getActions puts exactly one message in
	// targets. The picked action must be a PhoneMessageActionType, otherwise the cast throws.
	override fun onActionRequest(result: ActionPickerResult<PhoneMessageAction.Message>) {
		setNavigationResult(
			args.resultKey,
			PhoneMessageActionPickerResult(
				id = result.targets.first().message.id,
				action = result.action as PhoneMessageActionType
			)
		)
		// The result is set before dismissing, so it is already stored under resultKey when the
		// sheet closes.
		dismiss()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This runs after super.onViewCreated so the view and the base viewModel already exist. It
		// is tied to viewLifecycleOwner so its observers follow the view's lifetime, not the
		// fragment's.
		PhoneActionCustomViewHolder(
			containerView = view,
			owner = viewLifecycleOwner,
			actionPickerViewModel = viewModel
		)
		setMaxHeight()
	}
}
