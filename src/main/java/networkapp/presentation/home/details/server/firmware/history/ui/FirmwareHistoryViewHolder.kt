/*
 * Turns the view model's changelogs into rows of a list: each firmware becomes a header row
 * followed by one row per note. The init block attaches the adapter and divider decoration, then
 * observes changelogs for the given lifecycle owner. Every emission rebuilds the whole item list
 * and submits it to the adapter, replacing the rows shown before.
 */
package networkapp.presentation.home.details.server.firmware.history.ui

import android.text.Html
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FirmwareHistoryBinding
import networkapp.presentation.home.details.server.firmware.common.mapper.BulletDecorator
import networkapp.presentation.home.details.server.firmware.common.model.Changelog
import networkapp.presentation.home.details.server.firmware.common.model.Changelog.Note.Type.FEATURE
import networkapp.presentation.home.details.server.firmware.common.model.Changelog.Note.Type.FIX
import networkapp.presentation.home.details.server.firmware.common.model.Changelog.Note.Type.IMPROVEMENT
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareContentItem
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareHeaderItem
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareListItem
import networkapp.presentation.home.details.server.firmware.common.ui.FirmwareListAdapter
import networkapp.presentation.home.details.server.firmware.history.viewmodel.FirmwareHistoryViewModel

internal class FirmwareHistoryViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: FirmwareHistoryViewModel
) : LayoutContainer {

    private val binding by viewBinding<FirmwareHistoryBinding>()

    /**
     * The adapter is attached before observing because onChangelogs casts binding.list.adapter to
     * FirmwareListAdapter, and a LiveData observer can be called at once if a value is already
     * set.
     */
    init {
        val adapter = FirmwareListAdapter()
        with(binding.list) {
            this.adapter = adapter
            addDividerDecoration(FirmwareListAdapter.ViewType.HEADER.ordinal)
        }
        viewModel.changelogs.observe(lifecycleOwner, ::onChangelogs)
    }

    /**
     * An empty list submits no items, which clears the list.
     */
    private fun onChangelogs(firmwares: List<Changelog>) {
        val context = requireContext()
        val bulletDecorator = BulletDecorator(context)
        val items = mutableListOf<FirmwareListItem>().apply {
            // The firmware version is the single format argument of server_firmware_version. Two
            // firmwares with three and one notes give six items in input order: header, three
            // notes, header, one note.
            firmwares.forEach { firmware ->
                addAll(
                    listOf(
                        FirmwareHeaderItem(
                            title = ParametricStringUi(
                                ParametricStringUi.StringResource(R.string.server_firmware_version),
                                arrayOf<Any>(firmware.firmwareVersion).toList(),
                                false
                            )
                        )
                    ) + firmware.changelog.map { note ->
                        val text = Html.fromHtml(note.text, Html.FROM_HTML_MODE_COMPACT)
                        // Both when expressions cover all three note types, so a new type needs a
                        // branch here and in the category mapping below.
                        val iconRes = when (note.type) {
                            FEATURE -> R.drawable.ic_feature
                            FIX -> R.drawable.ic_bug_fix
                            IMPROVEMENT -> R.drawable.ic_improvement
                        }
                        val categoryRes = when (note.type) {
                            FEATURE -> R.string.server_firmware_category_feature
                            FIX -> R.string.server_firmware_category_fix
                            IMPROVEMENT -> R.string.server_firmware_category_improvement
                        }
                        // Note text is parsed from HTML in compact mode, passed through
                        // BulletDecorator, and trimmed of leading and trailing whitespace before
                        // display.
                        FirmwareContentItem(
                            iconRes = iconRes,
                            title = categoryRes,
                            text = bulletDecorator(text).trim()
                        )
                    }
                )
            }
        }
        (binding.list.adapter as FirmwareListAdapter).submitList(items)
    }
}
