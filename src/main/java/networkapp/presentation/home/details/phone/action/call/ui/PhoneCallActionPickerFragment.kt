/*
 * Builds a bottom-sheet action picker for one phone-log entry taken from the navigation arguments,
 * and sends the chosen action back to whoever opened it. getActions turns the entry into an
 * ActionPickerUi with a title, a subtitle made of date and duration, a call-direction icon and an
 * action list. The action list depends on whether the caller is a known contact, an identified
 * non-contact or anonymous. When the user picks an action, onActionRequest posts a
 * PhoneCallActionPickerResult under the result key from the arguments and closes the sheet.
 * onViewCreated attaches a custom view holder to the base class's viewModel and limits the sheet
 * height.
 */
package networkapp.presentation.home.details.phone.action.call.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.ui.ActionPickerBottomSheetDialog
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.setMaxHeight
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.action.call.mapper.PhoneLogToImageUi
import networkapp.presentation.home.details.phone.action.call.model.PhoneCallActionItem
import networkapp.presentation.home.details.phone.action.call.model.PhoneCallActionPickerResult
import networkapp.presentation.home.details.phone.action.call.model.PhoneCallActionType
import networkapp.presentation.home.details.phone.action.common.ui.PhoneActionCustomViewHolder
import networkapp.presentation.home.details.phone.common.mapper.PhoneDateToFormat
import networkapp.presentation.home.details.phone.common.mapper.PhoneDurationFormatter
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToUi
import networkapp.presentation.home.details.phone.common.model.PhoneCall
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction
import networkapp.presentation.home.details.phone.logs.model.PhoneCallType

class PhoneCallActionPickerFragment : ActionPickerBottomSheetDialog<PhoneCallAction.Call>() {

    /**
     * Read lazily from the fragment arguments, so a missing or null required key only fails on
     * first access here.
     */
    private val args: PhoneCallActionPickerFragmentArgs by navArgs()

    override fun getActions(): ActionPickerUi<PhoneCallAction.Call> {
        val context = requireContext()
        val mapToImage = PhoneLogToImageUi()
        val mapPhoneNumberToUi = PhoneNumberToUi()
        val mapDateToLabel = PhoneDateToFormat(context)
        val mapDurationInSecond = PhoneDurationFormatter(context)

        val target = args.call
        val image = mapToImage(target)
        // This default title remains only for Anonymous entries, because the when below replaces
        // it in both Identified cases.
        var title = context.getString(R.string.phone_call_default_name)
        val phone = target.call
        when (phone) {
            is PhoneCall.Identified -> {
                when (phone) {
                    is PhoneCall.Identified.Contact -> {
                        title = phone.contactInfo.name
                    }

                    is PhoneCall.Identified.Unknown -> {
                        // An unknown caller's own name takes priority; when it is null, the
                        // formatted phone number is shown instead.
                        title = phone.name ?: mapPhoneNumberToUi(phone.phoneNumber)
                    }
                }
            }

            is PhoneCall.Anonymous -> {}
        }
        // Call is offered only when the entry's capabilities allow it, and filterNotNull removes
        // the null placeholder, so a non-callable contact gets three items. Anonymous entries
        // offer Delete alone.
        val actions = when (phone) {
            is PhoneCall.Identified.Contact -> listOf(
                if (target.capabilities.canCall) PhoneCallActionItem.Call else null,
                PhoneCallActionItem.Delete,
                PhoneCallActionItem.SeeContact,
                PhoneCallActionItem.Copy
            ).filterNotNull()

            is PhoneCall.Identified.Unknown -> listOf(
                if (target.capabilities.canCall) PhoneCallActionItem.Call else null,
                PhoneCallActionItem.Delete,
                PhoneCallActionItem.AddContact,
                PhoneCallActionItem.Copy
            ).filterNotNull()

            is PhoneCall.Anonymous -> listOf(PhoneCallActionItem.Delete)
        }
        // The entry is the only target, which lets onActionRequest read it back with first().
        val targets = listOf(target)
        // A null date or duration label is dropped before joining, so two labels are separated by
        // one space, one label stands alone, and two nulls give an empty string.
        val subTitle = listOf(
            mapDateToLabel(phone.date),
            mapDurationInSecond(phone.durationInSecond)
        ).filterNotNull().joinToString(" ")
        // The when covers all three call types, so the value is never null even though it is
        // declared Int?.
        @DrawableRes val titleFirstVectorDrawable: Int? = when (phone.type) {
            PhoneCallType.INCOMING -> R.drawable.ic_call_incoming
            PhoneCallType.OUTGOING -> R.drawable.ic_call_outgoing
            PhoneCallType.MISSED -> R.drawable.ic_call_missing
        }
        return ActionPickerUi(
            title = title,
            actions = actions,
            targets = targets,
            titleMode = ActionPickerUi.TitleMode.COMPACT,
            icon = image,
            subtitle = subTitle,
            subtitleIcon = titleFirstVectorDrawable,
        )
    }

    override fun onActionRequest(result: ActionPickerResult<PhoneCallAction.Call>) {
        // The result is posted under the caller-supplied key so that the opener can pick it out;
        // it carries only the call id, not the whole entry.
        setNavigationResult(
            args.resultKey,
            PhoneCallActionPickerResult(
                phoneCallId = result.targets.first().call.id,
                action = result.action as PhoneCallActionType
            )
        )
        // The sheet closes only after the result has been posted.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the view built by the base class exists when the holder binds
        // to it with the view's lifecycle.
        PhoneActionCustomViewHolder(view, viewLifecycleOwner, viewModel)
        setMaxHeight()
    }
}
