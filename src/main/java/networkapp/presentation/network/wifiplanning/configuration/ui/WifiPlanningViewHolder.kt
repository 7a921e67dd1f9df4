/*
 * Connects the Wi-Fi planning screen to WifiPlanningViewModel in both directions. The init block
 * sets up the planning grid's decorator and label adapter, and routes grid edits, day navigation,
 * both switches, the standby picker and the sticky button to view-model calls. It then observes
 * wifiPlanning and canValidate with the given lifecycle owner. Each emitted WifiPlanning is mapped
 * by WifiPlanningToUi and written into the views by onWifiPlanning, while canValidate toggles the
 * button's enabled state.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import android.widget.TextView
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit
import networkapp.presentation.network.wifiplanning.configuration.mapper.WifiPlanningToUi
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel

internal class WifiPlanningViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: WifiPlanningViewModel
) : LayoutContainer {

    /**
     * Each access goes through the delegate, which creates the binding on first use and afterwards
     * returns the copy cached on containerView.
     */
    private val binding by WifiPlanningBindingDelegate

    internal val planningDecorator = PlanningDecorator(containerView.context)

    init {
        binding.apply {
            wifiPlanningGrid.segmentDecorator = planningDecorator
            // Only changes flagged as user actions reach setPlanning; others are dropped.
            wifiPlanningGrid.onChangeListener = { state, userAction ->
                if (userAction) viewModel.setPlanning(state)
            }
            wifiPlanningGrid.labelAdapter = object : PlanningGrid.LabelAdapter {
                override fun onBindSectionLabel(
                    label: TextView,
                    sectionIndex: Int
                ) {
                    label.text = wifiPlanningGrid.context.getString(R.string.wifi_planning_half_hour_label)
                }

                override fun onBindSegmentLabel(
                    sectionIndex: Int,
                    segmentIndex: Int,
                    label: TextView
                ) {
                    // The last segment of a row (or of the grid) also shows the closing hour on its right side
                    val isLeft =
                        ((sectionIndex % wifiPlanningGrid.rowSize != wifiPlanningGrid.rowSize - 1) && sectionIndex != wifiPlanningGrid.sectionCount - 1) ||
                            segmentIndex != wifiPlanningGrid.sectionSize - 1
                    // Example with rowSize 6, sectionCount 24 and sectionSize 2: section 5,
                    // segment 1 closes a row, so its label is shifted right by half its measured
                    // width and reads (5 + 1) % 24 = 6; for the last section, 23, it reads 24 % 24
                    // = 0.
                    if (!isLeft) {
                        label.translationX = (label.measuredWidth / 2).toFloat()
                        label.text = containerView.context.getString(
                            R.string.wifi_planning_grid_label,
                            (sectionIndex + 1) % TimeUnit.DAYS.toHours(1)
                        )
                    } else {
                        // For other segments, even indexes show the section's own number shifted
                        // left by half the label width and odd ones are hidden; with sectionSize
                        // 2, section 7 shows 7 on segment 0 and nothing on segment 1.
                        if (segmentIndex % 2 == 0) {
                            label.translationX = -(label.measuredWidth / 2).toFloat()
                            label.text = containerView.context.getString(
                                R.string.wifi_planning_grid_label,
                                sectionIndex
                            )
                        } else {
                            label.visibility = View.GONE
                        }
                    }
                }
            }
            wifiPlanningPreviousDayButton.setOnClickListener { viewModel.onPreviousDayClicked() }
            wifiPlanningNextDayButton.setOnClickListener { viewModel.onNextDayClicked() }
            // setChecked from onWifiPlanning also fires these listeners, so the isPressed check
            // keeps programmatic updates from calling the view model; only touch-driven toggles
            // get through.
            wifiPlanningAllDays.setOnCheckedChangeListener { button, _ -> if (button.isPressed) viewModel.onUnifiedClicked() }
            wifiPlanningEnable.setOnCheckedChangeListener { button, _ -> if (button.isPressed) viewModel.onEnabledClicked() }
            wifiPlanningStandbyModeSelector.setOnClickListener { viewModel.onStandbyModePickerClicked() }

            // The APPEARING duration is read before setDuration(0L), which sets every transition
            // type to zero, so content changes start out unanimated.
            val layoutTransition = wifiPlanningContent.layoutTransition
            val duration = layoutTransition.getDuration(LayoutTransition.APPEARING)
            layoutTransition.setDuration(0L)
            layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    // On each appearing view, CHANGE_APPEARING gets the saved duration back; the
                    // other types stay at zero.
                    if (transitionType == LayoutTransition.APPEARING) {
                        transition?.setDuration(LayoutTransition.CHANGE_APPEARING, duration)
                    }
                }
                override fun endTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    // Nothing
                }
            })
        }

        button.setOnClickListener {
            viewModel.validate()
        }

        // LiveData calls these observers only while lifecycleOwner is at least started, and it
        // delivers the current value on registration.
        viewModel.wifiPlanning.observe(lifecycleOwner, ::onWifiPlanning)
        viewModel.canValidate.observe(lifecycleOwner, button::setEnabled)
    }

    private fun onWifiPlanning(wifiPlanning: WifiPlanning) {
        // A new mapper is built from the current context for each emission.
        val uiWifiPlanning = WifiPlanningToUi(requireContext()).invoke(wifiPlanning)

        binding.apply {
            wifiPlanningDay.text = uiWifiPlanning.day

            // The day selector needs both flags, so it is hidden whenever time selection is
            // hidden, even if isDaySelectorVisible is true.
            val isDaySelectionUiVisible =
                uiWifiPlanning.isTimeSelectionUiVisible && uiWifiPlanning.isDaySelectorVisible
            wifiPlanningDaySelector.visibility =
                if (isDaySelectionUiVisible) View.VISIBLE else View.GONE

            val isTimeSelectionUiVisible = uiWifiPlanning.isTimeSelectionUiVisible
            wifiPlanningTimeSelection.visibility =
                if (isTimeSelectionUiVisible) View.VISIBLE else View.GONE

            wifiPlanningAllDays.isChecked = uiWifiPlanning.isAllDaysChecked

            wifiPlanningEnable.isChecked = uiWifiPlanning.isEnableChecked

            // The edited flag reaches the decorator before setState gives the grid the new
            // planning.
            planningDecorator.isEdited = uiWifiPlanning.isCurrentDayEdited
            wifiPlanningGrid.setState(uiWifiPlanning.planning)

            wifiPlanningEnable.setText(uiWifiPlanning.enableButtonText)

            wifiPlanningImage.setImageResource(uiWifiPlanning.image)
            wifiPlanningImage.contentDescription =
                wifiPlanningImage.context.getString(uiWifiPlanning.imageDescription)

            wifiPlanningMessage.setText(uiWifiPlanning.description)

            wifiPlanningStandbyModeSelector.visibility =
                if (uiWifiPlanning.modeSelection == null) View.GONE else View.VISIBLE
            val modeSelection = uiWifiPlanning.modeSelection
            // A present selection with a null value leaves the selector text as the previous
            // emission set it.
            if (modeSelection != null) {
                modeSelection.value?.let(modeSelectorValue::setText)
            }
        }
    }
}
