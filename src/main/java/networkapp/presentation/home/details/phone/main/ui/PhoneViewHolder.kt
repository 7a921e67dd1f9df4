/*
 * Binds the phone details screen to its PhoneViewModel. Setup wires a long press on the number to
 * copying, forwards pager page changes to the view model, and observes two LiveData streams.
 * Feedback events show a snackbar or a removal-confirmation dialog. Each phone update formats the
 * number into the collapsing toolbar title and sizes the location view to that text. The pager
 * adapter is built once, and the tab mediator is attached once; later updates only relabel the
 * tabs.
 */
package networkapp.presentation.home.details.phone.main.ui

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import common.presentation.common.extension.ui.setOnPageChangeListener

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PhoneFragmentBinding

import networkapp.presentation.home.details.phone.common.model.Phone
import networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel

class PhoneViewHolder(
    override val containerView: View,
    val fragment: Fragment,
    val boxId: String,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: PhoneViewModel
) : LayoutContainer {

    private val binding: PhoneFragmentBinding by viewBinding()

    /**
     * Null until the first phone update, so later updates never rebuild the pager or lose the
     * user's position.
     */
    private var phoneAdapter: PhoneAdapter? = null
    /**
     * Kept so that later updates can rewrite the tab labels instead of attaching a second mediator
     * to the same TabLayout.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    init {
        // Returning true consumes the long press, so no regular click also fires on the view.
        binding.phoneHeader.phoneNumberLocation.setOnLongClickListener {
            viewModel.copyPhoneNumber()
            true
        }

        // Every page change is sent to the view model, tied to lifecycleOwner.
        binding.phoneViewPager.setOnPageChangeListener(
            lifecycleOwner,
            viewModel::setCurrentPageIndex
        )

        viewModel.feedback.observe(lifecycleOwner, ::onFeedback)
        viewModel.phoneInfo.observe(lifecycleOwner, ::onPhoneInfo)
    }

    private fun onFeedback(feedback: PhoneViewModel.Feedback) = when (feedback) {
        PhoneViewModel.Feedback.COPY_SUCCESS -> {
            Snackbar.make(
                containerView,
                containerView.resources.getText(R.string.phone_copy_success),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        // Nothing is removed until the positive button is pressed; the negative button only closes
        // the dialog.
        PhoneViewModel.Feedback.CONFIRM_REMOVE_PHONE -> {
            val dialog = CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                .setTitle(R.string.phone_logs_confirm_forget_title)
                .setMessage(R.string.phone_logs_confirm_forget_desc)
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.device_detail_hide) { _, _ ->
                    viewModel.removeWiredPhone()
                }
            dialog.create().show()
        }
    }

    private fun onPhoneInfo(phone: Phone) {
        val isMessagesAvailable = phone.tabConfiguration.isMessagesAvailable
        val currentTab = phone.tabConfiguration.currentTab

        // With a null default region, the library parses only numbers written with a leading plus.
        // Anything else throws NumberParseException, and the raw string is shown instead. Without
        // a call number, the permission title text fills the title.
        val number = phone.callNumber?.let { number ->
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val pn = phoneUtil.parse(number.rawNumber, null)
                phoneUtil.format(
                    pn,
                    when {
                        number.isNational -> PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                        else -> PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    }
                )
            } catch (e: NumberParseException) {
                number.rawNumber
            }
        } ?: requireContext().getString(R.string.phone_contact_perm_title)

        binding.phoneHeader.apply {
            phoneToolbarLayout.title = number
            // Size the number location view to the expanded title text width plus margins
            val margin = requireContext().resources.getDimensionPixelSize(R.dimen.size_16dp)
            val params = phoneNumberLocation.layoutParams as ViewGroup.LayoutParams
            val typeface = phoneToolbarLayout.expandedTitleTypeface
            val paint = Paint().apply {
                // Reads the first attribute of the TextAppearance styleable from the title style
                // as the text size, defaulting to 0. The typed array is recycled once the value is
                // read.
                textSize = requireContext().obtainStyledAttributes(
                        R.style.TextAppearance_CollapsingToolbarTitle,
                        fr.evlevel.presentation.R.styleable.TextAppearance
                    ).run {
                        getDimensionPixelSize(0, 0)
                            .toFloat().also { recycle() }
                    }
                this.typeface = typeface
            }
            val bounds = Rect()
            paint.getTextBounds(number, 0, number.length, bounds)
            // The width is the measured text width plus a margin on each side. For example, a 48px
            // margin and 300px of text give 396px.
            params.width = margin * 2 + bounds.width()
            phoneNumberLocation.layoutParams = params
        }

        // The adapter type is fixed by isMessagesAvailable in the first update. A later change to
        // that flag keeps the original adapter.
        if (phoneAdapter == null) {
            val phoneAdapter = if (isMessagesAvailable) {
                PhoneAdapterLogsAndMessages(
                    fragment,
                    boxId,
                    phone.pagerData
                )
            } else {
                PhoneAdapterCallLog(fragment, boxId, phone.pagerData.phoneCalls)
            }.also {
                this.phoneAdapter = it
            }

            binding.phoneViewPager.apply {
                adapter = phoneAdapter
                offscreenPageLimit = 2
                // The saved tab is applied without animation, and only when the pager is first set
                // up.
                setCurrentItem(currentTab, false)
            }
        }

        if (isMessagesAvailable) {
            // Refresh tab titles when already attached, otherwise attach a new mediator
            tabLayoutMediator?.takeIf(TabLayoutMediator::isAttached)?.let { mediator ->
                for (index in 0..binding.phoneHeader.phoneTabs.tabCount) {
                    binding.phoneHeader.phoneTabs.getTabAt(index)?.text = getTabText(
                        position = index,
                        unreadVoicemailCount = phone.tabConfiguration.unreadVoicemailCount
                    )
                }
            } ?: TabLayoutMediator(binding.phoneHeader.phoneTabs, binding.phoneViewPager) { tab, position ->
                tab.text = getTabText(
                    position = position,
                    unreadVoicemailCount = phone.tabConfiguration.unreadVoicemailCount,
                )
            }.also {
                tabLayoutMediator = it
                it.attach()
            }
        } else {
            // Without messages there is a single call-log page, so the tab strip is hidden.
            binding.phoneHeader.phoneTabs.isVisible = false
        }
    }

    /**
     * The position indexes PageType.entries by ordinal, so the adapter's page order must match the
     * enum order. A position at or beyond the entry count throws.
     */
    private fun getTabText(position: Int, unreadVoicemailCount: Int) =
        when (PhoneAdapter.PageType.entries[position]) {
            PhoneAdapter.PageType.LOGS -> requireContext().getString(R.string.phone_logs_tab_calls)
            PhoneAdapter.PageType.MESSAGES -> when {
                // A positive count uses the formatted label that includes the number, for example
                // 3 unread voicemails. Zero or less uses the plain label.
                unreadVoicemailCount > 0 -> requireContext().getString(
                    R.string.phone_logs_tab_messages,
                    unreadVoicemailCount
                )

                else -> requireContext().getString(R.string.phone_logs_tab_message)
            }
        }
}
