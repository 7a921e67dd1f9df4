/*
 * Binds the firmware screen's views to a FirmwareViewModel. On construction it sets up the
 * changelog list and routes the history and update buttons to view-model callbacks. It then
 * observes `firmwareStatus`, and each emission redraws the header (image, status label and tint,
 * description, update button visibility). Each emission also replaces the list with rows built
 * from the latest changelog. The init block registers the listeners and the observer, so each view
 * should get only one holder.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import android.text.Html
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FirmwareFragmentBinding
import networkapp.presentation.home.details.server.firmware.common.mapper.BulletDecorator
import networkapp.presentation.home.details.server.firmware.common.model.Changelog
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareContentItem
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareHeaderItem
import networkapp.presentation.home.details.server.firmware.common.ui.FirmwareListAdapter
import networkapp.presentation.home.details.server.firmware.current.model.FirmwareStatus
import networkapp.presentation.home.details.server.firmware.current.model.FirmwareStatusUi
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel

class FirmwareViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: FirmwareViewModel
) : LayoutContainer {

    private val binding: FirmwareFragmentBinding by viewBinding()

    init {
        binding.list.also { recyclerView ->
            recyclerView.adapter = FirmwareListAdapter()
            // The header view type's ordinal is what gets passed to the divider decoration.
            recyclerView.addDividerDecoration(FirmwareListAdapter.ViewType.HEADER.ordinal)
        }
        binding.historyButton.setOnClickListener {
            viewModel.onHistoryClicked()
        }
        binding.updateButton.setOnClickListener {
            viewModel.onUpdateClicked()
        }

        // Every emitted status goes to `onFirmwareStatusChanged`, which rebuilds the whole screen
        // state from that single value.
        viewModel.firmwareStatus.observe(lifecycleOwner, ::onFirmwareStatusChanged)
    }

    private fun onFirmwareStatusChanged(firmwareStatus: FirmwareStatus) {
        // A new decorator is built on each emission from the current view context.
        val bulletDecorator = BulletDecorator(requireContext())
        // `isUpToDate` alone decides the header variant; the changelog does not affect it.
        val headerUi = if (firmwareStatus.isUpToDate) {
            FirmwareStatusUi.Header(
                imageRes = R.drawable.img_up_to_date,
                statusDesc = R.string.server_firmware_ok_status,
                statusColor = R.attr.colorOk,
                desc = R.string.server_firmware_ok_desc
            )
        } else {
            FirmwareStatusUi.Header(
                imageRes = R.drawable.img_update,
                statusDesc = R.string.server_firmware_out_of_date_status,
                statusColor = R.attr.colorNew,
                desc = R.string.server_firmware_out_of_date_desc
            )
        }

        // With a changelog, the list is one version header row followed by one row per note, in
        // order. For example, three notes give four items. With no changelog, the list is empty,
        // which clears any earlier rows while the header still updates.
        val list = firmwareStatus.lastChangelog?.let { firmware ->
            listOf(
                FirmwareHeaderItem(
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.server_firmware_version),
                        listOf(firmware.firmwareVersion),
                        false
                    )
                )
            ) + firmware.changelog.map { entry ->
                val desc = bulletDecorator(
                    Html.fromHtml(entry.text, Html.FROM_HTML_MODE_COMPACT)
                ).trim()

                // This `when` is exhaustive over the three note types, so a new type needs a
                // branch here and in `categoryRes` below.
                val categoryIcon = when (entry.type) {
                    Changelog.Note.Type.FEATURE -> R.drawable.ic_feature
                    Changelog.Note.Type.FIX -> R.drawable.ic_bug_fix
                    Changelog.Note.Type.IMPROVEMENT -> R.drawable.ic_improvement
                }

                val categoryRes = when (entry.type) {
                    Changelog.Note.Type.FEATURE -> R.string.server_firmware_category_feature
                    Changelog.Note.Type.FIX -> R.string.server_firmware_category_fix
                    Changelog.Note.Type.IMPROVEMENT -> R.string.server_firmware_category_improvement
                }

                FirmwareContentItem(categoryIcon, categoryRes, desc)
            }
        } ?: emptyList()

        binding.image.setImageResource(headerUi.imageRes)
        binding.status.setText(headerUi.statusDesc)
        // `statusColor` is a theme attribute, not a colour. It is resolved against the status
        // view's context to produce the badge tint.
        binding.status.backgroundTintList = resolveColorStateList(binding.status.context, headerUi.statusColor)
        binding.description.setText(headerUi.desc)
        // The update button appears only when the firmware is out of date. The adapter is cast
        // back to FirmwareListAdapter, which relies on the adapter set in `init`.
        binding.updateButton.isGone = firmwareStatus.isUpToDate
        (binding.list.adapter as FirmwareListAdapter).submitList(list)
    }
}
