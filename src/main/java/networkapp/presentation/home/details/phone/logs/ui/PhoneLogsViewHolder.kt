/*
 * Connects the phone log page's views to PhoneLogsViewModel: the init block sets up the list, with
 * an adapter that sends row clicks to the view model, dividers for call rows and no change
 * animations, then observes the view model's phoneCalls and feedback streams with the given owner.
 * Each emitted PhoneCallList is mapped by showCalls into a filter header followed by one row per
 * call, and the empty-state text follows the active filter. Feedback values become snackbars or a
 * destructive confirmation dialog whose positive button clears the logs. The adapter has to be in
 * place before the observers are registered, because showCalls casts it back to PhoneCallAdapter.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.common.mapper.PhoneDateToFormat
import networkapp.presentation.home.details.phone.common.model.PhoneCall
import networkapp.presentation.home.details.phone.logs.mapper.PhoneLogToImageUi
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.model.PhoneCallListItem
import networkapp.presentation.home.details.phone.logs.model.PhoneCallType
import networkapp.presentation.home.details.phone.logs.model.PhoneFilterListItem
import networkapp.presentation.home.details.phone.logs.model.PhoneListItem
import networkapp.presentation.home.details.phone.logs.viewmodel.PhoneLogsViewModel
import java.util.concurrent.TimeUnit

class PhoneLogsViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    val viewModel: PhoneLogsViewModel,
) : LayoutContainer {
    /**
     * The delegate runs on every access, but it caches the binding in the view's tag, so only the
     * first access calls bind.
     */
    private val binding by PhoneLogsViewHolderBinding

    init {
        binding.phoneLogList.apply {
            // The click position is ignored; only the item's type decides which view model method
            // runs.
            PhoneCallAdapter({ _, item ->
                // A call row opens its actions, the filter header the filter picker.
                if (item is PhoneCallListItem) viewModel.showActions(item.id) else viewModel.onAskFilter()
            }).let {
                // This must stay a PhoneCallAdapter, because showCalls casts the adapter to that
                // type when it submits rows.
                adapter = it
            }

            // Only the CALL view type's ordinal is in the array, so the filter header's type is
            // left out of it.
            addItemDecoration(
                DividerItemDecorationSpacing(
                    context,
                    intArrayOf(PhoneListItem.ViewType.CALL.ordinal)
                ).apply {
                    // The !! throws if the drawable cannot be resolved.
                    setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                }
            )

            // With change animations off, a changed row is rebound in place and is not
            // cross-faded.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }

        // These are registered last, so any emission that reaches showCalls finds the adapter
        // already set.
        viewModel.phoneCalls.observe(owner, ::showCalls)
        viewModel.feedback.observe(owner, ::onFeedback)
    }

    private fun showCalls(phoneCallList: PhoneCallList) {
        val calls = phoneCallList.list
        // The placeholder's text is set on every emission, but it is visible only when the
        // filtered list has no calls.
        binding.phoneLogListPlaceHolder.visibility = if (calls.isEmpty()) View.VISIBLE else View.GONE
        binding.phoneLogListPlaceHolder.setText(
            when (phoneCallList.filter) {
                PhoneCallList.Filter.ALL -> R.string.phone_logs_empty_all
                PhoneCallList.Filter.MISSED -> R.string.phone_logs_empty_missed
                PhoneCallList.Filter.INCOMING -> R.string.phone_logs_empty_incoming
                PhoneCallList.Filter.OUTGOING -> R.string.phone_logs_empty_outgoing
            }
        )
        requireContext().run {
            val deviceCapabilities = phoneCallList.deviceCapabilities
            val anonymousNumber = getString(R.string.phone_call_default_name)
            val dateFormat = PhoneDateToFormat(this)
            val logToImageUi = PhoneLogToImageUi(deviceCapabilities)
            // The header is always the first item, so the submitted list holds calls.size + 1
            // items even when there are no calls.
            val items = buildList {
                add(
                    PhoneFilterListItem(
                        filterLabel = when (phoneCallList.filter) {
                            PhoneCallList.Filter.ALL -> R.string.phone_call_filter_all
                            PhoneCallList.Filter.MISSED -> R.string.phone_call_filter_missed
                            PhoneCallList.Filter.INCOMING -> R.string.phone_call_filter_incoming
                            PhoneCallList.Filter.OUTGOING -> R.string.phone_call_filter_outgoing
                        }
                    )
                )
                addAll(
                    calls.map { call ->
                        PhoneCallListItem(
                            id = call.id,
                            label = when (call) {
                                is PhoneCall.Anonymous -> anonymousNumber
                                is PhoneCall.Identified.Unknown -> {
                                    // A stored name wins. Otherwise the number is formatted,
                                    // nationally or internationally according to isNational.
                                    call.name ?: call.phoneNumber.let { number ->
                                        // Falls back to the raw number when it cannot be parsed
                                        try {
                                            val util = PhoneNumberUtil.getInstance()
                                            // With a null default region, libphonenumber can only
                                            // parse numbers written in international form with a
                                            // leading '+'. Other numbers throw and end up in the
                                            // catch below.
                                            util.format(
                                                util.parse(number.rawNumber, null),
                                                if (number.isNational) PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                                                else PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                            )
                                        } catch (e: NumberParseException) {
                                            number.rawNumber
                                        }
                                    }
                                }
                                is PhoneCall.Identified.Contact -> {
                                    call.contactInfo.name
                                }
                            },
                            eventInfo =
                            listOf(
                                dateFormat(call.date),
                                call.durationInSecond.let {
                                    // For example, 45 becomes the seconds string with 45, and 125
                                    // becomes the minutes string with 2, since toMinutes
                                    // truncates. A value of 0 or less gives null, which
                                    // filterNotNull drops, so eventInfo is then just the date with
                                    // no trailing space.
                                    when {
                                        it <= 0 -> null
                                        it < 60 -> getString(R.string.phone_call_duration_sec, it)
                                        else -> getString(
                                            R.string.phone_call_duration_min,
                                            TimeUnit.SECONDS.toMinutes(it.toLong())
                                        )
                                    }
                                }
                            )
                                .filterNotNull()
                                .joinToString(separator = " "),
                            image = logToImageUi(call),
                            callTypeDrawable = when (call.type) {
                                PhoneCallType.MISSED -> R.drawable.ic_call_missing
                                PhoneCallType.INCOMING -> R.drawable.ic_call_incoming
                                PhoneCallType.OUTGOING -> R.drawable.ic_call_outgoing
                            },
                            isNew = call.isNew
                        )
                    }
                )
            }

            (binding.phoneLogList.adapter as PhoneCallAdapter).submitList(items)
        }
    }

    /**
     * The when is the function's value, so every branch has to yield Unit; the dialog branch ends
     * with an explicit Unit for that reason.
     */
    private fun onFeedback(feedback: PhoneLogsViewModel.Feedback) = when (feedback) {
        PhoneLogsViewModel.Feedback.CopySuccess -> {
            Snackbar.make(
                containerView,
                containerView.resources.getText(R.string.phone_copy_success),
                Snackbar.LENGTH_SHORT
            ).show()
        }
        PhoneLogsViewModel.Feedback.LoadError -> {
            Snackbar.make(
                containerView,
                containerView.resources.getText(R.string.phone_call_load_error),
                Snackbar.LENGTH_LONG
            ).show()
        }
        PhoneLogsViewModel.Feedback.ConfirmEmptyLog -> {
            requireContext().run {
                // The logs are cleared only from the positive button. Cancel just dismisses the
                // dialog.
                CompatMaterialAlertDialogBuilder(this, R.style.Dialog_Destructive).apply {
                    setTitle(R.string.phone_logs_confirm_empty_title)
                    setMessage(R.string.phone_logs_confirm_empty_desc)
                    setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
                    setPositiveButton(R.string.empty) { _, _ ->
                        viewModel.clearPhoneLogs()
                    }
                }.create().show()
            }
            Unit
        }
    }
}
