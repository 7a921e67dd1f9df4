/*
 * Binds a Wi-Fi diagnostic detail screen to its view model. At construction it sets up the list
 * adapter, the divider and both buttons so that they forward to view-model callbacks, and then it
 * observes the view model's diagnostic stream. Each emitted DiagnosticDetails is turned into a
 * list of detail items by branching on the result subtype, and the result's category picks the
 * header image. The headline, the secondary button label and the main button label come from the
 * item count, the optional more-button kind and whether any item carries fixes, and they are then
 * pushed into the binding and the adapter.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticDetailFragmentBinding
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.mapper.DiagnosticNokResultToItems
import networkapp.presentation.network.diagnostic.wifi.result.details.mapper.DiagnosticRepeaterRangeResultToDescription
import networkapp.presentation.network.diagnostic.wifi.result.details.mapper.DiagnosticRepeaterRangeResultToTitle
import networkapp.presentation.network.diagnostic.wifi.result.details.mapper.DiagnosticResultToOkDescription
import networkapp.presentation.network.diagnostic.wifi.result.details.mapper.DiagnosticWifiRangeResultToItems
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailItem
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetails
import networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter.DiagnosticDetailAdapter
import networkapp.presentation.network.diagnostic.wifi.result.details.viewmodel.DiagnosticDetailViewModel

/**
 * Keeps no screen data of its own; the view model supplies the details and receives every click.
 */
class DiagnosticDetailViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val detailViewModel: DiagnosticDetailViewModel
) : LayoutContainer {

    private val binding: DiagnosticDetailFragmentBinding by viewBinding<DiagnosticDetailFragmentBinding>()

    /**
     * The adapter must be installed before observation starts, because onDiagnostic casts
     * diagnosticDetailList.adapter to DiagnosticDetailAdapter and an early emission would
     * otherwise find no adapter.
     */
    init {
        binding.diagnosticDetailList.apply {
            adapter = DiagnosticDetailAdapter(
                imageCallback = detailViewModel::onImageRequested,
                callback = { _, item ->
                    if (item is DiagnosticFixChoiceItem) {
                        // Only fix-choice items reach the view model; clicks on any other item
                        // type are dropped.
                        detailViewModel.onDiagnosticChoiceClicked(item)
                    }
                }
            )

            addItemDecoration(
                DividerItemDecorationSpacing(context, null).apply {
                    // The !! throws if the divider drawable cannot be loaded, so the resource must
                    // exist.
                    setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                    decorateFooter = false
                }
            )
        }

        binding.diagnosticDetailButtonMore.setOnClickListener { detailViewModel.onMore() }
        binding.diagnosticDetailButton.setOnClickListener { detailViewModel.onValidateButtonClicked() }

        // Every new DiagnosticDetails rebuilds the whole screen state in onDiagnostic; nothing
        // from a previous emission is kept.
        detailViewModel.diagnostic.observe(lifecycleOwner, ::onDiagnostic)
    }

    private fun onDiagnostic(details: DiagnosticDetails) {
        // The context is needed only by the Wi-Fi range mapper below.
        val context = requireContext()

        // The mappers are created afresh on every emission and are used only within this call.
        val detailListMapper = DiagnosticNokResultToItems()
        val successDescriptionMapper = DiagnosticResultToOkDescription()
        val wifiRangeMapper = DiagnosticWifiRangeResultToItems(context)
        val repeaterTitleMapper = DiagnosticRepeaterRangeResultToTitle()
        val repeaterDescriptionMapper = DiagnosticRepeaterRangeResultToDescription()

        // Because this when is used as an expression, it must cover every result subtype. Only Nok
        // can yield several items; Ok, WifiRange and RepeaterRange each produce exactly one.
        val wifiRangeList = with(details.diagnosticResult) {
            when (this) {
                is DiagnosticResult.Nok -> detailListMapper(this)
                is DiagnosticResult.Ok -> {
                    // An Ok result gives one item: its icon follows the severity, its title is a
                    // fixed per-category string, and its description comes from the success
                    // mapper.
                    listOf(
                        DiagnosticDetailItem(
                            icon = when (severity) {
                                DiagnosticResult.Severity.Good -> R.drawable.ic_good
                                DiagnosticResult.Severity.Bad.Warning -> R.drawable.ic_warning
                                DiagnosticResult.Severity.Bad.Error -> R.drawable.ic_error
                            },
                            title = when (category) {
                                DiagnosticResult.Category.WIFI_BANDWIDTH -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_bandwidth_good_detail_title))
                                DiagnosticResult.Category.WIFI_VISIBILITY -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_visibility_good_detail_title))
                                DiagnosticResult.Category.WIFI_CHANNELS -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_channel_good_detail_title))
                                DiagnosticResult.Category.WIFI_ENCRYPTION -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_encryption_good_detail_title))
                                DiagnosticResult.Category.WIFI_STATUS -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_card_good_detail_title))
                                DiagnosticResult.Category.WIFI_RANGE -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_device_range_good_detail_title))
                                DiagnosticResult.Category.REPEATER_RANGE -> ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_repeater_range_detail_title_good_multiple))
                            },
                            description = successDescriptionMapper(this)
                        )
                    )
                }
                is DiagnosticResult.WifiRange -> listOf(wifiRangeMapper(this))
                is DiagnosticResult.RepeaterRange -> listOf(
                    DiagnosticDetailItem(
                        icon = when (severity) {
                            DiagnosticResult.Severity.Good -> R.drawable.ic_good
                            DiagnosticResult.Severity.Bad.Warning -> R.drawable.ic_warning
                            DiagnosticResult.Severity.Bad.Error -> R.drawable.ic_error
                        },
                        title = repeaterTitleMapper(this),
                        description = repeaterDescriptionMapper(this)
                    )
                )
            }
        }

        // The header image depends only on the category, whatever the subtype or severity; for
        // example, a Nok and an Ok for WIFI_CHANNELS show the same image.
        val diagCategoryImage = when (details.diagnosticResult.category) {
            DiagnosticResult.Category.WIFI_BANDWIDTH -> R.drawable.img_diagnostic_bandwidth
            DiagnosticResult.Category.WIFI_VISIBILITY -> R.drawable.img_diagnostic_visibility
            DiagnosticResult.Category.WIFI_CHANNELS -> R.drawable.img_diagnostic_channel
            DiagnosticResult.Category.WIFI_ENCRYPTION -> R.drawable.img_diagnostic_protection
            DiagnosticResult.Category.WIFI_STATUS -> R.drawable.img_diagnostic_cards
            DiagnosticResult.Category.WIFI_RANGE -> R.drawable.img_diagnostic_devices
            DiagnosticResult.Category.REPEATER_RANGE -> R.drawable.img_diagnostic_repeater
        }

        // A headline is set only for multi-item lists. For example, a Nok mapped to three items
        // gets the multiple-error title, while any single-item result passes null to textOrGone.
        val titleTextRes = if (wifiRangeList.size > 1) {
            R.string.diagnostic_multiple_error_title
        } else {
            null
        }

        // When moreButton is null the text resource is null, which is what textOrGone receives for
        // the secondary button.
        val moreButtonTextRes = when (details.moreButton) {
            DiagnosticDetails.MoreButton.REPEATER_INFO -> R.string.diagnostic_device_range_change
            DiagnosticDetails.MoreButton.GET_REPEATER -> R.string.diagnostic_device_range_add
            DiagnosticDetails.MoreButton.GET_ANOTHER_REPEATER -> R.string.diagnostic_device_range_add_another
            DiagnosticDetails.MoreButton.CONTACT_SUPPORT -> R.string.diagnostic_wifi_card_help_button
            DiagnosticDetails.MoreButton.REPEATER_POSITION_ADVICE -> R.string.diagnostic_repeater_range_help_button
            null -> null
        }

        // Items offering a fix need the user to validate their choice
        val buttonTextRes = if (wifiRangeList.any { it.fixList.isNotEmpty() }) {
            // For example, with two items where one has a non-empty fixList, the label is
            // validate; if every fixList is empty, or there are no items, it is ok.
            R.string.validate
        } else {
            R.string.ok
        }

        binding.apply {
            diagnosticDetailIcon.setImageResource(diagCategoryImage)
            diagnosticDetailTitle.textOrGone(titleTextRes)
            diagnosticDetailButtonMore.textOrGone(moreButtonTextRes)
            diagnosticDetailButton.setText(buttonTextRes)

            // This cast relies on the adapter set in init; submitList hands it the freshly built
            // items for this emission.
            with(diagnosticDetailList.adapter as DiagnosticDetailAdapter) {
                submitList(wifiRangeList)
            }
        }
    }
}
